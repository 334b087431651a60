/*
 * The entry listener. create loads every asset before building the gameplay screen, which reads
 * them. SWIDTH and SHEIGHT size both the window and the stage.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.Game;

public class MyGameDraronor extends Game {
    public static final int SWIDTH = 480, SHEIGHT = 800;
    /** Speed in units per second of a newly spawned car or truck. */
    public static float speed = 300;

    @Override
    public void create() {
        AssetsDraronor.load();
        setScreen(new GamePlayDraronor(this));
    }
}

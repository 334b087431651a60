/*
 * Opens the game in a desktop window sized SWIDTH by SHEIGHT, 480 by 800.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class DesktopLauncherDraronor {
    public static void main(String[] args) {
        new LwjglApplication(new MyGameDraronor(), "Double Trucks", MyGameDraronor.SWIDTH, MyGameDraronor.SHEIGHT, false);
    }
}

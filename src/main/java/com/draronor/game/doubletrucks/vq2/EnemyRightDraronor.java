/*
 * Falls and collides exactly like EnemyLeftDraronor; only the texture differs, and the tests tell
 * the two apart by class.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.graphics.Texture;

/**
 * A truck coming down a lane, to be collected.
 */
public class EnemyRightDraronor extends EnemyLeftDraronor {
    public EnemyRightDraronor(float x, float y, float speed) {
        super(x, y, speed);
    }

    @Override
    Texture texture() {
        return AssetsDraronor.truck;
    }
}

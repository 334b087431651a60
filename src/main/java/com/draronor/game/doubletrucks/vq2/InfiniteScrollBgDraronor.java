/*
 * The background actor. It keeps its y between minus one height and zero, and draws the road
 * twice, one copy above the other, so the window stays covered as long as the height is at least
 * the window height.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The road: two copies, one above the other, scrolling down without end.
 */
public class InfiniteScrollBgDraronor extends Actor {
    public InfiniteScrollBgDraronor(float width, float height) {
        setBounds(0, 0, width, height);
    }

    /**
     * Java's % keeps the sign of the dividend. For example, with height 800, y = -790, speed 300
     * and delta 0.1, the new y is -820 % 800 = -20. The speed is read every frame.
     */
    @Override
    public void act(float delta) {
        // Once the lower copy has left the bottom, both move up by one height.
        setY((getY() - MyGameDraronor.speed * delta) % getHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(AssetsDraronor.road, getX(), getY(), getWidth(), getHeight());
        batch.draw(AssetsDraronor.road, getX(), getY() + getHeight(), getWidth(), getHeight());
    }
}

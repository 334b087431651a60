/*
 * An actor that falls at a fixed speed and draws whatever texture() returns. Subclasses override
 * texture() to reuse this movement and these bounds for trucks and for the player cars.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A car coming down a lane, to be dodged.
 */
public class EnemyLeftDraronor extends Actor {
    private final float speed;

    public EnemyLeftDraronor(float x, float y, float speed) {
        this.speed = speed;
        // x is the lane centre. For example, x = 60 puts the left edge at 20 in an 80-wide box,
        // and PlayerLeftDraronor adds the same 40 back to find its lane.
        setBounds(x - 40, y, 80, 120);
    }

    @Override
    public void act(float delta) {
        // A speed of 0 keeps the actor where it is.
        setY(getY() - speed * delta);
    }

    Texture texture() {
        return AssetsDraronor.car;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(texture(), getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Returns a new Rectangle on each call, so changing it does not move the actor.
     */
    public Rectangle getBounds() {
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }
}

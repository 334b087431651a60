/*
 * A player car that reuses the falling-car bounds with speed 0, so it never moves vertically. It
 * starts in laneB and swaps between two lane centres when a touch lands in its half of the window.
 * The right player passes its lanes in the other order and flips the half test.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * The left player car: a car with no speed, moved to its other lane by a click on the left half.
 */
public class PlayerLeftDraronor extends EnemyLeftDraronor {
    private final float laneA, laneB;

    public PlayerLeftDraronor(TrafficGameDraronor game) {
        this(game.lane0, game.lane1);
    }

    PlayerLeftDraronor(float laneA, float laneB) {
        // The top stays below y = 180, where trucks start to score.
        super(laneB, 40, 0);
        this.laneA = laneA;
        this.laneB = laneB;
    }

    boolean inHalf(int x) {
        // Compares against the window's width, the same pixel space as Gdx.input.getX.
        return x < Gdx.graphics.getWidth() / 2;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (Gdx.input.justTouched() && inHalf(Gdx.input.getX())) {
            // getX() + 40 recovers the centre. If the car is at laneA it goes to laneB; any other
            // position goes to laneA.
            setX((getX() + 40 == laneA ? laneB : laneA) - 40);
        }
    }

    @Override
    Texture texture() {
        return AssetsDraronor.playerCar;
    }
}

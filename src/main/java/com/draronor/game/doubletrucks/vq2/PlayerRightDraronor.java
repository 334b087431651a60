/*
 * The right player car: it starts in lane2, passed as laneB, toggles to lane3, and reacts to
 * touches at or right of the window's middle.
 */
package com.draronor.game.doubletrucks.vq2;

/**
 * The right player car, steered by clicks on the right half of the window.
 */
public class PlayerRightDraronor extends PlayerLeftDraronor {
    public PlayerRightDraronor(TrafficGameDraronor game) {
        super(game.lane3, game.lane2);
    }

    @Override
    boolean inHalf(int x) {
        return !super.inHalf(x);
    }
}

/*
 * An actor that draws the high-score texture in a fixed 300 by 100 box near the top. Once show is
 * called, it removes itself from its parent after two seconds. The delay only counts while the
 * stage acts, so the notice stays up if the game freezes.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The "new high score" notice.
 */
public class HighscoreDraronor extends Actor {
    public HighscoreDraronor() {
        setBounds(90, 500, 300, 100);
    }

    /** Shows the notice for two seconds. */
    public void show() {
        addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(AssetsDraronor.highscore, getX(), getY(), getWidth(), getHeight());
    }
}

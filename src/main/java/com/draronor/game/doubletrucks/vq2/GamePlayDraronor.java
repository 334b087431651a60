/*
 * A screen that hosts one TrafficGameDraronor field on a stage, freezes it once the static
 * gameOver flag is set, and starts a new run on the next touch. start resets the score and the
 * flag before it adds a fresh field, so a new run never begins already over. The input processor
 * set in the constructor flips the stored sound setting on M and starts or stops the looping music
 * to match. Each frame draws the stage first, then the score, the best and any game-over text on
 * top, using the stage's own batch.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Runs the field until the game is over, then starts the next run on a click. M turns sound on and off.
 */
public class GamePlayDraronor extends ScreenAdapter {
    /**
     * Static, so the field can end the run without a reference to this screen.
     */
    public static boolean gameOver;
    private final MyGameDraronor game;
    private final Stage stage = new Stage(MyGameDraronor.SWIDTH, MyGameDraronor.SHEIGHT, false);
    private final BitmapFont font = new BitmapFont();

    public GamePlayDraronor(MyGameDraronor game) {
        this.game = game;
        // Replaces any earlier input processor; keys other than M return false and stay unhandled.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode != Input.Keys.M) return false;
                AssetsDraronor.setVolume(!AssetsDraronor.getVolume());
                // Reads back the value just stored, so the music always follows the saved setting.
                if (AssetsDraronor.getVolume()) AssetsDraronor.music.play();
                else AssetsDraronor.music.stop();
                return true;
            }
        });
        start();
    }

    private void start() {
        TrafficGameDraronor.resetScore();
        gameOver = false;
        // Clearing first leaves only the new field on the stage.
        stage.clear();
        stage.addActor(new TrafficGameDraronor(game));
        if (AssetsDraronor.getVolume()) AssetsDraronor.music.play();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // While the game is over the stage stops acting, so the field freezes where it ended and
        // its actions pause too.
        if (!gameOver) stage.act(delta);
        else if (Gdx.input.justTouched()) start();
        stage.draw();

        SpriteBatch batch = stage.getSpriteBatch();
        batch.begin();
        font.draw(batch, "Score: " + TrafficGameDraronor.getScore(), 10, MyGameDraronor.SHEIGHT - 10);
        font.draw(batch, "Best: " + AssetsDraronor.getHighScore(), 10, MyGameDraronor.SHEIGHT - 30);
        if (gameOver) font.draw(batch, "Game over - click to play again", 130, MyGameDraronor.SHEIGHT / 2);
        batch.end();
    }
}

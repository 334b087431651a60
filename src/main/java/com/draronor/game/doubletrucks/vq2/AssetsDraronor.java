/*
 * Keeps the game's textures and audio in static fields that load fills, and keeps the sound
 * setting and the best score in the "doubletrucks" preferences. MyGameDraronor.create calls load
 * before it builds the first screen, so the actors can draw from these fields. Each setter flushes
 * right away, so the stored value survives a restart.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Textures, sounds, and the best score and sound setting kept in the preferences.
 */
public class AssetsDraronor {
    public static Texture road, playerCar, car, truck, highscore;
    public static Music music, crashMusic, coinMusic;
    public static Sound scoreSound;

    public static void load() {
        road = new Texture(Gdx.files.internal("road.png"));
        playerCar = new Texture(Gdx.files.internal("player.png"));
        car = new Texture(Gdx.files.internal("car.png"));
        truck = new Texture(Gdx.files.internal("truck.png"));
        highscore = new Texture(Gdx.files.internal("highscore.png"));
        music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
        // Looping keeps the background music going until the M key stops it.
        music.setLooping(true);
        crashMusic = Gdx.audio.newMusic(Gdx.files.internal("crash.wav"));
        coinMusic = Gdx.audio.newMusic(Gdx.files.internal("coin.wav"));
        scoreSound = Gdx.audio.newSound(Gdx.files.internal("score.wav"));
    }

    /**
     * Fetches the preferences on every call, so every getter and setter works on the same named
     * store.
     */
    private static Preferences prefs() {
        return Gdx.app.getPreferences("doubletrucks");
    }

    public static boolean getVolume() {
        // With nothing stored yet, sound counts as on.
        return prefs().getBoolean("volume", true);
    }

    public static void setVolume(boolean on) {
        prefs().putBoolean("volume", on);
        prefs().flush();
    }

    public static int getHighScore() {
        // With nothing stored yet, the best is 0.
        return prefs().getInteger("highScore", 0);
    }

    public static void setHighScore(int highScore) {
        // Stores whatever value it is given; the caller decides whether the score is a new best.
        prefs().putInteger("highScore", highScore);
        prefs().flush();
    }
}

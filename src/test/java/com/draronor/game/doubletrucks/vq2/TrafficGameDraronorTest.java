/*
 * JUnit tests that run a TrafficGameDraronor directly through act. Gdx.app, Gdx.graphics,
 * Gdx.input and the four audio fields are replaced by dynamic proxies, and the preferences are
 * backed by a file in a temporary folder. The proxies answer the few queries the code needs and
 * log every other call as "name.method" in calls. setUp fixes the random seed, resets the static
 * score and gameOver flag, and turns spawning off; meet then spawns one chosen kind and drives it
 * down.
 */
package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.*;
import com.badlogic.gdx.audio.*;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Proxy;
import java.util.*;

import static org.junit.Assert.*;

/** Drives a real field through act, with the host and the sounds stood in. */
public class TrafficGameDraronorTest {
    private static final Class<?> CAR = EnemyLeftDraronor.class, TRUCK = EnemyRightDraronor.class;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> calls = new ArrayList<String>();
    private Preferences prefs;
    /**
     * -1 means no touch; any non-negative value is reported both as justTouched and as the touch
     * x.
     */
    private int touchX = -1;
    private TrafficGameDraronor game;

    /**
     * Unlisted methods are logged and return null, or 0L for long results such as Sound.play,
     * since null cannot be unboxed into a primitive return.
     */
    private <T> T stub(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "getPreferences": return prefs;
                case "getWidth": return MyGameDraronor.SWIDTH;
                case "justTouched": return touchX >= 0;
                case "getX": return touchX;
            }
            calls.add(name + "." + m.getName());
            return m.getReturnType() == long.class ? 0L : null;
        }));
    }

    @Before
    public void setUp() {
        // Each test gets a new temporary folder, so it starts with no stored setting and no best.
        prefs = new LwjglPreferences(new FileHandle(folder.getRoot() + "/prefs"));
        Gdx.app = stub(Application.class, "app");
        Gdx.graphics = stub(Graphics.class, "graphics");
        Gdx.input = stub(Input.class, "input");
        AssetsDraronor.music = stub(Music.class, "music");
        AssetsDraronor.crashMusic = stub(Music.class, "crash");
        AssetsDraronor.coinMusic = stub(Music.class, "coin");
        AssetsDraronor.scoreSound = stub(Sound.class, "score");
        spawnEvery(Float.MAX_VALUE);
        TrafficGameDraronor.resetScore();
        GamePlayDraronor.gameOver = false;
        // Seeds MathUtils.random so any draws from it repeat from run to run.
        MathUtils.random.setSeed(1);
        game = new TrafficGameDraronor(null);
    }

    /**
     * Equal minimum and maximum fix the interval: 0 spawns on every act, and Float.MAX_VALUE never
     * spawns within a test.
     */
    private void spawnEvery(float nanos) {
        TrafficGameDraronor.spawntimeMin = TrafficGameDraronor.spawntimeMax = nanos;
    }

    private float centre(Actor actor) {
        return actor.getX() + actor.getWidth() / 2;
    }

    /** Spawns one of the kind, taking others off, and brings it down at x to y = 50. */
    private Actor meet(Class<?> kind, float x) {
        spawnEvery(0);
        Actor enemy;
        // Calling act(0) spawns without moving anything. peek gives the newest child; one of the
        // wrong kind is removed and the loop goes on, because remove returns true.
        do game.act(0);
        while ((enemy = game.getChildren().peek()).getClass() != kind && enemy.remove());
        spawnEvery(Float.MAX_VALUE);
        enemy.setX(x);
        // At speed 300 this acts for 2.5 seconds, a fall of 750 units.
        game.act(750 / MyGameDraronor.speed);
        return enemy;
    }

    private Actor meet(Class<?> kind) {
        return meet(kind, game.playerCar.getX());
    }

    @Test
    public void touchMovesTheCarOfThatHalfToItsOtherLane() {
        for (int x : new int[]{100, 400, 100}) {
            touchX = x;
            game.act(0);
        }
        assertArrayEquals(new float[]{game.lane1, game.lane3}, new float[]{centre(game.playerCar), centre(game.playerCar2)}, 0);
    }

    @Test
    public void spawnsAlternateHalvesMoveDownAndCarsLeaveAtTheBottom() {
        spawnEvery(0);
        List<Actor> spawned = new ArrayList<Actor>();
        for (int k = 0; k < 6; k++) {
            game.act(0);
            spawned.add(game.getChildren().peek());
            // half is laneWidth for even k and 3·laneWidth for odd k, so centres must alternate
            // between the lanes of the left and right halves.
            float half = game.laneWidth * (1 + k % 2 * 2);
            assertEquals(game.laneWidth / 2, Math.abs(centre(spawned.get(k)) - half), 0);
        }
        spawnEvery(Float.MAX_VALUE);
        // Four seconds at 300 carries everything 1200 units down; afterwards trucks are still
        // children and cars are not.
        game.act(4);
        for (Actor enemy : spawned) assertEquals(enemy instanceof EnemyRightDraronor, enemy.getParent() == game);
    }

    @Test
    public void collectedTrucksAreRemovedAndScoreTenThenFifteenForTheTenth() {
        assertNull(meet(TRUCK).getParent());
        assertEquals(10, TrafficGameDraronor.getScore());
        // The nine further trucks are eight at 10 and the tenth at 15, so 10 + 80 + 15 = 105.
        for (int k = 1; k < 10; k++) meet(TRUCK);
        assertEquals(105, TrafficGameDraronor.getScore());
    }

    @Test
    public void aCarMeetingAPlayerOrATruckLeavingTheBottomEndsTheGame() {
        meet(CAR);
        assertTrue(GamePlayDraronor.gameOver);
        GamePlayDraronor.gameOver = false;
        game = new TrafficGameDraronor(null);
        // At x = 0 the truck misses the player; 60/speed more seconds moves it 60 units, from y =
        // 50 to -10.
        meet(TRUCK, 0);
        assertFalse(GamePlayDraronor.gameOver);
        game.act(60 / MyGameDraronor.speed);
        assertTrue(GamePlayDraronor.gameOver);
    }

    @Test
    public void aNewBestIsStoredAndNoticedOnceARun() {
        meet(TRUCK);
        HighscoreDraronor notice = game.hs;
        assertEquals(game, notice.getParent());
        meet(TRUCK);
        game.act(0);
        assertEquals(20, AssetsDraronor.getHighScore());
        assertSame(notice, game.hs);
        assertNull(notice.getParent());
        game = new TrafficGameDraronor(null);
        meet(TRUCK);
        assertEquals(30, TrafficGameDraronor.getScore());
        assertNull(game.hs);
        TrafficGameDraronor.resetScore();
        for (int k = 0; k < 4; k++) meet(TRUCK);
        assertNotNull(game.hs);
    }

    @Test
    public void soundPlaysOnlyWhenTheSettingIsOn() {
        for (boolean on : new boolean[]{true, false}) {
            calls.clear();
            AssetsDraronor.setVolume(on);
            meet(TRUCK);
            meet(CAR);
            // When sound is on, a truck then a car logs the coin, then the crash, then stopping
            // the music; when it is off, nothing is logged.
            assertEquals(on ? Arrays.asList("coin.play", "crash.play", "music.stop") : Arrays.asList(), calls);
        }
    }
}

package com.draronor.game.doubletrucks.vq2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;


/**
 * This class represents the game's entities such as the player and obstacles.
 */
public class TrafficGameDraronor extends Table {
    private long lastSpawnTime = 0;
    public static float spawntimeMin=800000000,spawntimeMax=900000000;
    /**
     * score is static, so it carries over into a new instance until resetScore is called.
     */
    private static int score = 0;
    private static boolean noticeArmed =true;
    EnemyLeftDraronor enemyCar;
    EnemyRightDraronor enemyTruck;
    public HighscoreDraronor hs;
    Iterator<EnemyLeftDraronor> carIter;
    Iterator<EnemyRightDraronor> truckIter;

    /**
     * Lane values are centres of four equal lanes. With a width of 480 they are 60, 180, 300 and
     * 420.
     */
    public final float laneWidth = MyGameDraronor.SWIDTH /4;
    public final float lane0 = laneWidth/2f;
    public final float lane1 = lane0 + laneWidth;
    public final float lane2 = lane1 + laneWidth;
    public final float lane3 = lane2 + laneWidth;

    private int scoreStep = 0;
    private int collected = 0;
    private int side=1;
    public Game game;
    private InfiniteScrollBgDraronor backgroundRoad;
    public  PlayerLeftDraronor playerCar;
    public PlayerRightDraronor playerCar2 ;
    private Array<EnemyRightDraronor> enemyTrucks;
    private Array<EnemyLeftDraronor> enemyCars;

    public TrafficGameDraronor(Game game) {
        this.game = game;
        setBounds(0, 0, MyGameDraronor.SWIDTH, MyGameDraronor.SHEIGHT);
        // Clipping hides enemies spawned at getHeight() until they scroll into view.
        setClip(true);

        backgroundRoad = new InfiniteScrollBgDraronor(getWidth(), getHeight());
        addActor(backgroundRoad);

        playerCar = new PlayerLeftDraronor(this);
        addActor(playerCar);

        playerCar2=new PlayerRightDraronor(this);
        addActor(playerCar2);

        enemyTrucks = new Array<EnemyRightDraronor>();
        enemyCars = new Array<EnemyLeftDraronor>();
        scoreStep =10;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Spawn times are in nanoseconds, so 800000000 to 900000000 means one spawn every 0.8 to
        // 0.9 seconds. The limit is drawn again each frame.
        if (TimeUtils.nanoTime() - lastSpawnTime > MathUtils.random(spawntimeMin, spawntimeMax)) {

            // The spawn methods read side before it is flipped, so spawns alternate sides: with
            // side == 1 they use lanes 0 and 1, and the next spawn uses lanes 2 and 3.
            if(side==1)
            {
                int t=MathUtils.random(0,1);
                if(t==0)
                    spawnCar();
                if(t==1)
                    spawnTruck();
                side=0;
            }
            else
            {
                int t=MathUtils.random(0,1);
                if(t==0)
                    spawnCar();
                if(t==1)
                    spawnTruck();
                side=1;
            }
        }

        carIter = enemyCars.iterator();
        while(carIter.hasNext())
        {
            enemyCar = carIter.next();
            if(enemyCar.getBounds().y + enemyCar.getHeight() <= 0)
            {
                //removing enemy car if it exceeds -y axis
                carIter.remove();
                removeActor(enemyCar);
            }

            //if the player car and enemy car collide it's game over
            if(enemyCar.getBounds().overlaps(playerCar.getBounds())||enemyCar.getBounds().overlaps(playerCar2.getBounds()))
            {
                if(AssetsDraronor.getVolume()) {
                    AssetsDraronor.crashMusic.play();
                    AssetsDraronor.music.stop();
                }
                GamePlayDraronor.gameOver=true;
            }
        }
        truckIter = enemyTrucks.iterator();
        while(truckIter.hasNext())
        {
            enemyTruck = truckIter.next();
            // a truck that leaves the screen uncollected ends the game
            if(enemyTruck.getBounds().y<0)
            {
                if(AssetsDraronor.getVolume()) {
                    AssetsDraronor.scoreSound.play();
                    AssetsDraronor.music.stop();
                }
                GamePlayDraronor.gameOver=true;
            }
            //if player car collides with truck the current score step is added
            if(enemyTruck.getBounds().overlaps(playerCar.getBounds())||enemyTruck.getBounds().overlaps(playerCar2.getBounds()))
            {
                // A truck only scores once it is at or below y = 180. An overlap higher up leaves
                // it on screen and uncounted.
                if (enemyTruck.getBounds().y <= 180) {
                    if( AssetsDraronor.getVolume())
                    AssetsDraronor.coinMusic.play();
                    collected++;

                    // Every tenth collected truck raises the step by 5 before it is added.
                    // Starting from 10, trucks 1 to 9 give 90 and the tenth gives 15, for 105.
                    if (collected % 10 == 0) {
                        scoreStep += 5;
                    }
                    addScore(scoreStep);
                    // Removing the truck from both the list and the stage stops it from scoring
                    // again or being drawn.
                    truckIter.remove();
                    removeActor(enemyTruck);
                }
            boolean beaten = score>AssetsDraronor.getHighScore();
            if(beaten){
                AssetsDraronor.setHighScore(score);}

                // noticeArmed is static and stays false until resetScore, so the notice appears
                // once per run, when the score first beats the stored record.
                if(beaten&&noticeArmed)
                {
                    // hs is only assigned here, so it must be created before show is called.
                    spawnHighscore();
                    hs.show();
                    noticeArmed=false;
                }
            }
        }

    }

    /**
     * Spawns a car in one of the two lanes of the current side.
     */
    private void spawnCar() {
        float xPos = 0;
            if (side == 1) {
            int lane = MathUtils.random(0, 1);
            if (lane == 0) xPos = lane0;
            if (lane == 1) xPos = lane1;
        } else {
            int lane = MathUtils.random(2, 3);
            if (lane == 2) xPos = lane2;
            if (lane == 3) xPos = lane3;
        }

        EnemyLeftDraronor enemyCar = new EnemyLeftDraronor(xPos, getHeight(), MyGameDraronor.speed);
        enemyCars.add(enemyCar);
        addActor(enemyCar);
        lastSpawnTime = TimeUtils.nanoTime();
    }

    /**
     * Spawns a truck in one of the two lanes of the current side.
     */
    private void spawnTruck() {
        float xPos = 0;
        if (side == 1) {
            int lane = MathUtils.random(0, 1);
            if (lane == 0) xPos = lane0;
            if (lane == 1) xPos = lane1;
        } else {
            int lane = MathUtils.random(2, 3);
            if (lane == 2) xPos = lane2;
            if (lane == 3) xPos = lane3;
        }

        EnemyRightDraronor enemyTruck = new EnemyRightDraronor(xPos, getHeight(), MyGameDraronor.speed);
        enemyTrucks.add(enemyTruck);
        addActor(enemyTruck);
        lastSpawnTime = TimeUtils.nanoTime();
    }
    private void spawnHighscore() {
        hs=new HighscoreDraronor();
        addActor(hs);
    }

    /**
     * Resets the batch color before drawing.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The batch keeps its last tint between draws, so it is set back to white here.
        batch.setColor(Color.WHITE);
        super.draw(batch, parentAlpha);
    }

    public static int getScore() {
        return score;
    }

    public void addScore(int increment) {

        score += increment;
    }

    /**
     * Resets the score back to zero and re-arms the high score notice.
     */
    public static void resetScore() {
        score = 0;
        noticeArmed=true;
    }
}

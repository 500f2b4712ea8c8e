/*
 * Runs one session of a falling-ball game on a MIDP GameCanvas. The constructor builds fifteen
 * Wall platforms, three Wall2 hazards, the ball, heart pickups, score and map, and stacks their
 * sprites in a LayerManager. It then either lays out a new board sized to the screen width or
 * restores positions saved in midlet.statusgame. start() launches a thread whose loop advances the
 * simulation (run_2), polls left/right keys and redraws, every delay ms. The shared flag gameover
 * freezes the simulation: the ready countdown or the pause key clears it, and collisions, the menu
 * key or running out of lives set it again, each of these also reporting the score to the midlet.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;

public class Gamecanvas extends GameCanvas implements Runnable {

    private int count = 0;
    public Ball ball;
    private Map map;
    /**
     * Fifteen platforms (Max) that scroll upward; each one that reaches topY is recycled below the
     * lowest one, so the array is reused rather than reallocated.
     */
    private Wall[] wall;
    /**
     * Holds three hazard walls indexed 0 to 2; touching one ends the game in run_2.
     */
    private Wall2 wall2;
    public Heart heart;
    public score scor;
    private int width;// getwith
    private int height;//getheight()
    public  LayerManager layer;
    private RapidRoll midlet;
    /**
     * Milliseconds slept per frame, set to 20 in the constructor; drawScreen also divides the
     * game-over elapsed time by it to count frames.
     */
    private long delay;
    /**
     * Written by stop() from another thread and read by the game thread each iteration, hence
     * volatile; the loop exits at its next check.
     */
    private volatile boolean isPlay;
    private boolean display = true;
    private Random rand = new Random();
    public static final int Max = 15;
    /**
     * Frame counter shared by the ready-banner countdown and the rising +50 text; each resets it
     * to 0 when it finishes.
     */
    private int count_3 = 0;
    private boolean paint = true;
    private int textX;//vi tri x cua chu +50 khi an heart
    private int textY;//vi tri y cua chu +50 khi an heart
    private boolean kt;// chec bong da an heart chua
    /**
     * While true, run_2 and key steering are frozen but drawing continues; it starts true so a new
     * game waits for the ready countdown.
     */
    public boolean gameover = true;
    /**
     * Arms the one-time capture of start when lives reach zero, so the game-over banner is timed
     * from its first frame.
     */
    private boolean setTime = true;
    private long start;
    private long finish;
    /**
     * True while the ready banner is shown; drawScreen clears it after the countdown, or at once
     * on a resumed game.
     */
    private boolean ready = true;
    public int level;
    private int life;
    //---------các text--------
    private String back = "Quay lại";
    /**
     * True while playing, false while paused by the left soft key; drawScreen picks the pause or
     * resume label from it.
     */
    private boolean press = true;
    private String diem = "Điểm ";
    /**
     * Each byte array here pairs with the string declared just before it: Designer.toBytesIndex
     * fills it from that string and Designer.drawString draws it with the same length, so its size
     * equals the text's character count.
     */
    private byte[] t1 = new byte[4];
    private String mang = "Mạng";
    private byte[] t2 = new byte[4];
    private String str = "SẴN SÀNG";
    private byte[] st = new byte[8];
    private String menu = "Menu";
    private byte[] menu_ = new byte[4];
    /**
     * Holds one glyph, enough for the single-digit life count a new game starts with (5).
     */
    byte[] text_0 = new byte[1];
    String tamdung = "tạm dừng";
    byte[] text = new byte[8];
    String tieptuc = "tiếp tục";
    byte[] text2 = new byte[8];
    /**
     * Frames elapsed in play, used by the Level methods to pick the speed stage; it is saved and
     * restored in slot 22 of the saved state.
     */
    public int count_2 = 0;
    /**
     * Speed stage from 0 to 3; wallMove moves walls 1 px per frame for 0 and 1, 2 px for 2, and 3
     * px otherwise.
     */
    public int tocdo;
    /**
     * True for a new game, which shows the ready banner; false when resuming or after the
     * game-over delay has passed.
     */
    private boolean status;
    /**
     * A wall whose y is at or above this value (y <= topY) is recycled below the board: 10 on the
     * two narrowest screen classes, 20 otherwise.
     */
    public int topY;
    /**
     * Cleared when a game ends so the loop stops calling drawScreen while the midlet shows its
     * message.
     */
    public boolean draw = true;
    private String score;
    private byte[] text_2;
    /**
     * Counts frames up to 50, when the loop requests garbage collection and restarts the count.
     */
    private byte demgc = 0;
    public Gamecanvas(RapidRoll midlet, int level, boolean status) throws IOException {
        // Passing false keeps key events enabled, so keyPressed still receives the soft keys while
        // Pressed polls getKeyStates.
        super(false);
        this.setFullScreenMode(true);
        this.midlet = midlet;
        this.level = level;
        this.status = status;
        width = getWidth();
        height = getHeight();
        layer = new LayerManager();
        wall = new Wall[Max];
        for(int j=0;j<Max;j++)
        wall[j] = new Wall(this);
        map = new Map(this);
        ball = new Ball(this, map);
        // LayerManager paints index 0 on top, so this tiled layer covers everything, followed by
        // hearts, ball, hazards and walls; the other map layer, appended last, is the backdrop.
        layer.append(map.getTiledlayer_2());
        heart = new Heart(this, ball);
        wall2 = new Wall2(this, ball);
        layer.append(heart.getSprite1());
        layer.append(heart.getSprite2());
        layer.append(ball.getSprite());
        layer.append(ball.getSprite2());
        for (int i = 0; i < 3; i++) {
            layer.append(wall2.getWall(i).getSprite());
        }
        scor =  new score(ball, this);
        for(int i=0;i<Max;i++)
        layer.append(wall[i].getSprite());
        layer.append(map.getTiledlayer());
        int v = getScreen();
        if (v != 0 && v != -1)
        topY=10;
        else topY=20;
        // This runs last because both the new layout and the resume path use the walls, wall2,
        // heart, scor and ball built above.
        setLocation(status);
        delay = 20;
    }

    public void start() throws IOException {
        this.setFullScreenMode(true);
        // isPlay is set before the thread starts so the loop's first check passes.
        isPlay = true;
        Thread t = new Thread(this);
        t.start();
    }

    public void stop() {
        isPlay = false;
    }

    /**
     * Per frame: advance the game, poll steering keys, then draw unless draw was cleared. An
     * exception in one frame is printed and the loop carries on. At 20 ms per sleep, 50 frames
     * take at least one second between gc requests.
     */
    public void run() {
        Graphics g = getGraphics();
        while (isPlay==true) {
            try {
                run_2();
                Pressed();
                if (draw) {
                    drawScreen(g);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            demgc ++;
            if(demgc==50)
            {
                Runtime.getRuntime().gc();
                demgc = 0;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one step only when not frozen: the level picks the speed, walls scroll or recycle,
     * hearts and hazards update, then the ball moves. A hazard hit or ball collision ends the game
     * with message type 0 and reports the score, but only while life is above zero. Exceptions
     * from either block are swallowed so drawing continues.
     */
    public void run_2() {
        if (gameover != true) {
            switch(level)
            {
                case 0: Level_0(); break;
                case 1: Level_1(); break;
                case 2: Level_2(); break;
                case 3: Level_3(); break;
            }
            for(int j=0;j<Max;j++)
                wallMove(j);
            heart.setLocation();
            heart.setLocation2();
            heart.setColision();
            heart.setColision2();
            for(int i=0;i<3;i++)wall2.Move(i);
            try{
                 wall2.Collision();
            if (life > 0)
                if(wall2.isCollision)
                {
                    midlet.messageType = 0;
                    gameover=true;
                    wall2.isCollision = false;
                    midlet.sloganType = 0;
                    draw=false;
                    midlet.upScore("", scor.getScore());
                }
            }catch(Exception e)
            {}
            try{
                
            ball.Run();
            scor.HighScore();
            if (life > 0)
            {
                if (ball.isCollision)
                {
                    midlet.messageType = 0;
                    gameover = true;
                    ball.isCollision = false;
                    midlet.sloganType = 0;
                    draw =false;
                    midlet.upScore("", scor.getScore());
                }
            }
            }
            catch(Exception e){}
        }

    }

    /**
     * Steering is polled rather than event-driven, so a held key keeps moving the ball each frame;
     * it is ignored while frozen or while ball.getMove_2() is false.
     */
    protected void Pressed() {
        int keyState = getKeyStates();
        if (gameover != true) {
            if (ball.getMove_2()) {
                if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
                    ball.left();
                }
                if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
                    ball.right();
                }
            }
        }
    }

    /**
     * The pause key's first press freezes the game and its second resumes it, tracked by press.
     * The menu key freezes, stops drawing and reports the score with message type 1, unlike a
     * collision (0) or running out of lives (2).
     */
    protected void keyPressed(int keyCode) {
        int keys = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
        // phim mem trai: tam dung / tiep tuc
        if (keys == -201) {
            if (press) {
                gameover = true;
                press = false;
            } else {
                gameover = false;
                press = true;
            }
        }
        // phim mem phai: ve menu
        if (keys == -202) {
            gameover = true;
            draw=false;
            midlet.sloganType = 0;

            midlet.messageType = 1;

            midlet.upScore("", scor.getScore());
        }
    }

    /**
     * Draws background, layers and the HUD: life label and count top-left, score label and value
     * top-right, menu and pause/resume labels at the bottom. It then handles the ready countdown,
     * game-over timing and the +50 pickup text before flushing.
     */
    public void drawScreen(Graphics g) throws IOException {
        this.setFullScreenMode(true);
        g.setColor(255, 51, 0);
        g.fillRect(0, 0, width, height);
        layer.paint(g, 0, 0);
        map.getTiledlayer().setVisible(true);
        map.getSprite().paint(g);
        Designer.toBytesIndex(mang, t2);
        Designer.drawString(g, t2, 0, 4, (byte) 0, 0, 8, -4);
        Designer.toBytesIndex(Integer.toString(life), text_0);
        Designer.drawString(g, text_0, 0, 1, (byte) 0, 0, 40, -4);
        score = Integer.toString(scor.getScore());
        // A fresh array sized to the score's digit count, since the score length varies; it
        // shadows the text_2 field.
        byte[] text_2 = new byte[score.length()];
        Designer.toBytesIndex(score, text_2);
        Designer.drawString(g, text_2, 0, score.length(), (byte) 0, 0, width - 30,-4);
        Designer.toBytesIndex(diem, t1);
        Designer.drawString(g, t1, 0, 4, (byte) 0, 0, width - 60,-4);
        Designer.toBytesIndex(menu, menu_);
        Designer.drawString(g, menu_, 0, 4, (byte) 0, 0, width-30,height-14);
        if (press) {
            Designer.toBytesIndex(tamdung, text);
            Designer.drawString(g, text, 0, 8, (byte) 0, 0, 2, height - 14);
        }
        else {
            Designer.toBytesIndex(tieptuc, text2);
            Designer.drawString(g, text2, 0, 8, (byte) 0, 0, 2, height - 14);
        }
        if (status) {
            // The banner lasts 31 frames: count_3 passes 30 on the 31st call, which unfreezes the
            // game.
            if(ready){
            g.setColor(255, 255, 0);
            g.fillRect(width / 2 - 27, height / 2 - 15, 60, 20);
            g.setColor(255, 51, 0);
            g.drawRect(width / 2 - 27, height / 2 - 15, 60, 20);
            Designer.toBytesIndex(str, st);
            Designer.drawString(g, st, 0, 8, (byte) 0, 10, width / 2 - 22, height / 2 - 13);
            count_3++;
            if(count_3>30){ setTime=true; ready = false; gameover = false; count_3=0;}
            }
            // Once lives hit zero the game freezes and the banner is timed from its first frame.
            // With delay 20, (finish - start) / 20 exceeds 20 once 420 ms have passed; then the
            // midlet is stopped and told message type 2.
            if (life == 0) {
                gameover = true;
                if (setTime) {
                    start = System.currentTimeMillis();
                    setTime = false;
                }
                finish = System.currentTimeMillis();
                gameOver(g);
                finish = System.currentTimeMillis();
                if ((finish - start) / delay > 20) {
                    status = false;
                    midlet.stop();
                    midlet.messageType = 2;
                    midlet.sloganType = 0;
                    midlet.upScore("", scor.getScore());
                }
            }
            // A heart pickup records where the +50 text starts, 5 px above the second heart
            // sprite, and clears the heart's flag so the bonus is applied once.
            if (heart.get_4()){
            textX = heart.getSprite2().getX(); textY = heart.getSprite2().getY()-5;
            scor.setScore(50);
            kt=true;
            heart.set_4(false);
            }
            // The text rises 1 px per frame and clears after 16 frames.
            if(kt){ g.drawString("+50", textX, textY, Graphics.HCENTER | Graphics.BASELINE);textY--; count_3++;if(count_3>15){kt=false;count_3=0;}}
        } else if (life == 0) {
                // With status false and no lives left, the game-over banner is drawn and the
                // midlet is stopped on every frame.
                midlet.stop();
                gameOver(g);
        } else {
            // A resumed game (status false with lives left) skips the ready banner and takes the
            // normal status path from the next frame.
            status = true;
            ready = false;
        }
        this.flushGraphics();
    }

    /**
     * Draws a 65 by 20 yellow box with a red outline centred on the screen, with nine glyphs
     * inside.
     */
    public void gameOver(Graphics g) {
        g.setColor(255, 255, 0);
        g.fillRect(width / 2 - 35, height / 2 - 15, 65, 20);
        g.setColor(255, 51, 0);
        g.drawRect(width / 2 - 35, height / 2 - 15, 65, 20);
        String s="GAME OVER";
        byte[] text_0 = new byte[9];
        Designer.toBytesIndex(s, text_0);
        Designer.drawString(g, text_0, 0, 9, (byte) 0, 10, width/2-30, height/2-13);
        text_0=null;
        s=null;
    }
    /**
     * Scrolls wall it upward by the current speed stage, or recycles it once its y is at or above
     * topY.
     */
    public void wallMove(int it){
        if(wall[it].getSprite().getY()>topY) {
            if(tocdo==0||tocdo==1)wall[it].getSprite().move(0, -1);
            else
            if(tocdo==2)wall[it].getSprite().move(0, -2);
            else wall[it].getSprite().move(0, -3);
        }
        else {
            // A wall that reaches the threshold moves below the lowest wall, or below
            // wall2.getMax() if that is lower on screen. For example, with the lowest wall at
            // y 300 on class 0 it reappears at y 340 to 359.
            int lowest = getLowestWall();
            int lowestY = wall[lowest].getSprite().getY(); 
            if(lowestY<wall2.getMax()) lowestY = wall2.getMax();
            // Recycled x ranges per screen class: -1 gives 23 to 252, 0 gives 20 to 159, 1 gives
            // 20 to 149. The narrowest class gives 10 to 89, with a tighter vertical gap of 20 to
            // 29 px.
            switch(getScreen())
            {
                case -1 :
                    setLocation(it, rand.nextInt(230)+23,lowestY+40+rand.nextInt(20));break;
                case 0 : setLocation(it, rand.nextInt(140)+20,lowestY+40+rand.nextInt(20));break;
                case 1 : setLocation(it, rand.nextInt(130)+20,lowestY+40+rand.nextInt(20));break;
                default : setLocation(it, rand.nextInt(80) + 10, lowestY+20 + rand.nextInt(10));
            }
            // Recycled walls are always shown, even ones the initial layout hid.
            wall[it].setVisible(true);
        }
    }
    public int getWallX(int i) {
        return wall[i].getSprite().getX();
    }

    public  int getWallY(int i) {
        return wall[i].getSprite().getY();
    }

    /**
     * Returns the index of the wall with the greatest y (lowest on screen); ties keep the earlier
     * index because the comparison is strict. For example, with y values 120, 300, 300 it returns
     * 1.
     */
    public int getLowestWall() {
        int count = 0;
        int y = wall[0].getSprite().getY();
        for (int j = 1; j < Max; j++) {
            if (y < wall[j].getSprite().getY()) {
                y = wall[j].getSprite().getY();
                count = j;
            }
        }
        return count;
    }

    public int getLowestY() {
        return wall[getLowestWall()].getSprite().getY();
    }

  
    public void setLocation(int i, int x, int y) {
        wall[i].setLocation(x, y);
    }

    /**
     * Initial layout for screen class 0: even indices get x 20 to 99 and odd ones x 80 to 169, at
     * fixed y from 5 to 490, with some walls hidden. Cases without setVisible keep the wall's
     * current visibility; index 14 and any other value fall to the default row at y 490.
     */
    public void setLocationDefault(int i) {
        int X, Y;
        switch(i)
        {
            case 0:
                X=rand.nextInt(80)+20;
                Y=5;
                setLocation(i, X, Y);
                wall[0].setVisible(false);
                break;
            case 1:
                X=rand.nextInt(90)+80;
                Y=30;
                setLocation(i, X, Y);
                wall[1].setVisible(false);break;
            case 2:
                X=rand.nextInt(80)+20; Y=55;
                setLocation(i, X, Y);
                wall[2].setVisible(true); break;
            case 3:
                X=rand.nextInt(90)+80; Y=125;
                setLocation(i, X, Y);
                break;
            case 4:
                X=rand.nextInt(80)+20; Y=150;
                setLocation(i, X, Y);
                wall[4].setVisible(true);break;
            case 5:
                X=rand.nextInt(90)+80; Y=220;
                setLocation(i, X, Y);
                wall[5].setVisible(false);break;
            case 6:
                X=rand.nextInt(80)+20; Y=250;
                setLocation(i, X, Y);
                break;
            case 7:
                X=rand.nextInt(90)+80; Y=275;
                setLocation(i, X, Y);break;
            case 8:
                X=rand.nextInt(80)+20; Y=345;
                setLocation(i, X, Y);
                break;
            case 9:
                X=rand.nextInt(90)+80; Y=370;
                setLocation(i, X, Y);
                wall[9].setVisible(false);break;
            case 10:
                X=rand.nextInt(80)+20; Y=395;
                setLocation(i, X, Y);
                break;
            case 11:
                X=rand.nextInt(90)+80; Y=415;
                setLocation(i, X, Y);
                wall[11].setVisible(false); break;
            case 12:
                X=rand.nextInt(80)+20; Y=440;
                setLocation(i, X, Y);
                break;
            case 13:
                X=rand.nextInt(90)+80; Y=460;
                setLocation(i, X, Y);
                wall[13].setVisible(false); break;
            default:
                X=rand.nextInt(90)+80; Y=490;
                setLocation(i, X, Y);
                break;
        }
    }

    /**
     * Initial layout for screen class 1, with rows from y 5 to 360, x 15 to 54 on the left and at
     * most 129 on the right.
     */
    public void setLocationDefault_2(int n) {
        int X, Y;
       switch(n)
       {
            case 0:X=rand.nextInt(40)+15; Y=5; setLocation(n,X,Y);
                wall[0].setVisible(false);break;
            case 1:X=rand.nextInt(50)+80; Y=20; setLocation(n,X,Y);
                wall[1].setVisible(false);break;
            case 2:X=rand.nextInt(40)+15; Y=65; setLocation(n,X,Y);break;
            case 3:X=rand.nextInt(70)+60; Y=85; setLocation(n,X,Y);break;
            case 4:X=rand.nextInt(40)+15; Y=105; setLocation(n,X,Y);
            wall[4].setVisible(true);break;
            case 5:X=rand.nextInt(70)+60; Y=125; setLocation(n,X,Y);
            wall[5].setVisible(false);break;
            case 6:X=rand.nextInt(40)+15; Y=175;  setLocation(n,X,Y); break;
            case 7:X=rand.nextInt(50)+80; Y=195; setLocation(n,X,Y);break;
            case 8:X=rand.nextInt(40)+15; Y=215; setLocation(n,X,Y); break;
            case 9:X=rand.nextInt(70)+60; Y=270; setLocation(n,X,Y);
            wall[9].setVisible(false);break;
            case 10:X=rand.nextInt(40)+15; Y=290; setLocation(n,X,Y);break;
            case 11: X=rand.nextInt(70)+60; Y=310; setLocation(n,X,Y);
            wall[11].setVisible(false); break;
            case 12: X=rand.nextInt(40)+15; Y=320; setLocation(n,X,Y);break;
            case 13:X=rand.nextInt(70)+60; Y=340; setLocation(n,X,Y);
            wall[13].setVisible(false); break;
            default:
                X=rand.nextInt(40)+15; Y=360; setLocation(n,X,Y);break;
       }
    }
    /**
     * Initial layout for the narrowest class, with rows from y 2 to 302, x 10 to 29 on the left
     * and 40 to 89 on the right.
     */
    public void setLocationDefault_3(int n) {
        int X, Y;
       switch(n)
       {
            case 0:X=rand.nextInt(20)+10; Y=2; setLocation(n,X,Y);
                wall[0].setVisible(false);break;
            case 1:X=rand.nextInt(40)+50; Y=17; setLocation(n,X,Y);
                wall[1].setVisible(false);break;
            case 2:X=rand.nextInt(20)+10; Y=32; setLocation(n,X,Y);break;
            case 3:X=rand.nextInt(50)+40; Y=77; setLocation(n,X,Y);break;
            case 4:X=rand.nextInt(20)+10; Y=92; setLocation(n,X,Y);
            wall[4].setVisible(true);break;
            case 5:X=rand.nextInt(50)+40; Y=137; setLocation(n,X,Y);
            wall[5].setVisible(false);break;
            case 6:X=rand.nextInt(20)+10; Y=152;  setLocation(n,X,Y); break;
            case 7:X=rand.nextInt(50)+40; Y=167; setLocation(n,X,Y);break;
            case 8:X=rand.nextInt(20)+10; Y=182; setLocation(n,X,Y); break;
            case 9:X=rand.nextInt(50)+40; Y=197; setLocation(n,X,Y);
            wall[9].setVisible(false);break;
            case 10:X=rand.nextInt(20)+10; Y=242; setLocation(n,X,Y);break;
            case 11: X=rand.nextInt(50)+40; Y=257; setLocation(n,X,Y);
            wall[11].setVisible(false); break;
            case 12: X=rand.nextInt(20)+10; Y=272; setLocation(n,X,Y);break;
            case 13:X=rand.nextInt(50)+40; Y=287; setLocation(n,X,Y);
            wall[13].setVisible(false); break;
            default:
                X=rand.nextInt(50)+40; Y=302; setLocation(n,X,Y);break;
       }
    }
    /**
     * Initial layout for screens wider than 300, using three columns (x 25 to 49, 100 to 149, 200
     * to 249) and rows from y 5 to 455.
     */
    public void setLocationDefault_4(int i) {
        int X, Y;
        switch(i)
        {
            case 0:X=rand.nextInt(25)+25; Y=5; setLocation(i,X,Y);
                wall[0].setVisible(false);break;
            case 1:X=rand.nextInt(50)+100; Y=25; setLocation(i,X,Y);
                wall[1].setVisible(false);break;
            case 2:X=rand.nextInt(50)+200; Y=45; setLocation(i,X,Y);
                wall[2].setVisible(true);break;
            case 3:X=rand.nextInt(25)+25; Y=65; setLocation(i,X,Y);break;
            case 4:X=rand.nextInt(50)+100; Y=135; setLocation(i,X,Y);
            wall[4].setVisible(false);break;
            case 5:X=rand.nextInt(50)+200; Y=155; setLocation(i,X,Y);
            wall[5].setVisible(false);break;
            case 6:X=rand.nextInt(25)+25; Y=175;  setLocation(i,X,Y); break;
            case 7:X=rand.nextInt(50)+100; Y=195; setLocation(i,X,Y);
            wall[7].setVisible(false);break;
            case 8:X=rand.nextInt(50)+200; Y=265; setLocation(i,X,Y); break;
            case 9:X=rand.nextInt(25)+25; Y=285; setLocation(i,X,Y);
            wall[9].setVisible(false);break;
            case 10:X=rand.nextInt(50)+100; Y=355; setLocation(i,X,Y);break;
            case 11: X=rand.nextInt(50)+200; Y=395; setLocation(i,X,Y);
            wall[11].setVisible(false); break;
            case 12: X=rand.nextInt(25)+25; Y=415; setLocation(i,X,Y);break;
            case 13:X=rand.nextInt(50)+100; Y=435; setLocation(i,X,Y);
            wall[13].setVisible(false); break;
            default:
                X=rand.nextInt(50)+200; Y=455; setLocation(i,X,Y);break;
        }
    }
    public Wall getWall(int i)
    {
        // Any index outside 0 to 13, negatives included, returns the last wall instead of
        // throwing.
        switch(i)
        {
            case 0: return wall[0];
            case 1: return wall[1];
            case 2: return wall[2];
            case 3: return wall[3];
            case 4: return wall[4];
            case 5: return wall[5];
            case 6: return wall[6];
            case 7: return wall[7];
            case 8: return wall[8];
            case 9: return wall[9];
            case 10: return wall[10];
            case 11: return wall[11];
            case 12: return wall[12];
            case 13: return wall[13];
            default : return wall[14];
        }
    }

    /**
     * Speed stages by frames played: below 200 stage 0, below 1000 stage 1, below 2000 stage 2,
     * then 3. The counter stops at 2500; for example, 500 frames in gives stage 1.
     */
    public void Level_0() {
        if (count_2 < 200) {
            
            tocdo = 0;
        }
        if (count_2 >= 200 && count_2 < 1000) {
            tocdo = 1;
        }
        if (count_2 >= 1000 && count_2 < 2000) {
            tocdo = 2;
        }
        if (count_2 >= 2000) {
            tocdo = 3;
        }
        if (count_2 < 2500) {
            count_2++;
        } 

    }
    /**
     * Starts one stage faster than Level_0, with stage 2 from frame 500 and 3 from 2500; the
     * counter stops at 4500.
     */
    public void Level_1() {
        if (count_2 < 500) {
            
            tocdo = 1;
        }
        if (count_2 >= 500 && count_2 < 2500) {
            tocdo = 2;
        }
        if (count_2 >= 2500 ) {
            tocdo = 3;
        }
        if (count_2 < 4500) {
            count_2++;
        }

    }
    /**
     * Stage 2 for the first 1000 frames, then 3; because the test is <=, the counter stops at
     * 1501.
     */
    public void Level_2() {
        if (count_2 < 1000) {
            
            tocdo = 2;
        }
        if (count_2 >= 1000 ) {
            tocdo = 3;
        }
        
        if (count_2 <= 1500) {
            count_2++;
        } 
    }
    /**
     * Always the fastest stage, and count_2 does not advance.
     */
    public void Level_3() {
            tocdo = 3;
    }
    public void setLife(int life) {
        this.life = life;
    }

    public int getLife() {
        return this.life;
    }

    public Wall2 getWall2() {
        return wall2;
    }

    // phan loai man hinh theo chieu rong
    public int getScreen() {
        // Over 300 gives -1, 201 to 299 gives 0 and 151 to 199 gives 1. Everything else gives 2,
        // including widths of exactly 300, 200 and 150.
        if (getWidth() > 300) {
            return -1;
        } else {
            if (width > 200 && width < 300) {
                return 0;
            } else if (width > 150 && width < 200) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * With newGame true, sets 5 lives, lays out the walls and three hazards for the screen class,
     * and places the ball. Otherwise it restores 23 saved slots from midlet.statusgame, so the X
     * and Y arrays need at least 23 entries and the status array at least 15.
     */
    public void setLocation(boolean newGame) {
        if (newGame) {
            life = 5;

            switch (getScreen()) {
                case -1:
                    for (int j = 0; j < Max; j++) {
                        setLocationDefault_4(j);
                    }
                    wall2.getWall(0).setLocation(rand.nextInt(230)+20, 85);
                    wall2.getWall(1).setLocation(rand.nextInt(230)+20, 215);
                    wall2.getWall(2).setLocation(rand.nextInt(230)+20, 305);

                    break;
                case 0:
                    for (int j = 0; j < Max; j++) {
                        setLocationDefault(j);
                    }
                    wall2.getWall(0).setLocation(rand.nextInt(150) + 20, 75);
                    wall2.getWall(1).setLocation(rand.nextInt(150) + 20, 170);
                    wall2.getWall(2).setLocation(rand.nextInt(150) + 20, 295);
                    break;
                case 1:
                    for (int j = 0; j < Max; j++) {
                        setLocationDefault_2(j);
                    }
                    wall2.getWall(0).setLocation(rand.nextInt(80) + 20, 35);
                    wall2.getWall(1).setLocation(rand.nextInt(80) + 20, 145);
                    wall2.getWall(2).setLocation(rand.nextInt(80) + 20, 240);
                    break;
                default:
                    for (int j = 0; j < Max; j++) {
                        setLocationDefault_3(j);
                    }
                    wall2.getWall(0).setLocation(rand.nextInt(60) + 10, 47);
                    wall2.getWall(1).setLocation(rand.nextInt(60) + 10, 107);
                    wall2.getWall(2).setLocation(rand.nextInt(60) + 10, 212);
                    break;
            }
            ball.setLocation();
        } else {
            int[] X = midlet.statusgame.getX();
            int[] Y = midlet.statusgame.getY();
            boolean[] visible = midlet.statusgame.getStatus();
            // A resumed game runs at once; drawScreen skips the ready banner for it.
            gameover = false;
            // Slot layout: 0 to 14 are walls with visibility, 15 to 17 the hazards, 18 and 19 the
            // heart sprites, 20 life in X and score in Y, 21 the ball, and 22 level in X and
            // count_2 in Y.
            for (int i = 0; i < 23; i++) {
                if (i <= 14) {
                    setLocation(i, X[i], Y[i]);
                    if (visible[i]) {
                        getWall(i).getSprite().setVisible(true);
                    } else {
                        getWall(i).getSprite().setVisible(false);
                    }
                }
                if (i > 14 && i < 18) {
                    wall2.getWall(i - 15).setLocation(X[i], Y[i]);
                }
                if (i == 18) {
                    heart.getSprite1().setPosition(X[i], Y[i]);
                }
                if (i == 19) {
                    heart.getSprite2().setPosition(X[i], Y[i]);
                }
                if (i == 20) {
                    scor.setScore(Y[i]);
                    life = X[i];
                }
                if (i == 21) {
                    ball.getSprite().setPosition(X[i], Y[i]);
                }
                if (i == 22) {
                    // level and count_2 are restored after topY was already chosen from the
                    // screen width, so neither affects the threshold.
                    level = X[i];
                    count_2=Y[i];
                }
            }
        }
    }
    /**
     * Drops references to walls, ball, heart, hazards, map and score; run_2 and drawScreen use
     * them every frame, so the loop has to have ended via stop() before this runs.
     */
    public void destroy()//gán các đối tượng bằng null
    {
        for(int i=0;i<Max;i++)
        {
            wall[i] = null;
        }
        ball = null;
        heart = null;
        wall2 = null;
        map = null;
        scor =null;
    }
}

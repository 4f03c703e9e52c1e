/*
 * Draws one frame of a batting game on each draw call, run by a GameLoopThread tied to the
 * surface's life. The constructor decodes every bitmap once into fields and ordered lists, and it
 * hands touches to a Missile, which holds all game state. Each draw works out layout positions
 * from the canvas and the first background, and pushes the bounds into Missile. It then plays the
 * title animation until the first touch, or calls missile.move() and draws the pitch or the
 * game-over screen from Missile's getters. Some frames sleep the calling thread to make pauses.
 */
package com.example.testgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brisavia.ryan.R;

import java.util.ArrayList;
import java.util.List;

public class GameView extends SurfaceView {
    
	private int x = 0;
	private int centerx;
    private int centery;
    private int center;
    private int centerball;
    private int centertitle;
    private int chitx;
    private int chity;
    private int coutx;
    private int couty;
    private int cstreakx;
    private int cstreaky;
    private int centerpit;
    private int counter;
    private int gameOverFrames;
    /**
     * Title animation counter. It rises by 4 per frame and stops at 104, the first value past 100,
     * because nothing here lowers it.
     */
    private int tStage;
    /**
     * Counts in-game frames. The second one pauses the drawing thread for 2 s.
     */
    private int began; // there may be an easier way to do this
    private int gbcenterx;
    private int gbcentery;
    private int centerttpax;
    private int centerttpay;
    private int soundtrack;
    /**
     * Left edge of the pitcher bitmap, set each frame. Missile receives it, and draw uses it to
     * split ball flight from windup.
     */
    private int pitchbuffer;
    private int t;
    /**
     * Each list is indexed in the order the constructor adds to it, so that order sets each
     * animation's frame sequence.
     */
    private List<Bitmap> homescreen = new ArrayList<Bitmap>();
    private List<Bitmap> pitchers = new ArrayList<Bitmap>();
    private List<Bitmap> presspace = new ArrayList<Bitmap>();
    /**
     * Backgrounds by index: 0 is normal, 1 and 2 are the two swing phases, and 3 is the game-over
     * screen, as draw picks them.
     */
    private List<Bitmap> backgrounds = new ArrayList<Bitmap>();
    private Paint p;
    private Bitmap h1;
    private Bitmap h2;
    private Bitmap h3;
    private Bitmap h4;
    private Bitmap hs1;
    private Bitmap hs2;
    private Bitmap hs3;
    private Bitmap hs4;
    private Bitmap hs5;
    private Bitmap hs6;
    private Bitmap ps1;
    private Bitmap ps2;
    private Bitmap ps3;
    private Bitmap ps4;
    private Bitmap ps5;
    private Bitmap ps6;
    private Bitmap ps7;
    private Bitmap hits;
    private Bitmap outs;
    private Bitmap streak;
    private Bitmap goldball;
    private Bitmap goldballtitle;
    private Bitmap smtitle;
    private Bitmap gameover;
    private Bitmap gmovertitle;
    private Bitmap playagain;
    private Bitmap p1;
    private Bitmap p2;
    private Bitmap p3;
    private Bitmap p4;
    private Bitmap b1;
    private Bitmap b2;
    private Bitmap b3;
    private Bitmap b4;
    private Bitmap c1;
    private Bitmap title;
    private Missile missile;
    private Batter batter;
    private Pitcher pitch;
    private PressSpaceTitle ps;
    private Bitmap ball;
    private Bitmap backg;
    private Bitmap zone;
    private Screen screen;
    private boolean swing;
    
    
    private SurfaceHolder holder = getHolder();
    
    /**
     * surfaceCreated replaces this instance each time, so only threads made there are ever
     * started.
     */
    private GameLoopThread gameLoopThread = new GameLoopThread(this);
    
    public GameView(Context context) {
        super(context);        
        // Ties the loop thread to the surface: it starts on create and is stopped and joined on
        // destroy, and size changes are ignored.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // join is retried after each interrupt, so this callback returns only once the
                // loop thread has ended.
                boolean retry = true;
                gameLoopThread.setRunning(false);
                while (retry) {
                    try {
                        gameLoopThread.join();
                        retry = false;
                    } catch (InterruptedException e) {
                    }
                }
            }
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A thread runs once, so each new surface gets a new loop.
                gameLoopThread = new GameLoopThread(GameView.this);
                gameLoopThread.setRunning(true);
                gameLoopThread.start();
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });
        // Missile holds all game state. Its constructor arguments are not used, and its layout
        // values arrive from draw on every frame.
        missile = new Missile(0, 0);
        batter = new Batter(0, 0);
        pitch = new Pitcher();
        screen = new Screen();
        ps = new PressSpaceTitle();
        // Each bitmap is decoded once here at its resource size. draw only positions bitmaps and
        // never scales them.
        ball = BitmapFactory.decodeResource(getResources(), R.drawable.baseball);
        goldball = BitmapFactory.decodeResource(getResources(), R.drawable.goldball);
        backg = BitmapFactory.decodeResource(getResources(), R.drawable.appbk);
        gmovertitle = BitmapFactory.decodeResource(getResources(), R.drawable.gameover);
        playagain = BitmapFactory.decodeResource(getResources(), R.drawable.ttpasm);
        zone = BitmapFactory.decodeResource(getResources(), R.drawable.zone);
        hs1 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen);
        hs2 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen2);
        hs3 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen3);
        hs4 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen4);
        hs5 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen5);
        hs6 = BitmapFactory.decodeResource(getResources(), R.drawable.homescreen6);
        homescreen.add(hs1);
        homescreen.add(hs2);
        homescreen.add(hs3);
        homescreen.add(hs4);
        homescreen.add(hs5);
        homescreen.add(hs6);
        ps1 = BitmapFactory.decodeResource(getResources(), R.drawable.tts1);
        ps2 = BitmapFactory.decodeResource(getResources(), R.drawable.tts2);
        ps3 = BitmapFactory.decodeResource(getResources(), R.drawable.tts3);
        ps4 = BitmapFactory.decodeResource(getResources(), R.drawable.tts4);
        ps5 = BitmapFactory.decodeResource(getResources(), R.drawable.tts5);
        ps6 = BitmapFactory.decodeResource(getResources(), R.drawable.tts6);
        ps7 = BitmapFactory.decodeResource(getResources(), R.drawable.tts7);
        presspace.add(ps1);
        presspace.add(ps2);
        presspace.add(ps3);
        presspace.add(ps4);
        presspace.add(ps5);
        presspace.add(ps6);
        presspace.add(ps7);
        hits = BitmapFactory.decodeResource(getResources(), R.drawable.hits);
        outs = BitmapFactory.decodeResource(getResources(), R.drawable.outs);
        streak = BitmapFactory.decodeResource(getResources(), R.drawable.streak);
        goldballtitle = BitmapFactory.decodeResource(getResources(), R.drawable.goldballtitle);
        smtitle = BitmapFactory.decodeResource(getResources(), R.drawable.titlesmall);
        gameover = BitmapFactory.decodeResource(getResources(), R.drawable.pitgameover);
        title = BitmapFactory.decodeResource(getResources(), R.drawable.title);
        p1 = BitmapFactory.decodeResource(getResources(), R.drawable.setm);
        p2 = BitmapFactory.decodeResource(getResources(), R.drawable.plantm);
        p3 = BitmapFactory.decodeResource(getResources(), R.drawable.throwm);
        p4 = BitmapFactory.decodeResource(getResources(), R.drawable.finishm);
        // Pitcher poses by index: 0 to 2 are the windup steps chosen by Missile's pstage, and 3 is
        // shown while the ball is in flight or after a hit.
        pitchers.add(p1);
        pitchers.add(p2);
        pitchers.add(p3);
        pitchers.add(p4);
        b1 = BitmapFactory.decodeResource(getResources(), R.drawable.appbk1);
        b2 = BitmapFactory.decodeResource(getResources(), R.drawable.appbk2);
        b3 = BitmapFactory.decodeResource(getResources(), R.drawable.appbk3);
        b4 = BitmapFactory.decodeResource(getResources(), R.drawable.appbk4);
        backgrounds.add(b1);
        backgrounds.add(b2);
        backgrounds.add(b3);
        backgrounds.add(b4);
        c1 = BitmapFactory.decodeResource(getResources(), R.drawable.poseyump);
    }
    
    @Override
    public void draw(Canvas canvas) {
    	soundtrack = 0;
    	// Layout is recomputed every frame from the canvas and the first background. center lifts
    	// the vertically centred background by 30 px, so a canvas 720 high and a background 376
    	// high give (720-376)/2-30 = 142.
    	center = (canvas.getHeight() - backgrounds.get(0).getHeight())/2-30;
    	// Positions are fractions of the background size, multiplied before dividing so integer
    	// math keeps precision. A 376-high background with center 142 puts the ball row at 255+142
    	// = 397.
    	centerball = ((backgrounds.get(0).getHeight()*255)/376) + center;
    	centerpit = ((backgrounds.get(0).getHeight()*168)/375) + center;
    	int pu = b1.getWidth()/canvas.getWidth();
	    centerx = backg.getWidth()/2;
	    centery = backg.getHeight()/2;
	    // Score text anchors use an 852-wide reference, so on a 1704-wide background chitx is
	    // 271*1704/852 = 542.
	    chitx = (backgrounds.get(0).getWidth()*271)/852;
        chity = ((backgrounds.get(0).getHeight()*65)/375) + center;
        coutx = (backgrounds.get(0).getWidth()*766)/852;
        couty = ((backgrounds.get(0).getHeight()*65)/375) + center;
        cstreakx = (backgrounds.get(0).getWidth()*491)/852;
        cstreaky = ((backgrounds.get(0).getHeight()*65)/375)+ center;
        gbcenterx = (backgrounds.get(0).getWidth()*350)/852;
        gbcentery = ((backgrounds.get(0).getHeight()*95)/375) + center;
        centerttpax = (backgrounds.get(0).getWidth()-playagain.getWidth())/2;
        centerttpay = ((backgrounds.get(0).getHeight()*230)/375) + center;
	    // Missile's bounds are pushed before each move: the mitt line, the launch row, the right
	    // edge (setH and setL both get the background width), and the hit zone's left edge and
	    // width.
	    missile.setMitt((backgrounds.get(0).getWidth()*135)/852);
	    missile.setY(centerball);
	    missile.setH(backgrounds.get(0).getWidth());
	    missile.setZ((backgrounds.get(0).getWidth()*200)/852,zone.getWidth());
	    missile.setL(backgrounds.get(0).getWidth());
	    
	        /*so here we work on determining how to draw each of the following that may
	        be scaled to unpredictable screens*/
        if (canvas.getWidth() > backgrounds.get(0).getWidth()){ // if greater than original resolution
        	pitchbuffer = backgrounds.get(0).getWidth()-pitchers.get(0).getWidth();

    	}else if(canvas.getWidth() <= backgrounds.get(0).getWidth()){

        	pitchbuffer = canvas.getWidth()-pitchers.get(0).getWidth();
    	}
        missile.setPB(pitchbuffer);
	    
	    // Clearing to black each frame leaves any area outside the background black.
	    canvas.drawColor(Color.BLACK);
	    
	    // The title screen runs until the first touch sets Missile's begin flag.
	    if (!missile.getBegin()){ // press space to start screen
	    	// works on scaling

	        if (tStage <= 100){
	        	tStage+=4; // this is the speed of the animation for "press space to start"
	    	}
		    	
	        // Each 20-wide band shows one frame. Stepping by 4 gives five draws each to frames 0
	        // to 3, four draws to frame 4 (84 to 96), and frame 5 from 100 on.
	        if(tStage <= 20){
	        	canvas.drawBitmap(homescreen.get(0),0,center, null);
	        	// tStage equals 8 only on the second title draw and is never lowered, so this 2 s
	        	// pause happens once.
	        	if (tStage == 8){
	        		halt(2000);
	        	}
	        }	else if(tStage > 20 && tStage <= 40){
	        	canvas.drawBitmap(homescreen.get(1),0,center, null);
	        }	else if(tStage > 40 && tStage <= 60){
	        	canvas.drawBitmap(homescreen.get(2),0,center, null);
	        }	else if(tStage > 60 && tStage <= 80){
	        	canvas.drawBitmap(homescreen.get(3),0,center, null);
	        }	else if(tStage > 80 && tStage < 100){
	        	canvas.drawBitmap(homescreen.get(4),0,center, null);
	        }	else if(tStage >= 100){
	        	canvas.drawBitmap(homescreen.get(5),0,center, null);
	        }
	        
	        if (tStage >= 100){ // part 2 of press space to start
		    	centertitle = (homescreen.get(5).getWidth()-presspace.get(0).getWidth())/2;
		        // changeStage runs before the read, so the stage cycles 7, 14, ... 140, 133, ...
		        // 0, 7. Every multiple of 7 in that range falls in one band, so a press-space
		        // frame and the title are always drawn.
		        ps.changeStage();
		    	if(ps.getStage() <= 20){
		        	canvas.drawBitmap(presspace.get(0),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2 , center+60, null); //scale position
		        }	else if(ps.getStage() > 20 && ps.getStage() <= 40){
		        	canvas.drawBitmap(presspace.get(1),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }	else if(ps.getStage() > 40 && ps.getStage() <= 60){
		        	canvas.drawBitmap(presspace.get(2),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }	else if(ps.getStage() > 60 && ps.getStage() <= 80){
		        	canvas.drawBitmap(presspace.get(3),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }	else if(ps.getStage() > 80 && ps.getStage() <= 100){
		        	canvas.drawBitmap(presspace.get(4),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }	else if(ps.getStage() > 100 && ps.getStage() <= 120){
		        	canvas.drawBitmap(presspace.get(5),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }	else if(ps.getStage() > 120 && ps.getStage() <= 140){
		        	canvas.drawBitmap(presspace.get(6),centertitle,center+330, null); //scale position
		        	canvas.drawBitmap(title,(homescreen.get(5).getWidth()-title.getWidth())/2, center+60, null); //scale position
		        }
	        }
	    } else { // once space is pressed begin the game
	    	// The game-over screen shows final hits and streak, with outs printed as 0 because
	    	// Missile ends the game when outs reach 0.
	    	if (missile.getGameOver()){
	    		canvas.drawBitmap(backgrounds.get(3),0,center, null); //scale
	    		canvas.drawBitmap(gameover, pitchbuffer, centerpit, null); //scale
	    		Paint paint = new Paint(); //scale font and everything about text
	    		paint.setColor(Color.WHITE); //scale
	    		paint.setTextSize(48); //scale
	    		canvas.drawText(""+missile.getHits(),chitx,chity, paint);
	    		canvas.drawText(""+missile.getStreak(),cstreakx,cstreaky, paint);
				canvas.drawText("0",coutx,couty, paint);

	    		// The first game-over frame draws without waiting. Each later one sleeps the
	    		// drawing thread 4 s and then draws the play-again prompt.
	    		if (gameOverFrames > 0){
	        		halt(4000);
	        		canvas.drawBitmap(playagain,centerttpax,centerttpay, null); //scale
	        	}
	    		gameOverFrames++;
	    	}else {
	    	began++;
	    	// Missile advances before anything is drawn, so each frame shows the state after this
	    	// move.
	    	missile.move();
	    	if(began ==2){
	    		try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
	    	}
	    	
	    	// The ball starts at the background width, which is right of pitchbuffer. Each pitch
	    	// therefore begins in the windup branch and switches to flight once x drops below the
	    	// pitcher's edge.
	    	if (missile.getX() < pitchbuffer){
	    		// Swing frames follow Missile's stage: no swing shows background 0, stage 0 to 6
	    		// shows background 1, and stage 7 and up shows background 2.
	    		if(!missile.getSwing()){
	    			canvas.drawBitmap(backgrounds.get(0),0,center, null); //scale
	    		}	else if(missile.getSwing() && missile.getStage() < 7){
	    			canvas.drawBitmap(backgrounds.get(1),0,center, null); //scale
	       		}	else if(missile.getSwing() && missile.getStage() >= 7){
	    			canvas.drawBitmap(backgrounds.get(2),0,center, null); //scale
	       		}
		        canvas.drawBitmap(pitchers.get(3),pitchbuffer,centerpit, null); //scale
		        // Missile clears this flag once hits exceed 3, which hides the hit-zone guide.
		        if (missile.getZone()){
			        canvas.drawBitmap(zone,(backgrounds.get(0).getWidth()*200)/852,centerball, null); //scale
			    }
				if(!missile.getGoldBall()){
					canvas.drawBitmap(ball,missile.getX(), missile.getY(), null); //scale
				}	else {
					// A gold ball also shows its banner.
					canvas.drawBitmap(goldball,missile.getX(), missile.getY(), null); //scale
					canvas.drawBitmap(goldballtitle,gbcenterx,gbcentery, null); //scale

				}
	    	}else if(missile.getX() >= pitchbuffer){
	    	canvas.drawBitmap(backgrounds.get(0),0,center, null); //scale
		        // A negative speed means a hit ball is travelling right, so the finish pose stays.
		        // Otherwise pstage, raised once per move, picks set (up to 10), plant (11 to 20)
		        // or throw (21 on).
		        if(missile.getMS() < 0){
	        		canvas.drawBitmap(pitchers.get(3),pitchbuffer,centerpit, null); //scale
		        }	else if(missile.getPStage() <= 10){
		        	canvas.drawBitmap(pitchers.get(0),pitchbuffer,centerpit, null); //scale
		        }	else if(missile.getPStage() > 10 && missile.getPStage() <= 20){
		        	canvas.drawBitmap(pitchers.get(1),pitchbuffer,centerpit, null); //scale
		        }	else if(missile.getPStage() >= 20){
		        	canvas.drawBitmap(pitchers.get(2),pitchbuffer,centerpit, null); //scale
		        }
        }
	        // Scores are drawn over the background on both the flight and the windup screens, with
	        // hits, streak and remaining outs read straight from Missile.
	        Paint paint = new Paint();
	        paint.setColor(Color.WHITE);
	        paint.setTextSize(48);
	        canvas.drawText(""+missile.getHits(),chitx,chity, paint);
	        canvas.drawText(""+missile.getStreak(),cstreakx,cstreaky, paint);
	        canvas.drawText(""+missile.getOuts(),coutx,couty, paint); 
	    }
	    }
	}	
	        
	        /**
	         * The calling thread sleeps for millis ms; interrupts are swallowed.
	         */
	        public void halt(int millis){
    			t = millis;
    			try {
    				Thread.sleep(t);
    			} catch (InterruptedException e) {
    			}
	        }
    
    @Override
	public boolean onTouchEvent(MotionEvent event){
    	// Missile does not check the action type, so each event of a gesture, such as down and up,
    	// counts as one click. Returning true keeps the rest of the gesture coming here.
    	missile.onTouchEvent(event);
		return true;
    }
    
}

/*
 * Holds every piece of game state: ball position and speed, hits, remaining outs, streak, swing
 * and gold-ball flags, and the title and game-over flags. GameView pushes bounds through the
 * setters each frame, calls move once per frame, forwards touches to onTouchEvent, and draws from
 * the getters.
 */
package com.example.testgame;

import android.view.MotionEvent;

import java.util.Random;

public class Missile {
	
	private int x;
	private int y;
	private int height;
	private int width;
	private boolean swing = false;
	private boolean begin = false;
	private boolean hit = false;
	private boolean paused = false;
	private boolean randSp = false;
	private boolean gameOver = false;
	private boolean goldBall = false;
	private boolean zone = true;
	private boolean sos = false;
	private int stage;
	private int pstage;
	Random rand = new Random();
	/**
	 * Pixels subtracted from x per move. It turns negative after a hit, so the ball travels right.
	 */
	private int MISSILE_SPEED = 8;
	private int hits = 0;
	private int began = 0;
	/**
	 * Pitches left: each ball reaching the mitt removes one, the game ends at 0, and a gold-ball
	 * hit adds one back.
	 */
	private int outs = 11;
	private int streak = 0;
	private int thresh = 250;
	private int stime = 1000;
	private int mitt = 0;
	private int yset = 0;
	private int top = 0;
	private int pitches;
	private int hz = 0;
	private int hzWidth = 0;
	private int reset = 0;
	private int clicks = 0;
	private int pb = 0;
	private int gmplayed = 0;
	private Pitcher pitch = new Pitcher();
	
	public Missile(int startX, int startY) {
		x = reset;
	}
	
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
    
    public void setY(int ye){
    	yset = ye;
    }
    
    public boolean getSwing(){
    	return swing;
    }
    
    public boolean getHit(){
    	return hit;
    }
    
    public boolean getZone(){
    	return zone;
    }
    
    public boolean getGoldBall(){
    	return goldBall;
    }
    
    public int getStage(){
    	return stage;
    }
    
    public int getPStage(){
    	return pstage;
    }
    public void addPStage(){
    	pstage++;
    }
    
    public boolean getBegin(){
    	return begin;
    }
    
    public boolean getPaused(){
    	return paused;
    }
    
    public boolean getGameOver(){
    	return gameOver;
    }
    
    public boolean getSos(){
    	return sos;
    }
    
    public int getHits(){
    	return hits;
    }
    
    public int getPitches(){
    	return pitches;
    }
    
    public int getOuts(){
    	return outs;
    }
    
    public void addOuts(){
    	outs++;
    }
    
    public int getStreak(){
    	return streak;
    }
    
    public void setMS(int ms){
    	MISSILE_SPEED = ms;
    }
    
    public void setMitt(int m){
    	mitt = m;
    }

    public void setH(int h){
    	top = h;
    }
    
    public void setZ(int z, int w){
    	hz = z;
    	hzWidth = w;
    	// zone width should just be a preloaded property
    }
    
    public void setL(int l){
        reset = l;
    }
    
    /**
     * Scales a speed tuned for an 822-wide screen. A width of 1644 and sp 12 give 1644*12/822 =
     * 24.
     */
    public int getMSL(int sp){
        return (reset*sp)/822;
    }
    
    public void setPB(int pitb){
    	pb = pitb;
    }
    
    
	
	public int getMS(){
		return MISSILE_SPEED;
	}
	
	public void move() {
		
		if(outs == 0){
			gameOver = true;
		}
		
		if (hits > 3){
			zone = false;
		}
		
		if (streak >= 5){
			randSp = true;
		}
		
		// Advances the ball. The checks above read counts from earlier frames, so game over shows
		// one move after outs reach 0.
		x -= MISSILE_SPEED;
	 	
		if (hit){
			y -= 8;
		}
		
		if (x <= 150){
			streak = 0;		
		}
		pstage++;
		// stage only rises while swinging with the ball left of the pitcher, and GameView switches
		// swing backgrounds at 7.
		if (swing && x < pb){
			stage++;
			
		}
		
		
		
		// Ball reached the mitt: the pitch ends and the drawing thread sleeps stime. Once hits
		// reach 10, stime drops by 70 per pitch (1000, 930 ... 230, 160) and stops below 200.
		if (x <= mitt){
			
			swing = false;
			pitch.setThrown(false);
			pitches++;
			if (outs != 0)outs--;
			if (hits >= 10 && stime >= 200) stime -= 70;
			if (outs > 0){
				try {
					Thread.sleep(stime);
				} catch (InterruptedException e) {
				}
				stage = 0;
				pstage = 0;
				x = reset;
				y = yset;
				streak = 0;
				if (!randSp){
					MISSILE_SPEED = getMSL(12);
				} else if(randSp){
					// After a streak of 5, speed is a random 0 to 17 plus the scaled base of 8.
					MISSILE_SPEED = (rand.nextInt(18)+getMSL(8));
				}
				if (MISSILE_SPEED >= 6)thresh = 265; else thresh = 250;
				// Gold balls can appear only when 2 or fewer outs remain.
				if (outs <= 2)goldBall = goldBallGen();
				if (outs > 2)goldBall = false;
			}} else if (x >= top){// this portion will occur when missile has exceeded the length of screen
				
			if(MISSILE_SPEED < 0){
				if (!randSp){
					MISSILE_SPEED = getMSL(12);
				} else if(randSp){
					MISSILE_SPEED = (rand.nextInt(18)+getMSL(8));
				}
				x = reset;
				y = yset;
				stage = 0;
				pstage = 0;
				if (hits >= 10 && stime >= 200) stime -= 70;
			}
			try {
				Thread.sleep(stime);
			} catch (InterruptedException e) {
			}
			if (outs <= 2)goldBall = goldBallGen();
			if (outs > 2)goldBall = false;
			stage = 0;
			swing = false;
			hit = false;
			} else if (MISSILE_SPEED < 0 && x <= top+MISSILE_SPEED){
				
				stage++;
			}
	}
	
	/**
	 * Gives true for 1 of the 4 possible values, a one-in-four chance. With random speed on, it
	 * also fixes the speed at the scaled 20.
	 */
	public boolean goldBallGen() {
        boolean p = false;
        int selec = rand.nextInt(3+1); // takes random number between 0 and (3+1) -1.
        if (selec == 1) {
            p = true;
            if (randSp == true) MISSILE_SPEED = getMSL(20);
        }
        return p;
    }
	
	/**
	 * The first touch only starts the game. Later touches can hit the ball or start a swing when
	 * the ball is between the mitt and the pitcher.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (clicks == 0){ // first click
			begin = true;
			swing = false;
		}
		
		// A hit needs the ball inside [hz, hz+hzWidth) on any touch after the first.
		if (swing == false && x >= hz && (x < hz+hzWidth) && (clicks > 0)){// success
		// Sending the ball back to the right with hit set makes move raise it 8 px per frame.
		MISSILE_SPEED = -getMSL(13);
		hit = true;
		hits++;
		streak++;
		if (goldBall)addOuts();
		}
		
		if(clicks > 0 && x < pb && x > mitt){
			swing = true;
		}else{
			swing = false;
		}
		
		if(gameOver){
			gameOver = false;
			swing = false;
			begin = false;
			hits = 0;
			streak = 0;
			outs = 11;
			began = 0;
			randSp = false;
			zone = false;
			sos = false;
			stime = 1000;
			// clicks becomes 0 after the increment below, so the next touch is treated as a first
			// touch again.
			clicks = -1;
			gmplayed++;
		}
		
		clicks++;
		
	}
	
	}

/*
 * Holds a thrown flag, which Missile clears when a pitch reaches the mitt, and a fixed position of
 * 780, 180.
 */
package com.example.testgame;

public class Pitcher {
	
	private boolean thrown = false;
	private int x = 780;
	private int y = 180;
	
	public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
	
	public boolean thrown(){
		return thrown;
	}
	
	public void setThrown(boolean set){
		thrown = set;
	}

}

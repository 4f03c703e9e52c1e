/*
 * Holds a fixed position of 150, 160, and the constructor's arguments do not change it.
 */
package com.example.testgame;

public class Batter {
	
	private int x = 150;
	private int y = 160;
	
	public Batter(int x, int y) {
		
	}
	
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
}

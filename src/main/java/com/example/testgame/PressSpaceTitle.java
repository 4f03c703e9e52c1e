/*
 * Ping-pong counter for the title animation: each changeStage call moves the stage by 7 between 0
 * and 140, reversing at each end.
 */
package com.example.testgame;

public class PressSpaceTitle {
	
	private int stage;
	private boolean back = false;
	
	public int getStage(){
		return stage;
	}
	
	public void changeStage(){
		if (stage == 140){
			back = true; 
		} else if (stage == 0 && back == true){
			back = false; 
		}
		if (back == true) {stage -= 7;}
		if (back == false) {stage += 7;}
	}

}

package com.example.testgame;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the view on its surface over and over while running. running is set from the UI thread.
 */
public class GameLoopThread extends Thread {
	
	private GameView view;
	private volatile boolean running = false;
	
	public GameLoopThread(GameView view) {
		this.view = view;
	}
	
	public void setRunning(boolean run) {
		running = run;
	}
	
	@Override
	public void run() {
		SurfaceHolder holder = view.getHolder();
		while (running) {
			Canvas c = holder.lockCanvas();
			if (c == null) continue;
			try {
				synchronized (holder) {
					view.draw(c);
				}
			} finally {
				holder.unlockCanvasAndPost(c);
			}
		}
	}

}

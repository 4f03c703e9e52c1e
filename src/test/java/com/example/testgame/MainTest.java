/*
 * Launches Main under Robolectric and checks its layout, the loop thread's life across surface
 * callbacks, and the first image drawn. loops counts live GameLoopThread instances in the whole
 * process. surface fires each registered callback by hand, as Android does when the surface
 * appears or goes away.
 */
package com.example.testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static long loops() {
        // Threads are counted by type across the process, so a loop still alive from another test
        // would be counted as well.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof GameLoopThread && t.isAlive()).count();
    }

    private static void surface(GameView game, boolean created) {
        // GameView learns that its surface exists only through these registered callbacks.
        for (SurfaceHolder.Callback callback : shadowOf(game).getFakeSurfaceHolder().getCallbacks()) {
            if (created) callback.surfaceCreated(game.getHolder());
            else callback.surfaceDestroyed(game.getHolder());
        }
    }

    @Test
    public void launchShowsGameUnderAdAndRunsTheLoop() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        GameView game = (GameView) layout.getChildAt(0);
        assertTrue(layout.getChildAt(1) instanceof AdView);

        // Two rounds show that a new loop starts after the old one has ended; a count of 0 after
        // destroy means the thread is no longer alive, not just told to stop.
        for (int i = 0; i < 2; i++) {
            surface(game, true);
            assertEquals(1, loops());
            surface(game, false);
            assertEquals(0, loops());
        }

        Canvas canvas = new Canvas(Bitmap.createBitmap(852, 495, Bitmap.Config.ARGB_8888));
        game.draw(canvas);
        // Before any touch, the first frame draws homescreen at (0,30), and the description serves
        // as the failure message.
        assertTrue(shadowOf(canvas).getDescription(),
                shadowOf(canvas).getDescription().contains("drawable/homescreen at (0,30)"));
    }
}

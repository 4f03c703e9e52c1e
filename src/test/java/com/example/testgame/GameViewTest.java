/*
 * Drives GameView under Robolectric as the loop thread and the user would, drawing frames on an
 * off-screen canvas and feeding it touch-down events. Each frame() call advances the game one step
 * and reads the drawable names, and where given their x, from the shadow canvas description.
 * ballX, score and nextPitch then read that last canvas, so they only make sense after frame() has
 * run. The tests cover the title sequence, the pitch and swing flow, outs, game over and harder
 * play, and Missile's hit window on its own.
 */
package com.example.testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** Plays the game the way the loop thread and Android drive it: frames drawn, touches given. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    /**
     * Group 1 is the drawable name and group 2 the optional x that follows "at (" when the
     * description gives a position.
     */
    private static final Pattern BITMAP = Pattern.compile("drawable/(\\w+)(?: at \\((\\d+),)?");
    /**
     * One ACTION_DOWN at (0, 0), reused by every test and by ballAt.
     */
    private static final MotionEvent TOUCH = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);

    /**
     * JUnit makes a new instance for each test method, so each test starts on a fresh game.
     */
    private final GameView game = new GameView(RuntimeEnvironment.getApplication());
    /**
     * Shadow of the latest frame's canvas, and null until frame() first runs.
     */
    private ShadowCanvas canvas;

    /** Draws one frame on an 852x495 screen (the field at y 30) and returns the bitmaps drawn. */
    private List<String> frame() {
        // A new canvas each frame keeps the description to one frame's draws, so names and
        // positions never pile up across frames.
        Canvas c = new Canvas(Bitmap.createBitmap(852, 495, Bitmap.Config.ARGB_8888));
        game.draw(c);
        canvas = shadowOf(c);
        List<String> names = new ArrayList<>();
        Matcher m = BITMAP.matcher(canvas.getDescription());
        while (m.find()) names.add(m.group(1));
        return names;
    }

    /** x of the ball in the last frame, or -1 when none is drawn. */
    private int ballX() {
        Matcher m = BITMAP.matcher(canvas.getDescription());
        while (m.find()) if (m.group(1).endsWith("ball")) return Integer.parseInt(m.group(2));
        return -1;
    }

    /** Hits, streak and outs as the last frame shows them. */
    private String score() {
        List<String> texts = new ArrayList<>();
        // Joins every drawText call in draw order, giving strings such as "0 0 10" at the first
        // pitch.
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) texts.add(canvas.getDrawnTextEvent(i).text);
        return String.join(" ", texts);
    }

    private void touch() {
        game.onTouchEvent(TOUCH);
    }

    /** Draws frames until the ball is drawn in [from, to). */
    private List<String> ballIn(int from, int to) {
        // Gives up after 400 frames so that a ball that never enters the range fails the test
        // instead of looping forever.
        for (int i = 0; i < 400; i++) {
            List<String> f = frame();
            if (ballX() >= from && ballX() < to) return f;
        }
        throw new AssertionError("ball never in [" + from + ", " + to + ")");
    }

    /** Draws frames until the pitcher winds up again, with no ball drawn. */
    private void nextPitch() {
        // Stops at the first frame that draws no ball (ballX gives -1), or after 100 frames.
        for (int i = 0; i < 100 && ballX() >= 0; i++) frame();
    }

    @Test
    public void titleStepsThroughHomeScreensThenPulsesThePrompt() {
        List<String> seen = new ArrayList<>();
        // Keeps each name only the first time it appears, so the list gives the order of first
        // appearance over 44 frames.
        for (int i = 0; i < 44; i++) for (String n : frame()) if (!seen.contains(n)) seen.add(n);
        assertEquals(List.of("homescreen", "homescreen2", "homescreen3", "homescreen4", "homescreen5",
                "homescreen6", "tts1", "title", "tts2", "tts3", "tts4", "tts5", "tts6", "tts7"), seen);
        // With 44 + 17 frames drawn, the 62nd frame shows tts1 again, so the prompt cycles.
        for (int i = 0; i < 17; i++) frame();
        assertTrue(frame().contains("tts1"));
    }

    @Test
    public void firstTouchStartsAPitchThatWindsUpAndFliesLeft() {
        touch();
        List<String> poses = new ArrayList<>();
        List<String> f = frame();
        // Collects the pitcher poses, names ending in m, until the ball first appears, capped at
        // 40 frames.
        while (ballX() < 0 && poses.size() < 40) {
            for (String n : f) if (n.endsWith("m") && !poses.contains(n)) poses.add(n);
            f = frame();
        }
        assertEquals(List.of("setm", "plantm", "throwm"), poses);
        assertTrue(f.contains("finishm"));
        int x = ballX();
        assertTrue(x < 552);
        frame();
        // Between two frames the ball moves 12 pixels left, the base step that the harder-play
        // test expects to change.
        assertEquals(x - 12, ballX());
        // Outs start at 10 and count down: 9 after a miss, 0 at game over.
        assertEquals("0 0 10", score());
    }

    @Test
    public void touchInTheZoneHitsTheBallBack() {
        touch();
        // [200, 260) is the hit window that hitWindowEdgesAndOneHitPerSwing pins down.
        ballIn(200, 260);
        int x = ballX();
        touch();
        // A hit shows appbk2 for three frames and then appbk3, and the ball turns back to the
        // right.
        for (int i = 0; i < 3; i++) assertTrue(frame().contains("appbk2"));
        assertTrue(frame().contains("appbk3"));
        assertTrue(ballX() > x);
        assertEquals("1 1 10", score());
    }

    @Test
    public void missedPitchCostsAnOutAndEndsTheStreak() {
        touch();
        ballIn(200, 260);
        touch();
        nextPitch();
        // The next pitch is caught at x 260 or more, before it reaches the window, so this touch
        // swings and misses.
        ballIn(260, 552);
        touch();
        assertTrue(frame().contains("appbk2"));
        // A second touch in the window on the same pitch scores nothing, as the unchanged "1 1 10"
        // shows.
        ballIn(200, 260);
        touch();
        assertEquals("1 1 10", score());
        // The out appears only once the missed ball is done, so frames are drawn until the score
        // changes, up to 40 frames.
        for (int i = 0; i < 40 && !score().equals("1 0 9"); i++) frame();
        assertEquals("1 0 9", score());
    }

    @Test
    public void gameOverShowsTheScoreAndTheNextTouchesPlayAgain() {
        touch();
        ballIn(200, 260);
        touch();
        List<String> f = frame();
        // After one hit no more touches are given, so every later pitch is missed until outs reach
        // 0, with 1500 frames as the bound.
        for (int i = 0; i < 1500 && !f.contains("appbk4"); i++) f = frame();
        assertTrue(f.containsAll(List.of("appbk4", "pitgameover")));
        assertEquals("1 0 0", score());
        assertTrue(frame().contains("ttpasm"));
        // The first touch after game over goes back to the home screens, and the second starts a
        // new game reset to "0 0 10".
        touch();
        assertTrue(frame().get(0).startsWith("homescreen"));
        touch();
        frame();
        assertEquals("0 0 10", score());
    }

    @Test
    public void harderPlayHidesTheZoneSpeedsUpAndBringsGoldBalls() throws Exception {
        // Seeding Missile's rand through reflection makes the random choices repeat from run to
        // run.
        Field missile = GameView.class.getDeclaredField("missile");
        missile.setAccessible(true);
        ((Missile) missile.get(game)).rand = new Random(4);
        touch();
        for (int hits = 0; hits < 5; hits++) {
            // The zone image is drawn on the pitches at hits 0 to 3 and hidden from the fifth
            // pitch on.
            assertEquals(hits <= 3, ballIn(200, 260).contains("zone"));
            touch();
        }
        Set<Integer> steps = new HashSet<>();
        List<String> f = frame();
        for (int i = 0; i < 1500 && !f.contains("goldball") && !f.contains("appbk4"); i++) {
            int x = ballX();
            f = frame();
            // A step counts only when both frames draw the ball and it moved left, so the turn
            // after a hit and the jump to a new pitch are left out.
            if (x > 0 && ballX() > 0 && ballX() < x) steps.add(x - ballX());
        }
        // Some step other than 12 shows that the speed now varies.
        assertNotEquals(Set.of(12), steps);
        assertTrue(f.contains("goldballtitle"));
        String outs = score().split(" ")[2];
        ballIn(200, 260);
        touch();
        frame();
        // Hitting a gold ball adds one to the outs count, so 7 would become 8.
        assertEquals(Integer.parseInt(outs) + 1, Integer.parseInt(score().split(" ")[2]));
    }

    /** A ball carried straight to x after the first touch, with the bounds draw gives Missile. */
    private static Missile ballAt(int x) {
        // With setZ(200, 60) and these other values, the checks below expect a hit for x from 200
        // up to but not including 260.
        Missile m = new Missile(0, 0);
        m.setMitt(135);
        m.setZ(200, 60);
        m.setPB(552);
        m.setH(852);
        m.onTouchEvent(TOUCH);
        m.setMS(-x);
        m.move();
        return m;
    }

    @Test
    public void hitWindowEdgesAndOneHitPerSwing() {
        // 199 and 260 lie just outside the window, and 200 and 259 just inside it.
        for (int x : new int[] {199, 200, 259, 260}) {
            Missile m = ballAt(x);
            m.onTouchEvent(TOUCH);
            assertEquals("x " + x, x >= 200 && x < 260, m.getHit());
        }
        Missile m = ballAt(230);
        m.onTouchEvent(TOUCH);
        // The second touch on the same pitch adds no hit.
        m.onTouchEvent(TOUCH);
        assertEquals(1, m.getHits());
    }
}

/*
 * Feeds synthetic MotionEvents to the GestureImageView inside a started ImageActivity and records
 * what its listener reports. Drags are checked through the reported translation, a pinch through
 * the reported scale and the matrix, and a fling by running the main looper until frames stop
 * arriving. All event times are millisecond offsets from one downTime base.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.meltaro.weddinghairstyledesigngallery.AppActivity;
import com.meltaro.weddinghairstyledesigngallery.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureImageViewTest {

    /**
     * One entry per onPosition call, so its size counts moves.
     */
    private final List<float[]> positions = new ArrayList<float[]>();
    private float[] touch;
    private float scale;
    private final GestureImageView view;
    /**
     * Taken at construction as the time base for every event.
     */
    private final long downTime = SystemClock.uptimeMillis();

    public GestureImageViewTest() {
        // AppActivity's onCreate runs createDataBase; ImageActivity does not call it itself.
        Robolectric.buildActivity(AppActivity.class).setup();
        // A bare intent means not favourites and index 0, so the first of all pictures is shown.
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, new Intent()).setup().get();
        view = (GestureImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.setGestureImageViewListener(new GestureImageViewListener() {
            public void onPosition(float x, float y) {
                positions.add(new float[] { x, y });
            }

            public void onScale(float scale) {
                GestureImageViewTest.this.scale = scale;
            }

            public void onTouch(float x, float y) {
                touch = new float[] { x, y };
            }
        });
    }

    @Test
    public void dragMovesWithTheFingerAndPinchScalesAboutItsFocus() {
        touch(0, MotionEvent.ACTION_DOWN, 100, 100);
        touch(100, MotionEvent.ACTION_MOVE, 150, 130);
        touch(200, MotionEvent.ACTION_MOVE, 200, 160);
        touch(1000, MotionEvent.ACTION_UP, 200, 160);
        assertArrayEquals(new float[] { 100, 100 }, touch, 0);
        // The matrix starts as identity, so the reported translation is the whole drag: (200 −
        // 100, 160 − 100).
        assertArrayEquals(new float[] { 100, 60 }, last(), 0.01f);

        // A new gesture at 1100 ms with one finger at x=100. The second finger at x=400 goes down
        // at the same moment as pointer index 1, encoded in the action.
        pinch(1100, MotionEvent.ACTION_DOWN, 100, 400);
        pinch(1100, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 400);
        pinch(1200, MotionEvent.ACTION_MOVE, 50, 450);
        pinch(1300, MotionEvent.ACTION_MOVE, 0, 500);
        // The spans go 300, 400, 500, and the expected scale of 1.25 equals only the last step,
        // 500 / 400.
        assertEquals(1.25f, scale, 0.001f);
        // about the focus (250, 300): the picture's corner at (100, 60) goes to (62.5, 0)
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertArrayEquals(new float[] { 62.5f, 0 }, new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] }, 0.01f);
    }

    @Test
    public void flingMovesThePictureOnUntilTheAnimationStops() {
        for (int i = 0; i <= 4; i++) {
            // The finger moves 50 px every 10 ms, 5000 px/s to the right, with no vertical motion.
            touch(10 * i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50 * i, 0);
        }
        // The lift is at the same time and place as the last move, so the drag ends at (200, 0).
        touch(40, MotionEvent.ACTION_UP, 200, 0);
        int dragged = positions.size();
        assertArrayEquals(new float[] { 200, 0 }, last(), 0.01f);

        // idleFor advances the clock and runs the posted animator frames; each frame adds one
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int flung = positions.size();
        assertTrue(flung > dragged + 1);
        // The vertical velocity was zero, so y stays at 0 while x keeps moving past 300.
        assertTrue(last()[0] > 300 && last()[1] == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Another 10 s adds nothing, because the animation ended and the animator no longer posts
        // itself.
        assertEquals(flung, positions.size());
    }

    private float[] last() {
        // Fails with a clear message instead of an index error when nothing has been reported.
        assertFalse(positions.isEmpty());
        return positions.get(positions.size() - 1);
    }

    private void touch(long time, int action, float x, float y) {
        // A single-pointer event at (x, y) with metaState 0, timed as an offset from downTime.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to the pool once it has been dispatched.
        event.recycle();
    }

    /** Two fingers on the line y = 300, left at x1 and right at x2. */
    private void pinch(long time, int action, float x1, float x2) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x1 : x2;
            coords[i].y = 300;
        }
        // ACTION_DOWN carries only the first finger; every later event carries both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        // downTime + 1100 marks the pinch as a gesture started at 1100 ms. The two 1s are the x
        // and y precision; the zeros are meta and button state, device, edge flags, source and
        // flags.
        MotionEvent event = MotionEvent.obtain(downTime + 1100, downTime + time, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

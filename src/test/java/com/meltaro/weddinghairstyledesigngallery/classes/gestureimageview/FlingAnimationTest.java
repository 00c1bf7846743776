/*
 * Checks FlingAnimation without a view by calling update with elapsed milliseconds and comparing
 * the listener's recorded offsets with the expected trace.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FlingAnimationTest {

    @Test
    public void movesByVelocityTimesSecondsDecaysAndCompletesWhenBothAxesAreSlow() {
        final List<Float> heard = new ArrayList<Float>();
        FlingAnimation fling = new FlingAnimation();
        fling.setListener(new FlingAnimationListener() {
            public void onMove(float x, float y) {
                heard.add(x);
                heard.add(y);
            }

            public void onComplete() {
                heard.add(Float.NaN);
            }
        });
        fling.setVelocityX(1000);
        fling.setVelocityY(-2000);

        // The first two steps move by velocity times seconds: 1000 × 0.5 = 500, then 950 × 0.25 =
        // 237.5. The default decay therefore takes 1000 to 950, a factor of 0.95.
        assertTrue(fling.update(null, 500));
        assertTrue(fling.update(null, 250));
        fling.setFactor(0.01f);
        // 902.5 and -1805 become 9.025 and -18.05: only x is at or below the threshold of 10
        assertTrue(fling.update(null, 1000));
        // After the final move of 9.025 and −18.05, the velocities drop to about 0.09 and −0.18.
        // update then returns false and onComplete adds the NaN marker.
        assertFalse(fling.update(null, 1000));

        // JUnit's float comparison treats NaN as equal to NaN, so the completion marker can sit in
        // the expected array.
        float[] expected = { 500, -1000, 237.5f, -475, 902.5f, -1805, 9.025f, -18.05f, Float.NaN };
        float[] actual = new float[heard.size()];
        for (int i = 0; i < actual.length; i++) {
            actual[i] = heard.get(i);
        }
        assertArrayEquals(expected, actual, 0.01f);
    }
}

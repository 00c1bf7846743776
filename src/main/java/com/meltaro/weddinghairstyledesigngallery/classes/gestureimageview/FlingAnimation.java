/*
 * Turns a fling velocity into per-frame moves: each update converts the current velocities (units
 * per second) into a displacement for the elapsed milliseconds, decays both velocities by factor
 * and reports the move to the listener. onComplete is called on the frame that stops.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

public class FlingAnimation implements Animation {

    private FlingAnimationListener listener;

    private float factor = 0.95f;
    private float velocityX;
    private float velocityY;
    private float threshold = 10.0f;

    @Override
    public boolean update(GestureImageView view, long elapsed) {
        boolean shouldContinue;

        // Displacement uses the velocity from before this frame's decay; velocityX 1000 and
        // elapsed 16 give x = 16, after which velocityX becomes 950.
        float x = (velocityX * (elapsed / 1000f));
        float y = (velocityY * (elapsed / 1000f));

        // Decay is applied once per call whatever elapsed is, so the number of updates, not time,
        // sets how long the fling lasts.
        velocityX *= factor;
        velocityY *= factor;

        // Goes on while either axis is above threshold, so a fling along one axis alone runs on.
        shouldContinue = (Math.abs(velocityX) > threshold
                || Math.abs(velocityY) > threshold);

        if (listener != null) {
            listener.onMove(x, y);

            if (!shouldContinue) {
                listener.onComplete();
            }
        }

        return shouldContinue;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}

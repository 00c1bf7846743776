/*
 * Draws its picture through one Matrix that it owns. Every touch event goes to a
 * ScaleGestureDetector and a GestureDetector: scrolls translate the matrix, scale steps post-scale
 * it about the focus, and flings start a FlingAnimation whose onMove also translates it. The
 * animator runnable is posted once per frame and drives the current animation with the elapsed
 * milliseconds until update returns false. An optional listener hears each touch-down point, the
 * absolute translation after each move and the scale after each pinch step.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is placed by its image matrix: a drag moves it, a pinch scales it about
 * the pinch's focus and a fling runs a FlingAnimation.
 */
public class GestureImageView extends ImageView {

    /**
     * Each change is followed by setImageMatrix so the view redraws with it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer reused by value() so no array is allocated per call.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private GestureImageViewListener gestureImageViewListener;

    /**
     * The running animation and the time of the last frame on which update returned true.
     */
    private Animation animation;
    private long lastFrameTime;

    private final Runnable animator = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            // When update returns false the runnable is not posted again, which ends the
            // animation.
            if (animation.update(GestureImageView.this, now - lastFrameTime)) {
                lastFrameTime = now;
                postOnAnimation(this);
            }
        }
    };

    public GestureImageView(Context context) {
        super(context);
        // Only the MATRIX scale type makes ImageView draw with the image matrix.
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current, so they are negated to follow the
                // finger. For example, a move from x=100 to x=150 gives distanceX −50 and moves
                // the picture +50.
                move(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are in px/s; FlingAnimationTest expects each step to move by velocity
                // times the elapsed seconds.
                FlingAnimation fling = new FlingAnimation();
                fling.setVelocityX(velocityX);
                fling.setVelocityY(velocityY);
                fling.setListener(new FlingAnimationListener() {
                    public void onMove(float x, float y) {
                        move(x, y);
                    }

                    // Nothing to do here; the animation stops because update returns false.
                    public void onComplete() {
                    }
                });
                // Replaces any animation that is still running.
                animationStart(fling);
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // postScale about the focus keeps that point fixed on screen. Each factor is
                // relative to the previous step, so the steps multiply.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                if (gestureImageViewListener != null) {
                    // Only translations and scales are ever posted, so MSCALE_X is the accumulated
                    // scale.
                    gestureImageViewListener.onScale(value(Matrix.MSCALE_X));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reports only the first finger going down.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && gestureImageViewListener != null) {
            gestureImageViewListener.onTouch(event.getX(), event.getY());
        }
        // Both detectors see every event. Returning true claims the gesture; a view that declines
        // ACTION_DOWN receives no later moves or ups.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Calls animation.update once a frame, with the milliseconds since the previous frame, until it
     * returns false.
     */
    public void animationStart(Animation animation) {
        // Drops a pending frame so that only one frame chain runs, and the clock restarts for the
        // new animation.
        removeCallbacks(animator);
        this.animation = animation;
        lastFrameTime = SystemClock.uptimeMillis();
        postOnAnimation(animator);
    }

    private void move(float x, float y) {
        // The translation is posted after any scaling, so it stays in screen pixels and a drag
        // moves exactly as far as the finger.
        matrix.postTranslate(x, y);
        setImageMatrix(matrix);
        if (gestureImageViewListener != null) {
            // The listener gets the absolute translation, not the delta of this move.
            gestureImageViewListener.onPosition(value(Matrix.MTRANS_X), value(Matrix.MTRANS_Y));
        }
    }

    private float value(int index) {
        matrix.getValues(values);
        return values[index];
    }

    public void setGestureImageViewListener(GestureImageViewListener gestureImageViewListener) {
        this.gestureImageViewListener = gestureImageViewListener;
    }
}

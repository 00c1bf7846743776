/*
 * Callback pair FlingAnimation drives: per-update displacement, then completion when it stops.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

public interface FlingAnimationListener {

    public void onMove(float x, float y);

    public void onComplete();
}

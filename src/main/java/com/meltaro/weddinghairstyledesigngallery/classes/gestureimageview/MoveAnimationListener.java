/*
 * Single-method callback taking an x and y coordinate pair.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

public interface MoveAnimationListener {

    public void onMove(float x, float y);

}

package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

/**
 * Contract inferred from FlingAnimation: elapsed is milliseconds since the previous update; return
 * false once finished.
 */
public interface Animation {

    boolean update(GestureImageView view, long elapsed);
}

package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

/**
 * elapsed is milliseconds since the previous update; update returns false once finished.
 */
public interface Animation {

    boolean update(GestureImageView view, long elapsed);
}

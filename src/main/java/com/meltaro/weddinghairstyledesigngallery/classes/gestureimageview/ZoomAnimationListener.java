/*
 * Callbacks for a zoom step's scale and focus point, plus completion.
 */
package com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview;

public interface ZoomAnimationListener {

    public void onZoom(float scale, float scaleFocusX, float scaleFocusY);

    public void onComplete();
}

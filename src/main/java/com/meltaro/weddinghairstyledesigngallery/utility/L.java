package com.meltaro.weddinghairstyledesigngallery.utility;

import android.util.Log;

import com.meltaro.weddinghairstyledesigngallery.config.Constants;

/**
 * Debug log, written only while Constants.DEBUG is true.
 */
public class L {

    public static void debug(String msg) {
        if (Constants.DEBUG) {
            Log.d(Constants.APP_NAME, msg);
        }
    }
}

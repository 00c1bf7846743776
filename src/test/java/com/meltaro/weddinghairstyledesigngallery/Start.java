/*
 * Starts the main grid as a device would and prints its title and the number of pictures its
 * adapter holds.
 */
package com.meltaro.weddinghairstyledesigngallery;

import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // visible() attaches the window, so the grid is shown as on a device.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println(activity.getTitle());
        System.out.println(((GridView) content.getChildAt(0)).getCount() + " pictures");
    }
}

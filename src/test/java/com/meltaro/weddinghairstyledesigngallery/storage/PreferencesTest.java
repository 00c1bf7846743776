/*
 * Checks that getValue returns the given default until putValue stores a value, and that a new
 * Preferences on the same context reads that value, so it outlives the instance.
 */
package com.meltaro.weddinghairstyledesigngallery.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void givesTheDefaultUntilAValueIsStoredThenThatValueToEveryInstance() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences preferences = new Preferences(context);
        assertEquals("none", preferences.getValue("bride", "none"));
        preferences.putValue("bride", "Anna");
        assertEquals("Anna", preferences.getValue("bride", "none"));
        assertEquals("Anna", new Preferences(context).getValue("bride", "none"));
    }
}

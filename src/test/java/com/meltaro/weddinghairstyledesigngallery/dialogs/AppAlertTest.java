/*
 * Exercises AppAlert's three dialog forms, numeric input, plain message and item list, with a
 * subclass that logs every callback into one list. The whole list is checked at the end, so each
 * action must reach exactly one callback, in order.
 */
package com.meltaro.weddinghairstyledesigngallery.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppAlertTest {

    private final List<Object> heard = new ArrayList<Object>();

    /**
     * Overrides all four callbacks, so any call, expected or not, shows up in heard.
     */
    private class Recorder extends AppAlert {
        Recorder(Activity activity, String message, String type) {
            super(activity, message, type);
        }

        Recorder(Activity activity, String title, String[] items) {
            super(activity, title, items);
        }

        @Override
        public void okClickListener() {
            heard.add("ok");
        }

        @Override
        public void okClickListener(String value) {
            heard.add(value);
        }

        @Override
        public void okClickListener(int which) {
            heard.add(which);
        }

        @Override
        public void cancelClickListener() {
            heard.add("cancel");
        }
    }

    @Test
    public void numericInputPlainMessageAndListHandTheirAnswersOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new Recorder(activity, "How many?", AppAlert.TYPE_INPUT_NUMBER);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is a LinearLayout whose first child is the input field.
        EditText input = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        // Seven digits are typed, but the expected answer is only the first five, "12345".
        input.setText("1234567");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted click handling before the next dialog is opened.
        shadowOf(Looper.getMainLooper()).idle();

        // "Plain" is not a TYPE_ constant; the test expects an OK button that calls the
        // no-argument okClickListener.
        new Recorder(activity, "Hello", "Plain");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        new Recorder(activity, "Pick one", new String[] { "a", "b", "c" });
        // clickOnItem passes the index, 2 for "c", to okClickListener(int).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        new Recorder(activity, "Pick one", new String[] { "a", "b", "c" });
        // Cancelling makes no choice and is expected to reach only cancelClickListener.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.<Object>asList("12345", "ok", 2, "cancel"), heard);
    }
}

/*
 * Shows, on construction, a non-cancelable Yes/No dialog asking to close the app. Yes ends the
 * process directly, No calls the overridable cancelClickListener, and neither okClickListener
 * overload is invoked.
 */
package com.meltaro.weddinghairstyledesigngallery.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ExitAlert extends AlertDialog.Builder {

    public ExitAlert(Context context) {
        super(context);
        setTitle(AppAlert.APP_NAME);

        setMessage("Confirm to close application?");

        setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ends the whole JVM process with status 0 rather than finishing an activity.
                System.exit(0);
            }
        });
        setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelClickListener();
            }
        });

        setCancelable(false);
        show();

    }

    public void okClickListener(int code) {

    }

    public void okClickListener() {

    }

    public void cancelClickListener() {

    }
}

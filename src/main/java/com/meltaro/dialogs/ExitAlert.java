/*
 * Shows a confirmation before quitting that cannot be dismissed without choosing. Yes ends the
 * whole process at once, and No calls cancelClickListener, which callers override.
 */
package com.meltaro.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ExitAlert extends AlertDialog.Builder {
	
	// ------------------------ methods --------------------------
	public ExitAlert(Context context) {
		
		super(context);
		
		setTitle("Wedding Hairstyle Design");
		setMessage("Confirm to close application?");
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Ends the process with status 0, so the Activity lifecycle callbacks do not run.
				System.exit(0); // Exit application
			}
		});
		
		setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancelClickListener(); // Callback method
			}
		});
		
		setCancelable(false); // Make alert un-cancelable
		
		show();
	}
	
	// Callback methods
	public void okClickListener(){}
	public void okClickListener(int which){}
	public void cancelClickListener(){}
}

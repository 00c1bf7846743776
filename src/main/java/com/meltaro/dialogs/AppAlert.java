/*
 * Builds and immediately shows an app dialog: each constructor sets the title, message and
 * buttons, then calls show(). Callers react by subclassing, typically anonymously, and overriding
 * the empty callback methods at the bottom, which the button, list and cancel listeners invoke.
 * The constructors differ in their buttons: one OK button, OK with an optional numeric field,
 * Yes/No with or without an extra title, or a tappable list. The numeric field is stored in input,
 * which tells the OK handler whether to pass the typed text.
 */
package com.meltaro.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AppAlert extends AlertDialog.Builder {

	// ------------------------ constants ------------------------
	public static final String APP_NAME = "Wedding Hairstyle Design";
	/**
	 * Matched with equals() against the type argument, so type must not be null; any other string
	 * gives a plain message dialog.
	 */
	public static final String TYPE_INPUT_NUMBER = "Numeric";

	/**
	 * Left null unless a numeric dialog was built; the OK handler checks this to choose which
	 * callback overload to call.
	 */
	EditText input = null;

	// ------------------------ methods -----------------------------------
	public AppAlert(Context context, String message) {
		
		super(context);
		setTitle(APP_NAME); // title
        setMessage(message); // message
		setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				okClickListener();  // listener callback function
			}
		});
		// Back and outside taps cannot dismiss it, so OK is the only way to close it.
		setCancelable(false); // make uncancelable
		show();  // show alert dialog
	}

	public AppAlert(Context context, String message, String type) {
		
		super(context);
		
		setTitle(APP_NAME); // title
        setMessage(message); // message
        
        if (type.equals(TYPE_INPUT_NUMBER)) {
        	
			input = new EditText(context);
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Digits only and at most five characters, so the largest value that can be entered is
			// 99999.
			setEditTextMaxLength(input, 5);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout ll = new LinearLayout(context);
			ll.setPadding(20, 0, 20, 0);
			
			input.setLayoutParams(lp);
			ll.addView(input);
			
			// The field is wrapped in a padded LinearLayout so it does not touch the dialog edges.
			setView(ll);
		}
        
		setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (input != null) {
					// The text is passed as typed and may be empty if nothing was entered.
					String value = input.getText().toString();
					okClickListener(value); // listener callback function
				} else {					
					okClickListener(); // listener callback function
				}
			}
		});
		setCancelable(true); // make cancelable
		show(); // show alert dialog
	}

	public AppAlert(Context context, String title, String message, boolean status) {
		super(context);
		
		// For example, a title of "Delete" shows as "Wedding Hairstyle Design : Delete".
		setTitle(APP_NAME + " : " + title); // title
        setMessage(message); // message
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				okClickListener(); // listener callback function
			}
		});
		
		setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancelClickListener(); // listener callback function
			}
		});
		setCancelable(false); // make uncancelable
		show(); // show alert dialog
	}
	
	public AppAlert(Context context, String message, boolean status) {
		super(context);
		
		setTitle(APP_NAME); // title
        setMessage(message); // message
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				okClickListener(); // listener callback function
			}
		});
		
		setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancelClickListener(); // listener callback function
			}
		});
		setCancelable(false); // make uncancelable
		show(); // show alert dialog
	}

	public AppAlert(Context context, String title, String[] items) {
		
		super(context);
		setTitle(title); // title
		
		// show list
		setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is the zero-based index of the tapped entry in items.
				okClickListener(which); // listener callback function
			}
		});
		// Fires on back or outside taps, not when an item is chosen, so cancelClickListener means
		// nothing was picked.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelClickListener(); // listener callback function
			}
		});
		setCancelable(true); // make cancelable
		show(); // show alert dialog
	}
	
	/**
	 * Set Maximum length for EditText
	 * @param editText
	 * @param length
	 */
	public void setEditTextMaxLength(EditText editText, int length) {
		
		// setFilters replaces every filter already on the field with this single length filter.
		InputFilter filterArray[] = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(length);
		editText.setFilters(filterArray);
	}
	
	// callback functions
	public void okClickListener()	{}
	/**
	 * Called only from the numeric-input dialog.
	 */
	public void okClickListener(String value) {}
	public void okClickListener(int which) {}
	public void cancelClickListener() {}
}

/*
 * Builds and immediately shows an AlertDialog in the form picked by one of five constructors: a
 * Yes/No confirmation with or without an extra title, a single OK message, a pick list, or an OK
 * prompt that can carry a numeric text field. Buttons route to the empty okClickListener overloads
 * or to cancelClickListener, so a caller reacts by subclassing and overriding the matching hook.
 * The form decides which overload fires: list picks pass the index, and the numeric prompt passes
 * the typed text.
 */
package com.meltaro.weddinghairstyledesigngallery.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AppAlert extends AlertDialog.Builder {
    /**
     * Duplicates the Constants.APP_NAME text; ExitAlert takes its title from this copy.
     */
    public static final String APP_NAME = "Wedding Hairstyle Design Gallery";

    public static final String TYPE_INPUT_NUMBER = "Numeric";

    EditText input = null;

    public AppAlert(Context context, String msg, boolean isYesNoAlert) {
        super(context);
        setTitle(APP_NAME);

        setMessage(msg);

        setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                okClickListener();

            }
        });
        setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelClickListener();

            }
        });

        // With cancel disabled, back presses and outside taps cannot close it, so only the buttons
        // dismiss it.
        setCancelable(false);
        // Showing from the constructor means creating the object is enough to display it.
        show();

    }

    public AppAlert(Context context, String title, String msg, boolean isYesNoAlert) {
        super(context);
        setTitle(APP_NAME + " : " + title);

        setMessage(msg);

        setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                okClickListener();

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

    public AppAlert(Context context, String msg) {
        super(context);
        setTitle(APP_NAME);
        setMessage(msg);
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                okClickListener();
            }
        });
        setCancelable(false);
        show();
    }

    public AppAlert(Context context, String title, String[] sItemArray) {
        super(context);
        setTitle(title);
        // which is the zero-based position of the tapped item in sItemArray.
        setItems(sItemArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                okClickListener(which);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelClickListener();
            }
        });
        // Cancelable so back dismisses the list, reported through cancelClickListener.
        setCancelable(true);
        show();
    }

    public AppAlert(Context context, String Msg, String sType) {
        super(context);
        setTitle(APP_NAME);
        setMessage(Msg);
        // sType must not be null here; any value other than TYPE_INPUT_NUMBER gives a plain OK
        // message.
        if (sType.equals(TYPE_INPUT_NUMBER)) {
            input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Five characters caps entry at 99999; TYPE_CLASS_NUMBER without flags accepts digits
            // only, with no sign or decimal point.
            setEditTextMaxLength(input, 5);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout lyt = new LinearLayout(context);
            // Padding is in pixels, insetting the field 20 on each side.
            lyt.setPadding(20, 0, 20, 0);
            input.setLayoutParams(lparams);
            lyt.addView(input);
            setView(lyt);
        }

        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // input is set only in numeric mode, so the string overload fires there, possibly
                // with empty text.
                if (input != null) {
                    String sVal = input.getText().toString();
                    okClickListener(sVal);
                } else {
                    okClickListener();
                }
            }
        });
        setCancelable(true);
        show();
    }

    public void setEditTextMaxLength(EditText edt_text, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        edt_text.setFilters(filterArray);
    }

    public void okClickListener(int pos) {

    }

    public void okClickListener() {

    }

    public void okClickListener(String value) {

    }

    public void cancelClickListener() {

    }
}

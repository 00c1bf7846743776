/*
 * Wraps one private SharedPreferences file and stores string values by key in it. Any constructor
 * opens the same file, and each put is saved at once.
 */
package com.meltaro.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceActivity;

import com.meltaro.config.Constants;

public class Preferences {
	
	// ------------------------ constants ----------------------
	public static final String PREFS_PRIVATE = Constants.APP_NAME + "_PREFS_PRIVATE";
	
	// ----------------------- fields --------------------------
	private SharedPreferences prefsPrivate;     // Private-Preferences
	private Activity activity = null;
	private Context context = null;
	
	// ------------------------ methods -------------------------
	public Preferences(Activity activity) {
		this.activity = activity;
		prefsPrivate = this.activity.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	/**
	 * PreferenceActivity is an Activity, so this opens the same file as the other constructors.
	 */
	public Preferences(PreferenceActivity activity) {
		this.activity = activity;
		prefsPrivate = this.activity.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	public Preferences(Context context) {
		this.context = context;
		prefsPrivate = this.context.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	public String getValue(String key, String defaultValue) {
		
		// defaultValue is returned when the key has never been stored.
		return prefsPrivate.getString(key, defaultValue);
	}
	
	public void putValue(String key, String value) {
		
		SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
		prefsPrivateEditor.putString(key, value);
		// commit() writes to disk synchronously before returning, so each call does its own
		// blocking write.
		prefsPrivateEditor.commit();
	}
}

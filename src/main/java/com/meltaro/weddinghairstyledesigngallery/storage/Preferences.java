/*
 * Wraps the app's private SharedPreferences file, named from Constants.APP_NAME plus a suffix, for
 * string reads and writes. Each of the three constructors opens that same file from the given
 * activity or context, and getValue and putValue then work on that one handle.
 */
package com.meltaro.weddinghairstyledesigngallery.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceActivity;

import com.meltaro.weddinghairstyledesigngallery.config.Constants;

public class Preferences {

	public static final String PREFS_PRIVATE = Constants.APP_NAME + "_PREFS_PRIVATE";
	
	private Activity activity = null;
	private Context context = null;
	
	private SharedPreferences prefsPrivate;

	public Preferences(Activity thisActivity) {
		this.activity = thisActivity;		
		prefsPrivate = activity.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	public Preferences(PreferenceActivity thisActivity) {
		this.activity = thisActivity;		
		prefsPrivate = activity.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	public Preferences(Context context) {
		this.context = context;		
		prefsPrivate = context.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
	}
	
	/**
	 * Retrieve data from SharedPreferences based on key value
	 * 
	 * @param keyValue
	 * @param defualtValue
	 * @return String
	 * 
	 */
	public String getValue(String keyValue, String defualtValue) {
		// Returns defualtValue when the key is absent; a non-string stored under the key makes
		// getString throw ClassCastException.
		return prefsPrivate.getString(keyValue, defualtValue);
	}
	
	/**
	 * Put data in SharedPreferences with given key value.
	 * 
	 * @param keyValue
	 * @param strValue
	 * @return void
	 * 
	 */
	public void putValue(String keyValue, String strValue){
		SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();
		prefsPrivateEditor.putString(keyValue, strValue);
		// commit writes to disk synchronously before returning, so the value is persisted once
		// putValue returns, provided the write succeeds.
		prefsPrivateEditor.commit();
	}
}

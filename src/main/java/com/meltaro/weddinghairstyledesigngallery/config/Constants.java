/*
 * App-wide constants; APP_NAME also forms the SharedPreferences file name in Preferences.
 */
package com.meltaro.weddinghairstyledesigngallery.config;

public class Constants {
	public static final String APP_NAME = "Wedding Hairstyle Design Gallery";
	public static final String CRASH_REPORT_EMAIL_ID = "crash-reports@mail.example";
	public static final boolean DEBUG = true;
}

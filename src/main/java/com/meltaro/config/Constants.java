package com.meltaro.config;

/**
 * Constants class consists all constants which is used throughout application
 */
public class Constants {

	// ------------------------------- constants -----------------------------
	public static final String APP_NAME = "Wedding Hairstyle Design";
	/**
	 * Compile-time constant, so its value is inlined into code that reads it; recompile those
	 * classes after changing it.
	 */
	public static final boolean DEBUG = true;
	public static final String CRASH_REPORT_EMAIL_ID = "crashreports@mail.example";
	
}

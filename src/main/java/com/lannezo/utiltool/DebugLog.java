package com.lannezo.utiltool;

import android.content.Context;
import android.util.Log;

public class DebugLog {

	/**
	 * Logs message at info level under one fixed tag, whatever context is.
	 */
	public static  void log(Context context,String message){
		Log.i("oppoprint", message);
	}
}

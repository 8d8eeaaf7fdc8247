package com.lannezo.utiltool;

import android.content.Context;
import android.util.Log;

public class DebugLog {

	/**
	 * Logs s at info level under one fixed tag, whatever c is.
	 */
	public static  void log(Context c,String s){
		Log.i("oppoprint", s);
	}
}

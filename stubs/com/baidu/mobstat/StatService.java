/*
 * Stand-in for Baidu's analytics SDK (com.baidu.mobstat), which no registry here serves.
 * It keeps only the two calls MainActivity makes and sends nothing: each call is only logged.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void onResume(Context context) {
		Log.d("StatService", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("StatService", "onPause " + context.getClass().getSimpleName());
	}
}

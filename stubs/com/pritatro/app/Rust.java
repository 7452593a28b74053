/*
 * Stand-in for the native core's Java face. The Rust core can't run here, so each call that would
 * cross into it is logged instead.
 */
package com.pritatro.app;

import android.util.Log;

public final class Rust {
	private static final String TAG = Logger.Companion.buildTag("Rust");

	public static void ipc(int webViewId, String url, String message) {
		Log.i(TAG, "ipc webView=" + webViewId + " url=" + url + " message=" + message);
	}

	public static void onEval(int webViewId, int id, String result) {
		Log.i(TAG, "onEval webView=" + webViewId + " id=" + id + " result=" + result);
	}
}

package com.pritatro.app;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

/**
 * Work MainActivity defers. 20: registers the activity as the PritaTroAndroid bridge on the first
 * WebView under `rootView`, or tries again after 50 ms while there is none; 3: scans the picked book
 * folder off the UI thread and stores the result for takeFolderPickResult.
 */
public final class DeferredTask implements Runnable {
	public final int action;
	public final MainActivity activity;
	public final View rootView;
	public final Uri treeUri;
	public final int generation;

	public DeferredTask(int action, MainActivity activity, View rootView) {
		this.action = action;
		this.activity = activity;
		this.rootView = rootView;
		this.treeUri = null;
		this.generation = 0;
	}

	public DeferredTask(MainActivity activity, Uri treeUri, int generation, int action) {
		this.action = action;
		this.activity = activity;
		this.rootView = null;
		this.treeUri = treeUri;
		this.generation = generation;
	}

	@Override
	public final void run() {
		switch (action) {
			case 20: {
				WebView webView = MainActivity.findWebView(rootView);
				if (webView != null) {
					webView.addJavascriptInterface(activity, "PritaTroAndroid");
				} else {
					rootView.postDelayed(this, 50L);
				}
			} break;

			default:
			try {
				activity.folderPickResult = activity.scanBookFolder(treeUri, generation).toString();
			} catch (Throwable e) {
				activity.folderPickResult = PickerLaunchTask.folderError(generation, e);
			}
			break;
		}
	}
}

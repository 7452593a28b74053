package com.pritatro.app;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the URL of the page now loading, which Ipc sends with each page message. */
public final class RustWebViewClient extends WebViewClient {
	public volatile String ipcSource;

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ipcSource = url;
		super.onPageStarted(view, url, favicon);
	}
}

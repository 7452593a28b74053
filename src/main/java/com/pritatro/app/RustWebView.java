package com.pritatro.app;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** The page's web view; the native core loads pages and runs scripts through it. */
public final class RustWebView extends WebView {
	public final int id;

	public RustWebView(Context context) {
		super(context);
		this.id = View.generateViewId();
		setId(id);
	}

	public int getWebViewId() {
		return id;
	}

	public void loadUrlMainThread(String url) {
		post(new WebViewLoadTask(this, url, 1));
	}

	public void loadHTMLMainThread(String html) {
		post(new WebViewLoadTask(this, html, 0));
	}

	public void evalScript(final int id, final String script) {
		post(() -> evaluateJavascript(script, new EvalResultCallback(this, id)));
	}
}

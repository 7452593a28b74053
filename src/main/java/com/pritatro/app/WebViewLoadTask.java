package com.pritatro.app;

/**
A [Runnable] that loads `data` into a {@link RustWebView}.

@param action  0: load `data` as HTML, otherwise: load `data` as a URL
*/
public final
class WebViewLoadTask implements Runnable {
	public final int action;
	public final RustWebView webView;
	public final String data;

	public WebViewLoadTask(final RustWebView webView, final String data, final int action) {
		this.action  = action;
		this.webView = webView;
		this.data    = data;
	}

	@Override
	public void run() {
		switch(action) {
			// With a null base URL the HTML loads as about:blank. Any nonzero action treats data
			// as a URL.
			case 0: webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null); break;
			default: webView.loadUrl(data); break;
		}
	}//run
}

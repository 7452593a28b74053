/*
 * Forwards each non-null message that page script posts to Rust, together with the web view's id
 * and the client's ipcSource. Null messages are dropped.
 */
package com.pritatro.app;

import android.webkit.JavascriptInterface;

public final class Ipc {
    public final RustWebView webView;
    public final RustWebViewClient webViewClient;

    public Ipc(RustWebView webView, RustWebViewClient webViewClient) {
        this.webView = webView;
        this.webViewClient = webViewClient;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        if (message != null) {
            Rust.ipc(this.webView.getWebViewId(), this.webViewClient.ipcSource, message);
        }
    }
}

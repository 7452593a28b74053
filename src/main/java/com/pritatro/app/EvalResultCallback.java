/*
 * Forwards a script evaluation's string result to Rust.onEval, together with the web view's id and
 * the sender ID.
 */
package com.pritatro.app;

import android.webkit.ValueCallback;

import java.util.Objects;

public final
class EvalResultCallback implements ValueCallback<String> {

/** evaluate-result's sender `ID` */
public final int ID;

public final RustWebView webView;

public EvalResultCallback(RustWebView webView, final int ID) {
	this.webView = webView; this.ID = ID;
}

@Override
public void onReceiveValue(final String result) {
	// A null result throws here and never reaches Rust.
	Rust.onEval(webView.id, ID, Objects.requireNonNull(result));
}

}

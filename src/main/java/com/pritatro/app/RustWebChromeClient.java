/*
 * Hides and shows the status bar on SDK 30 and up by passing each call straight to the platform
 * WindowInsetsController it was built with. The decor view wrapper is kept but never used here.
 */
package com.pritatro.app;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/** Shows the page's alert, confirm and prompt as dialogs and answers the page from them. */
public final class RustWebChromeClient extends WebChromeClient {
	public final Context context;

	public RustWebChromeClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		new AlertDialog.Builder(context).setMessage(message)
			.setPositiveButton(android.R.string.ok, new JsResultClickListener(result, 0))
			.setOnCancelListener(new JsResultCancelListener(result, 0))
			.show();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		new AlertDialog.Builder(context).setMessage(message)
			.setPositiveButton(android.R.string.ok, new JsResultClickListener(result, 2))
			.setNegativeButton(android.R.string.cancel, new JsResultClickListener(result, 1))
			.setOnCancelListener(new JsResultCancelListener(result, 1))
			.show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		EditText input = new EditText(context);
		input.setText(defaultValue);
		new AlertDialog.Builder(context).setMessage(message).setView(input)
			.setPositiveButton(android.R.string.ok, new PromptConfirmListener(input, result))
			.setNegativeButton(android.R.string.cancel, new JsResultClickListener(result, 3))
			.setOnCancelListener(new JsResultCancelListener(result, 3))
			.show();
		return true;
	}
}

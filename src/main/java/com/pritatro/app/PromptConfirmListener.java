package com.pritatro.app;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
A {@link DialogInterface.OnClickListener} for the prompt dialog.

This listener calls {@link JsPromptResult#confirm(String)} with the trimmed {@link EditText#getText()}
*/
public final
class PromptConfirmListener implements DialogInterface.OnClickListener {

public final EditText input;
public final JsPromptResult result;

public PromptConfirmListener(final EditText input, final JsPromptResult result) {
	this.input = input; this.result = result;
}

@Override
public void onClick(final DialogInterface dialog, int which) {
	// The dialog is dismissed before confirming, so input that is empty or only spaces confirms an
	// empty string.
	dialog.dismiss();
	// trims characters up to and including ' ' from both ends
	result.confirm(input.getText().toString().trim());
}

}

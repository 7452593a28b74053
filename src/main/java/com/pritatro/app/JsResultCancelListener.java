/*
 * When the dialog is cancelled, it is dismissed and the pending JavaScript result is cancelled;
 * action only decides whether result is first cast to JsPromptResult.
 */
package com.pritatro.app;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

/** 0: cancel 1: cancel otherwise: cancel `result` as a {@link JsPromptResult}*/
public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
	public final int action;
	public final JsResult result;
	
	public JsResultCancelListener(final JsResult result, final int action) {
		this.action = action;
		this.result = result;
	}
	
	@Override
	public void onCancel(final DialogInterface dialog) {
		switch(action) {
			case 0:
			dialog.dismiss();
			result.cancel();
			break;
			
			case 1:
			dialog.dismiss();
			result.cancel();
			break;
			
			// This branch requires result to be a JsPromptResult, or the cast throws
			// ClassCastException.
			default:
			dialog.dismiss();
			((JsPromptResult)result).cancel();
			break;
		}
	}
}

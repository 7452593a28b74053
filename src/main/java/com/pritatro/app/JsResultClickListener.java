/*
 * On a button click, the dialog is dismissed and the pending JavaScript result is confirmed or
 * cancelled, depending on the action set at construction; the pressed button is ignored.
 */
package com.pritatro.app;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

/** 0: confirm, 1: cancel, 2: confirm, otherwise: cancel `result` as a {@link JsPromptResult}*/
public final class JsResultClickListener implements DialogInterface.OnClickListener {
	public final int action;
	public final JsResult result;
	
	public JsResultClickListener(final JsResult result, final int action) {
		this.action = action;
		this.result = result;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch(action) {
			case 0:
			dialog.dismiss();
			result.confirm();
			break;
			
			case 1:
			dialog.dismiss();
			result.cancel();
			break;
			
			case 2:
			dialog.dismiss();
			result.confirm();
			
			break;
			
			// Any action other than 0 to 2, including negative ones, requires result to be a
			// JsPromptResult, or the cast throws ClassCastException.
			default:
			dialog.dismiss();
			((JsPromptResult)result).cancel();
			break;
		}
	}
}

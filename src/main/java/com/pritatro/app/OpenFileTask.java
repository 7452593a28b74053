/*
 * Launches the document picker for any openable file under request code 51736, allowing several
 * picks when allowMultiple is set; if launching throws, an error string keyed by tag is stored on
 * the activity.
 */
package com.pritatro.app;

import android.content.Intent;

/**
 * Opens the document picker; on failure sets `activity.{resourcePickResult, resourcePickRequest}`
 *
 */
public final class OpenFileTask implements Runnable {
	public final MainActivity activity;
	public final int tag;
	public final boolean allowMultiple;
	
	public OpenFileTask(final MainActivity activity, final int tag, final boolean allowMultiple) {
		this.activity = activity;
		this.tag = tag;
		this.allowMultiple = allowMultiple;
	}//constructor
	
	@Override
	public final void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
			activity.startActivityForResult(intent, 51736);
		} catch(Throwable e) {
			String message = e.getMessage();
			
			// For tag 7 and message "boom", this stores "7\n__ERROR__:boom"; a null message falls
			// back to the exception's class name.
			activity.resourcePickResult = tag + "\n__ERROR__:"
				+ (message != null ? message: e.getClass().getName());
		
		/**
		 * clear the pending pick request
		 */
			activity.resourcePickRequest = 0;
		}
	}//run
}

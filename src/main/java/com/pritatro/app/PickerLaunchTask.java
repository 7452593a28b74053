package com.pritatro.app;

import android.content.Intent;

import org.json.JSONException;

/**
 * Opens a picker for MainActivity: kind 2 books (request 51733), 1 a book folder (51734), 0 fonts
 * (51735). A launch that throws stores its error where the take call finds it and resets the request.
 */
public final class PickerLaunchTask implements Runnable {
	public final MainActivity activity;
	public final int generation;
	public final int kind;

	public PickerLaunchTask(final MainActivity activity, final int generation, final int kind) {
		this.activity = activity;
		this.generation = generation;
		this.kind = kind;
	}

	@Override
	public final void run() {
		try {
			if (kind == 1) {
				activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 51734);
				return;
			}
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			activity.startActivityForResult(intent, kind == 2 ? 51733 : 51735);
		} catch (Throwable e) {
			String message = e.getMessage();
			String error = generation + "\n__ERROR__:" + (message != null ? message : e.getClass().getName());
			switch (kind) {
				case 2:
				activity.bookPickResult = error;
				activity.bookPickRequest = 0;
				break;

				case 1:
				activity.folderPickResult = folderError(generation, e);
				activity.folderPickRequest = 0;
				break;

				default:
				activity.fontPickResult = error;
				activity.fontPickRequest = 0;
				break;
			}
		}
	}

	/** {"generation": n, "status": "error", "message": ...} as JSON text. */
	public static String folderError(int generation, Throwable e) {
		String message = e.getMessage();
		try {
			return MainActivity.statusJson(generation, "error").put("message", message != null ? message : e.getClass().getName()).toString();
		} catch (JSONException unreachable) {
			// put only throws for a null name or a number that isn't finite
			throw new AssertionError(unreachable);
		}
	}
}

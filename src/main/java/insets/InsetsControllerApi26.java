package insets;

import android.view.Window;

import util.DecorViewWrapper;

/** SDK 26 to 29: the status bar is hidden and shown by the same flags as below 26. */
public final class InsetsControllerApi26 extends InsetsControllerLegacy {
	public InsetsControllerApi26(Window window, DecorViewWrapper decorView) {
		super(window, decorView);
	}
}

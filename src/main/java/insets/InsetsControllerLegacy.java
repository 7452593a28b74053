/*
 * Hides and shows the status bar before SDK 26 by setting and clearing system UI flags on the
 * decor view and on the window. InsetsControllerApi26 reuses this code unchanged.
 */
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import controller.InsetsController;
import util.DecorViewWrapper;

/** Below SDK 26: the status bar is hidden and shown through the decor view's and window's flags. */
public class InsetsControllerLegacy implements InsetsController {
	public final Window window;
	public final DecorViewWrapper decorView;

	public InsetsControllerLegacy(Window window, DecorViewWrapper decorView) {
		this.window = window;
		this.decorView = decorView;
	}

	@Override
	public void prepareHide() {
		decorView.addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void hide() {
		decorView.addFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Override
	public void show(int types) {
		// Only bit 1 counts, so show(2) does nothing and show(3) clears the flags. Both the decor
		// view flag and the window's FLAG_FULLSCREEN are cleared, since either one keeps the bar
		// hidden.
		if ((types & 1) != 0) {
			decorView.clearFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}

package util;

import android.view.View;

/** Sets and clears the decor view's system UI visibility flags. */
public final class DecorViewWrapper {
	public final View view;

	public DecorViewWrapper(View view) {
		this.view = view;
	}

	public void addFlags(int flags) {
		view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
	}

	public void clearFlags(int flags) {
		view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags);
	}
}

/* Stand-in for AndroidX core's view helper. */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
	/** Sets the view's window-insets listener. */
	public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
		view.setOnApplyWindowInsetsListener(listener);
	}
}

/* Stand-in for AndroidX core's view helper, under its shipped short name. */
package M;

import android.view.View;

public final class I_2 {
	/** Sets the view's window-insets listener. */
	public static void u(View view, View.OnApplyWindowInsetsListener listener) {
		view.setOnApplyWindowInsetsListener(listener);
	}
}

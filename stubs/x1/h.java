/* Stand-in for the Kotlin runtime's array helpers, under their shipped short name. */
package x1;

import java.util.Arrays;
import java.util.List;

public final class h {
	/** The array as a list. */
	public static List P(Object[] array) {
		return Arrays.asList(array);
	}
}

/* Stand-in for the Kotlin runtime's collection helpers, under their shipped short name. */
package x1;

import F1.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class g_2 {
	/**
	 * Joins the items with the separator, each mapped through transform when one is given. defaults
	 * is the compiled call's mask of the arguments left at their defaults: 62 leaves all but the
	 * separator so.
	 */
	public static String S(Iterable items, CharSequence separator, l_2 transform, int defaults) {
		StringBuilder joined = new StringBuilder();
		boolean first = true;
		for (Object item : items) {
			if (!first) {
				joined.append(separator);
			}
			first = false;
			joined.append(transform == null ? item : transform.d(item));
		}
		return joined.toString();
	}

	/** A new list of the first collection's items followed by the second's. */
	public static List T(Collection first, Iterable second) {
		ArrayList both = new ArrayList(first);
		for (Object item : second) {
			both.add(item);
		}
		return both;
	}
}

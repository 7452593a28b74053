/* Stand-in for the Kotlin runtime's empty list, under its shipped short name. */
package x1;

import java.util.Collections;
import java.util.List;

public final class o_2 {
	public static final List d = Collections.emptyList();
}

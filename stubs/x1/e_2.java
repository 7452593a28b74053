/* Stand-in for the Kotlin runtime's array deque, under its shipped short name. */
package x1;

import java.util.ArrayDeque;

public final class e_2 extends ArrayDeque<Object> {
}

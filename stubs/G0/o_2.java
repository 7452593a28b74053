/* Stand-in for the Kotlin runtime's char comparison, under its shipped short name. */
package G0;

public final class o_2 {
	/** Whether the two chars are equal, optionally ignoring case. */
	public static boolean k(char first, char second, boolean ignoreCase) {
		if (first == second) {
			return true;
		}
		return ignoreCase && (Character.toUpperCase(first) == Character.toUpperCase(second)
			|| Character.toLowerCase(first) == Character.toLowerCase(second));
	}
}

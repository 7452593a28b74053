/* Stand-in for the Kotlin runtime's string helpers, under their shipped short name. */
package N1;

public final class j_2 {
	/** Whether text starts with prefix. */
	public static boolean X(String text, String prefix) {
		return text.startsWith(prefix);
	}

	/** The part after the last delimiter, else the whole text. */
	public static String Y(String text, char delimiter) {
		return text.substring(text.lastIndexOf(delimiter) + 1);
	}
}

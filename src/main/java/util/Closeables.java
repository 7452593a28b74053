package util;

public final class Closeables {
	/** Closes the resource; whatever the close throws goes to the caller. */
	public static void close(AutoCloseable closeable) throws Exception {
		closeable.close();
	}
}

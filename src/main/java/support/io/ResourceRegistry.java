/*
 * Holds a closed flag visible across threads, an object pool, and an insertion-ordered raw map and
 * set, with a helper that closes a resource and rethrows any failure unchecked.
 */
package support.io;

import util.Closeables;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import pool.ObjectPool;

public final class ResourceRegistry {
public volatile boolean
closed;
public final ObjectPool
pool           = new ObjectPool(22);
public final LinkedHashMap
map            = new LinkedHashMap<>();
public final LinkedHashSet
set            = new LinkedHashSet<>();

public static void closeUnchecked(final AutoCloseable s) {
	// A null resource is skipped.
	if(s!=null) try {
		Closeables.close(s);
	} catch(Exception e) {
		throw new RuntimeException(e);
	}
}

}//class

package pool;

/** A pool that holds up to `capacity` objects. */
public final class ObjectPool {
	public final int capacity;

	public ObjectPool(int capacity) {
		this.capacity = capacity;
	}
}

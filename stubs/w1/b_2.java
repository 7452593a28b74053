/* Stand-in for the Kotlin runtime's pair, under its shipped short name. */
package w1;

public final class b_2 {
	public final Object d;
	public final Object e;

	public b_2(Object first, Object second) {
		this.d = first;
		this.e = second;
	}
}

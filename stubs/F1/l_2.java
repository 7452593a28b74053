/* Stand-in for the Kotlin runtime's one-argument function type, under its shipped short name. */
package F1;

public interface l_2 {
	Object d(Object argument);
}

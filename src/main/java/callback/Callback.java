package callback;

/** A callback the native core sets on the activity; see {@link handler.CallbackHandler}. */
public interface Callback {
}

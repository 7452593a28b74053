package handler;

import callback.Callback;

/** A {@link Callback} that takes a value. */
public interface CallbackHandler extends Callback {
	void handle(Object value);
}

package controller;

/** Hides and shows the window's system bars. */
public interface InsetsController {
	/** Lets hidden bars come back for a while with a swipe from the edge. */
	void prepareHide();

	/** Hides the status bar. */
	void hide();

	/** Shows the bars of the given types; 1 is the status bars. */
	void show(int types);
}

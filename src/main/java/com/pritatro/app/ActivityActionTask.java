package com.pritatro.app;

/**
@param action 0: request apply insets on the content view, otherwise: move the task to back
*/
public final class ActivityActionTask implements Runnable {
	public final int action;
	public final MainActivity activity;
	
	public ActivityActionTask(final MainActivity activity, final int action) {this.action=action; this.activity=activity;}
	
	@Override
	public final void run() {
		switch(action) {
			case 0:
			activity.findViewById(android.R.id.content).requestApplyInsets();
			break;
				
			default:
			// Any nonzero action lands here. Passing true lets the task move back even when this
			// activity is not its root.
			activity.moveTaskToBack(true);
			break;
		}
	}
}

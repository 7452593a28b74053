package com.pritatro.app;

import callback.Callback;
import handler.CallbackHandler;
import result.ResultCallback;
import result.ResultData;

import java.util.Map;

/*
@param CaseID      0: permission request result, otherwise: activity result

It hands the result to the matching callback of the activity, if one is set
*/
public final
class PermissionResultCallback implements ResultCallback {
	public final int CaseID;
	public final WryActivity activity;
	
	public PermissionResultCallback(final WryActivity activity, final int switchCase) {
		CaseID = switchCase;
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object result) {
		// Case 0 needs a Map<String, Boolean> and other cases need a ResultData. Any other type
		// throws ClassCastException.
		switch(CaseID) {
			case 0: {
				final Map<String, Boolean> isGranted = (Map<String, Boolean>) result;
			
				// When no callback is set, the result is dropped.
				final Callback callback = activity.permissionsCallback;
				if(callback != null) {
					// true only when every requested permission was granted
					boolean allGranted = true;
					// An empty map leaves allGranted true. A null flag throws NullPointerException
					// on unboxing.
					for(final Boolean granted : isGranted.values()) {
						if(!granted) {
							allGranted = false;
							break;
						}
					}
					((CallbackHandler) callback).handle(allGranted);
				}
			}break;
			
			default: {
				final ResultData activityResult = (ResultData) result;
				final Callback callback = activity.activityResultCallback;
				if(callback != null) ((CallbackHandler) callback).handle(activityResult);
			}break;
		}
	}//onResult
}

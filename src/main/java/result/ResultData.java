package result;

import android.content.Intent;

/** An activity's result: its result code and the Intent it returned. */
public final class ResultData {
	public final int resultCode;
	public final Intent data;

	public ResultData(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.data = data;
	}
}

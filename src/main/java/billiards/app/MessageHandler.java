/*
 * Forwards every message to the activity's dispatchMessage, on the thread of the handler's looper.
 */
package billiards.app;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
	final CapcupActivity activity;
	
	MessageHandler(CapcupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.dispatchMessage(msg);
	}
}

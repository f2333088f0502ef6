package billiards.app;

import android.os.Message;
import android.view.View;

import billiards.app.core.Game;

/**
 * Hides the ad bar through the handler, then hides adBarTimer directly on the clicking thread.
 */
final class ExitButtonListener implements View.OnClickListener {
	final CapcupActivity activity;
	
	ExitButtonListener(CapcupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Message msg = new Message();
		// hide the ad bar
		msg.what = 9;
		msg.obj = Game.gameScene;
		CapcupActivity.instance.handler.sendMessage(msg);
		Game.adBarTimer.hide();
	}
}

/*
 * Answers the callbacks passed to the chartboost object in CapcupActivity.onCreate by logging each
 * one under the ChartBoost tag. The boolean overrides a, b and f always return true after logging.
 * The void overrides c, d, e, g, h and i also show a short toast. The toasts use
 * CapcupActivity.instance as their context rather than the stored field, which works because
 * onCreate sets instance before registering this listener.
 */
package billiards.app;

import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.q;

final class ChartboostListener extends q {
	final CapcupActivity activity;

	ChartboostListener(CapcupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean a() {
		Log.i("ChartBoost", "SHOULD REQUEST INSTERSTITIAL?");
		return true;
	}

	@Override
	public final boolean b() {
		Log.i("ChartBoost", "SHOULD DISPLAY INTERSTITIAL?");
		return true;
	}

	@Override
	public final void c() {
		Log.i("ChartBoost", "INTERSTITIAL REQUEST FAILED");
		Toast.makeText(CapcupActivity.instance, "Interstitial Load Failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void d() {
		Log.i("ChartBoost", "INSTERSTITIAL CLOSED");
		Toast.makeText(CapcupActivity.instance, "Closed Interstitial", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void e() {
		Log.i("ChartBoost", "DID CLICK INTERSTITIAL");
		Toast.makeText(CapcupActivity.instance, "Clicked Interstitial", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final boolean f() {
		Log.i("ChartBoost", "SHOULD DISPLAY MORE APPS?");
		return true;
	}

	@Override
	public final void g() {
		Log.i("ChartBoost", "MORE APPS REQUEST FAILED");
		Toast.makeText(CapcupActivity.instance, "More Apps Load Failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void h() {
		Log.i("ChartBoost", "MORE APPS CLOSED");
		Toast.makeText(CapcupActivity.instance, "Closed More Apps", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void i() {
		Log.i("ChartBoost", "MORE APPS CLICKED");
		Toast.makeText(CapcupActivity.instance, "Clicked More Apps", Toast.LENGTH_SHORT).show();
	}
}

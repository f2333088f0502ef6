// Stand-in for the Chartboost SDK's session: no ad server answers, so every request is reported failed and no ad is shown.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class n {
	private static n instance;

	private final Handler main = new Handler(Looper.getMainLooper());
	private q delegate;
	private String appId, signature;

	private n() {
	}

	public static synchronized n a(Context context) {
		if (instance == null)
			instance = new n();
		return instance;
	}

	public void a(q delegate) {
		this.delegate = delegate;
	}

	public void a(String appId) {
		this.appId = appId;
	}

	public void b(String signature) {
		this.signature = signature;
	}

	public void d() {
		Log.i("Chartboost", "session " + appId + (signature == null ? " unsigned" : " signed") + " started; no ad server here");
	}

	/** Interstitial: the delegate is asked on the main thread, as the SDK does, and the request fails. */
	public void e() {
		main.post(new Runnable() {
			public void run() {
				if (delegate != null && delegate.a())
					delegate.c();
			}
		});
	}

	/** More apps: asked and failed in the same way. */
	public void f() {
		main.post(new Runnable() {
			public void run() {
				if (delegate != null && delegate.f())
					delegate.g();
			}
		});
	}
}

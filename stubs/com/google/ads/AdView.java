// Stand-in for the legacy AdMob SDK's AdView: a plain banner-sized grey strip with the word "Ad"; no ad is loaded.
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a grey banner-sized strip labelled Ad; unlike the AdMob SDK, loadAd fetches and shows
 * nothing here.
 */
public class AdView extends View {
	private final AdSize size;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.GRAY);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(size.width * dp), widthSpec),
				resolveSize(Math.round(size.height * dp), heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setTextSize(getHeight() / 2F);
		canvas.drawText("Ad", getWidth() / 2F, (getHeight() - paint.ascent() - paint.descent()) / 2F, paint);
	}
}

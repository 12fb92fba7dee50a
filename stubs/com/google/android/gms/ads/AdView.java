// Stand-in for the Google Mobile Ads SDK's AdView: a banner that measures to its AdSize (a smart banner:
// full width x 50 dp) and shows nothing. loadAd goes to no network: it answers later on the main thread,
// onAdFailedToLoad(1) without an ad unit id, else onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;
	private AdListener listener;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) {
				return;
			}
			// The SDK throws IllegalStateException without an ad unit ID; this stub reports error
			// 1.
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onAdFailedToLoad(1);
			} else {
				listener.onAdLoaded();
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.width == -1 ? MeasureSpec.getSize(widthMeasureSpec)
				: Math.round(adSize.width * density);
		int height = Math.round((adSize.height == -2 ? 50 : adSize.height) * density);
		setMeasuredDimension(width, height);
	}
}

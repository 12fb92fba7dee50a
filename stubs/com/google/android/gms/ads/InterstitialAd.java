// Stand-in for the Google Mobile Ads SDK's InterstitialAd. loadAd goes to no network: it answers later on
// the main thread, onAdFailedToLoad(1) without an ad unit id, else onAdLoaded. show() of a loaded ad
// opens it and dismisses it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			// Without an ad unit ID the SDK throws; here, error 1.
			loaded = adUnitId != null && !adUnitId.isEmpty();
			if (listener == null) {
				return;
			}
			if (loaded) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(1);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}

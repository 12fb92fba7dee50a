/*
 * Turns an interstitial ad's callbacks into status events on its AdmobContext. Each override first
 * runs the superclass callback. It then dispatches a code that names the event, with the level
 * AD_ADMOB_LEVEL. A failed load sends the error code as text instead.
 */
package so.cuo.platform.admob;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {
	private AdmobContext context;

	public InterstitialAdListener(AdmobContext context) {
		this.context = context;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		context.dispatchStatusEventAsync("onInterstitialDismiss",
				"AD_ADMOB_LEVEL");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// Appending "" turns the error code into the level text, so code 1 arrives as
		// "onInterstitialFailedReceive 1".
		context.dispatchStatusEventAsync("onInterstitialFailedReceive",
				errorCode + "");
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		context.dispatchStatusEventAsync("onInterstitialLeaveApplication",
				"AD_ADMOB_LEVEL");
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		context.dispatchStatusEventAsync("onInterstitialReceive",
				"AD_ADMOB_LEVEL");
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		context.dispatchStatusEventAsync("onInterstitialPresent",
				"AD_ADMOB_LEVEL");
	}
}

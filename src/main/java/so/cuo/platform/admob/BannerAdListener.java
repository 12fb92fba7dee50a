/*
 * Relays banner ad events to ActionScript as status events. The static fields record the placement
 * chosen by the latest ShowBanner or ShowBannerAbsolute call. When the first ad loads after
 * InitBanner, the banner is placed again from that record. On each load, the banner's pixel size
 * is reported after a short delay.
 */
package so.cuo.platform.admob;

import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

import so.cuo.platform.admob.fun.ShowBanner;

public class BannerAdListener extends AdListener {
	/**
	 * isFirstShow is set true by InitBanner and cleared after the first load. isABS selects the
	 * absolute layout. adPosition is the 1 to 9 code for getRelationParams, and adx and ady are
	 * pixel offsets.
	 */
	public static boolean isFirstShow = true;
	public static boolean isABS;
	public static int adPosition;
	public static int adx;
	public static int ady;
	private AdmobContext context;

	public BannerAdListener(AdmobContext context) {
		this.context = context;
	}

	/**
	 * Acts only on the first load. It calls removeBanner first so that neither the banner nor its
	 * layout has a parent, then adds the banner to the recorded layout and that layout full-size
	 * to the activity.
	 */
	private void updateBanner() {
		if (isFirstShow) {
			if (isABS) {
				RelativeLayout.LayoutParams matchparent = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, adx, ady);
				context.removeBanner();
				context.absoluteLayout.addView(context.adView, params);
				context.getActivity().addContentView(context.absoluteLayout,
						matchparent);
			} else {
				RelativeLayout.LayoutParams matchparent = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				context.removeBanner();
				context.relativeLayout.addView(context.adView,
						ShowBanner.getRelationParams(adPosition));
				context.getActivity().addContentView(context.relativeLayout,
						matchparent);
			}
			isFirstShow = false;
		}
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		context.dispatchStatusEventAsync("onBannerDismiss", "AD_ADMOB_LEVEL");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// The error code is sent as a decimal string, for example 3 becomes "3".
		context.dispatchStatusEventAsync("onBannerFailedReceive", errorCode + "");
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		context.dispatchStatusEventAsync("onBannerLeaveApplication",
				"AD_ADMOB_LEVEL");
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		updateBanner();
		final Timer timer = new Timer();
		// The view is captured in a final local so the task reports the view that loaded, even if
		// InitBanner replaces context.adView in the meantime.
		final AdView adView = context.adView;
		TimerTask task = new TimerTask() {
			public void run() {
				// The timer runs this task once after 300 ms. Cancelling it here ends the timer's
				// thread.
				timer.cancel();
				// The size is read after the delay because a view reports 0 width and height until
				// it is laid out. A 320 by 50 banner gives "320_50".
				String size = adView.getWidth() + "_" + adView.getHeight();
				context.dispatchStatusEventAsync("onBannerReceive", size);
			}
		};
		timer.schedule(task, 300L);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		context.dispatchStatusEventAsync("onBannerPresent", "AD_ADMOB_LEVEL");
	}
}

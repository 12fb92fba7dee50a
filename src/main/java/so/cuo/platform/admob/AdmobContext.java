/*
 * Serves as the native-extension context that ActionScript talks to. getFunctions maps each
 * callable name to a function object, and those objects share the ad state held in this context's
 * public fields. The banner view is placed inside either a relative or an absolute layout laid
 * over the activity content, and removeBanner takes both back out. dispose releases the banner and
 * the interstitial.
 */
package so.cuo.platform.admob;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.admob.fun.CacheInterstitial;
import so.cuo.platform.admob.fun.GetScreenSize;
import so.cuo.platform.admob.fun.HideBanner;
import so.cuo.platform.admob.fun.InitBanner;
import so.cuo.platform.admob.fun.InitInterstitial;
import so.cuo.platform.admob.fun.IsInterstitialReady;
import so.cuo.platform.admob.fun.ShowBanner;
import so.cuo.platform.admob.fun.ShowBannerAbsolute;
import so.cuo.platform.admob.fun.ShowInterstitial;

public class AdmobContext extends FREContext {

	public AdmobContext() {
	}

	// XORs every byte with zero, so the array comes back unchanged.
	public static byte[] init(String key, byte[] data) {
		for (int i = 0; i < data.length; i++) {
			data[i] ^= 0;
		}
		return data;
	}

	@Override
	public void dispose() {
		if (adView != null) {
			removeBanner();
			adView.setAdListener(null);
			adView.destroy();
			adView = null;
		}
		if (interstitial != null) {
			interstitial.setAdListener(null);
			interstitial = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each key is the name the ActionScript side calls; every call builds a new map with new
		// function instances.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("admobInitInterstitial", new InitInterstitial());
		functionMap.put("admobCacheInterstitial", new CacheInterstitial());
		functionMap.put("admobIsInterstitialReady",
				new IsInterstitialReady());
		functionMap.put("admobShowInterstitial", new ShowInterstitial());
		functionMap.put("admobHideBanner", new HideBanner());
		functionMap.put("admobInitBanner", new InitBanner());
		functionMap.put("admobShowBanner", new ShowBanner());
		functionMap.put("admobShowBannerAbsolute", new ShowBannerAbsolute());
		functionMap.put("getScreenSize", new GetScreenSize());

		return functionMap;
	}

	public void initialize() {
	}

	/**
	 * Pauses the banner and detaches it from whichever layout holds it, then detaches each layout
	 * from its parent. Android refuses to add a view that already has a parent, so every show path
	 * calls this before re-adding the banner and layout.
	 */
	public void removeBanner() {
		if (adView != null) {
			adView.pause();
			if (adView.getParent() != null) {
				if (relativeLayout != null) {
					relativeLayout.removeView(adView);
				}
				if (absoluteLayout != null) {
					absoluteLayout.removeView(adView);
				}
			}
			if (relativeLayout != null && relativeLayout.getParent() != null) {
				// getParent returns a ViewParent, which must be a ViewGroup to offer removeView.
				if (relativeLayout.getParent() instanceof ViewGroup) {
					ViewGroup parent = (ViewGroup) relativeLayout.getParent();
					parent.removeView(relativeLayout);
				}
			}
			if (absoluteLayout != null && absoluteLayout.getParent() != null) {
				if (absoluteLayout.getParent() instanceof ViewGroup) {
					ViewGroup parent = (ViewGroup) absoluteLayout.getParent();
					parent.removeView(absoluteLayout);
				}
			}
		}
	}

	/**
	 * Created on first use by ShowBanner and ShowBannerAbsolute, and reused afterwards.
	 */
	public RelativeLayout relativeLayout = null;
	public AbsoluteLayout absoluteLayout = null;
	/**
	 * Set by InitBanner and interstitial by InitInterstitial; the show functions expect them to be
	 * set already.
	 */
	public AdView adView = null;
	public InterstitialAd interstitial = null;
}

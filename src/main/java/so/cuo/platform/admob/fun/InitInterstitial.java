/*
 * Replaces any interstitial with a new one for the ad unit in the first argument. The old one's
 * listener is cleared so its events stop reaching ActionScript. The new ad must then be loaded
 * through CacheInterstitial.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;
import com.google.android.gms.ads.InterstitialAd;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.InterstitialAdListener;

public class InitInterstitial extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		if (context.interstitial != null) {
			context.interstitial.setAdListener(null);
			context.interstitial = null;
		}
		if (context.interstitial == null) {
			context.interstitial = new InterstitialAd(context.getActivity());
			String adUnitID = getString(args, 0);
			context.interstitial.setAdUnitId(adUnitID);
			InterstitialAdListener listener = new InterstitialAdListener(
					context);
			context.interstitial.setAdListener(listener);
		}
		return null;
	}
}

/*
 * Shows the interstitial if InitInterstitial created one. Load state isn't checked here;
 * IsInterstitialReady reports it.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;

public class ShowInterstitial extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		if (context.interstitial != null) {
			context.interstitial.show();
		}
		return null;
	}
}

/*
 * Starts loading the interstitial with a request built from the optional first argument. Does
 * nothing until InitInterstitial has created one.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;

public class CacheInterstitial extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		String params = getString(args, 0);
		super.doCall(context, args);
		if (context.interstitial != null) {
			context.interstitial.loadAd(getRequest(params));
		}
		return null;
	}
}

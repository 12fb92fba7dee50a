/*
 * Returns whether the interstitial has finished loading. Returns null, not false, when none exists
 * or the result object can't be created.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import so.cuo.platform.admob.AdmobContext;

public class IsInterstitialReady extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		try {
			if (context.interstitial != null) {
				boolean isready = context.interstitial.isLoaded();
				return FREObject.newObject(isready);
			}
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}
}

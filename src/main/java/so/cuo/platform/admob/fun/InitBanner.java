/*
 * Creates the banner view for the ad unit in the third argument, sized by the first two, and
 * replaces any earlier banner.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;

public class InitBanner extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		int width = getInt(args, 0);
		int height = getInt(args, 1);
		String adUnitID = getString(args, 2);
		AdSize adSize = null;
		// The pair -1, -2 selects a smart banner; any other pair, such as 320, 50, gives a fixed
		// size.
		if (!(width == -1 && height == -2))
			adSize = new AdSize(width, height);
		else {
			adSize = AdSize.SMART_BANNER;
		}

		// The old view is detached, silenced and destroyed before its reference is overwritten.
		if (context.adView != null) {
			context.removeBanner();
			context.adView.setAdListener(null);
			context.adView.destroy();
		}
		context.adView = new AdView(context.getActivity());

		context.adView.setAdUnitId(adUnitID);
		context.adView.setAdListener(new BannerAdListener(context));
		context.adView.setAdSize(adSize);
		// The reset makes the next loaded ad re-place the banner.
		BannerAdListener.isFirstShow = true;
		return null;
	}
}

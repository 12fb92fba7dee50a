/*
 * Places the banner at pixel offset x, y inside a full-size AbsoluteLayout over the activity
 * content and requests an ad. The flag and offsets are recorded so BannerAdListener re-places the
 * banner the same way on the first load.
 */
package so.cuo.platform.admob.fun;

import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;

public class ShowBannerAbsolute extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		int x = getInt(args, 0);
		int y = getInt(args, 1);
		String params = getString(args, 2);
		if (context.absoluteLayout == null) {
			context.absoluteLayout = new AbsoluteLayout(context.getActivity());
		}
		RelativeLayout.LayoutParams matchparent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// With x 0 and y 100, the banner's top-left corner sits 100 pixels below the layout's top
		// edge.
		AbsoluteLayout.LayoutParams adParams = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		context.removeBanner();
		context.absoluteLayout.addView(context.adView, adParams);
		context.getActivity().addContentView(context.absoluteLayout,
				matchparent);
		BannerAdListener.isABS = true;
		BannerAdListener.adx = x;
		BannerAdListener.ady = y;
		context.adView.resume();
		context.adView.loadAd(getRequest(params));
		return null;
	}
}

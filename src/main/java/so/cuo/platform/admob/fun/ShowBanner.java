/*
 * Shows the banner at one of nine fixed positions inside a full-size RelativeLayout over the
 * activity content, then requests an ad. The position is recorded for BannerAdListener, which
 * places the banner the same way when the first ad loads.
 */
package so.cuo.platform.admob.fun;

import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;

public class ShowBanner extends AdmobFun {
	/**
	 * Codes 1 to 9 map to a three by three grid read row by row. 1 is top left, 2 top centre, 3
	 * top right, 4 middle left, 5 centre, 6 middle right, 7 bottom left, 8 bottom centre and 9
	 * bottom right. Any other value, including the 0 that getInt returns for a missing argument,
	 * falls back to top centre like 2.
	 */
	public static RelativeLayout.LayoutParams getRelationParams(int type) {
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (type) {
		case 1:
			// The one-argument addRule is equivalent to passing RelativeLayout.TRUE as the other
			// cases do.
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		case 3:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			break;
		case 4:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 5:
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 6:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			break;
		case 7:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		case 8:
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		case 9:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		default:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		}
		return adParams;
	}

	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		int position = getInt(args, 0);
		String params = getString(args, 1);

		if (context.relativeLayout == null) {
			context.relativeLayout = new RelativeLayout(context.getActivity());
		}
		RelativeLayout.LayoutParams matchparent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		context.removeBanner();
		context.relativeLayout.addView(context.adView,
				getRelationParams(position));
		context.getActivity().addContentView(context.relativeLayout,
				matchparent);
		BannerAdListener.isABS = false;
		BannerAdListener.adPosition = position;
		// resume undoes the pause that removeBanner applied, before the new request is sent.
		context.adView.resume();
		context.adView.loadAd(getRequest(params));
		return null;
	}
}

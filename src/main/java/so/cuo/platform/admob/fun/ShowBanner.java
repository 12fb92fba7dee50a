package so.cuo.platform.admob.fun;

import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.BannerAdListener;

public class ShowBanner extends AdmobFun {
	public static RelativeLayout.LayoutParams getRelationParams(int type) {
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				-2, -2);
		switch (type) {
		case 1:
			adParams.addRule(10);
			adParams.addRule(9);
			break;
		case 2:
			adParams.addRule(10, -1);
			adParams.addRule(14, -1);
			break;
		case 3:
			adParams.addRule(10, -1);
			adParams.addRule(11, -1);
			break;
		case 4:
			adParams.addRule(9, -1);
			adParams.addRule(15, -1);
			break;
		case 5:
			adParams.addRule(14, -1);
			adParams.addRule(15, -1);
			break;
		case 6:
			adParams.addRule(11, -1);
			adParams.addRule(15, -1);
			break;
		case 7:
			adParams.addRule(9, -1);
			adParams.addRule(12, -1);
			break;
		case 8:
			adParams.addRule(14, -1);
			adParams.addRule(12, -1);
			break;
		case 9:
			adParams.addRule(11, -1);
			adParams.addRule(12, -1);
			break;
		default:
			adParams.addRule(10, -1);
			adParams.addRule(14, -1);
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
				-1, -1);
		context.removeBanner();
		context.relativeLayout.addView(context.adView,
				getRelationParams(position));
		context.getActivity().addContentView(context.relativeLayout,
				matchparent);
		BannerAdListener.isABS = false;
		BannerAdListener.adp = position;
		context.adView.resume();
		context.adView.loadAd(getRequest(params));
		return null;
	}
}

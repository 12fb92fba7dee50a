/*
 * Returns the default display's size to ActionScript as width_height_density. For example, a 1080
 * by 1920 pixel screen with density 3 gives "1080_1920_3.0".
 */
package so.cuo.platform.admob.fun;

import android.util.DisplayMetrics;

import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import so.cuo.platform.admob.AdmobContext;

public class GetScreenSize extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		FREObject result = null;
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			context.getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			float density = metrics.density;
			String outString = width + "_" + height + "_" + density;
			result = FREObject.newObject(outString);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
}

/*
 * Detaches the banner and its layout from the screen. The paused AdView stays in the context so a
 * show call can reattach it.
 */
package so.cuo.platform.admob.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.admob.AdmobContext;

public class HideBanner extends AdmobFun {
	@Override
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		super.doCall(context, args);
		context.removeBanner();
		return null;
	}
}

/*
 * Starts the extension for AIR: each createContext call makes a new AdmobContext and keeps the
 * latest in the static context field.
 */
package so.cuo.platform.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdmobExtension implements FREExtension {
	public static AdmobContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new AdmobContext();
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}

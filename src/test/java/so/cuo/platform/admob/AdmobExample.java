package so.cuo.platform.admob;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays AIR's part and no more, then calls the functions by name as an app's ActionScript
 * would, printing what each returns and the status events that come back. Run: mvn test -Dtest=AdmobExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobExample {
	// AIR starts the extension: creates it and its context, and hands that context the app's Activity
	// and the listener of its status events.
	public static AdmobContext start(Activity activity, FREContext.StatusListener listener) {
		// createContext ignores its type, so an empty one serves.
		FREContext context = new AdmobExtension().createContext("");
		context.setActivity(activity);
		context.setStatusListener(listener);
		return (AdmobContext) context;
	}

	// ActionScript calls a function by name; AIR wraps each argument in an FREObject.
	public static FREObject call(FREContext context, String name, Object... args)
			throws FREWrongThreadException {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Only Integer and String arguments are handled; any other type fails the String cast
			// with a ClassCastException.
			if (args[i] instanceof Integer) {
				objects[i] = FREObject.newObject((Integer) args[i]);
			} else {
				objects[i] = FREObject.newObject((String) args[i]);
			}
		}
		// A name with no function gives null here and a NullPointerException.
		return context.getFunctions().get(name).call(context, objects);
	}

	// The app's main thread runs on: the ads answer, the views are laid out, the banner's 300 ms timer
	// fires and the status events arrive.
	public static void settle() throws InterruptedException {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// The sleep is real time: the 300 ms timer does not run on the looper's clock, so idling
		// alone would not fire it. The last idle delivers what the timer posted.
		Thread.sleep(700);
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// testDeviceID@true needs an android_id to hash.
		Settings.Secure.putString(activity.getContentResolver(), "android_id", "9774d56d682e549c");
		AdmobContext context = start(activity, (code, level) -> System.out.println("event " + code + " " + level));
		System.out.println("getScreenSize -> " + call(context, "getScreenSize"));
		System.out.println("admobInitBanner -> " + call(context, "admobInitBanner", 300, 50, "example-banner"));
		System.out.println("admobShowBanner -> " + call(context, "admobShowBanner", 8,
				"testDeviceID@true,keyword@air ads,gender@1,location@31.2_121.5"));
		settle();
		System.out.println("admobShowBannerAbsolute -> " + call(context, "admobShowBannerAbsolute", 10, 20, ""));
		settle();
		System.out.println("admobHideBanner -> " + call(context, "admobHideBanner"));
		System.out.println("admobIsInterstitialReady -> " + call(context, "admobIsInterstitialReady"));
		System.out.println("admobInitInterstitial -> " + call(context, "admobInitInterstitial", "example-interstitial"));
		System.out.println("admobCacheInterstitial -> " + call(context, "admobCacheInterstitial", "isChildApp@true"));
		settle();
		System.out.println("admobIsInterstitialReady -> " + call(context, "admobIsInterstitialReady"));
		System.out.println("admobShowInterstitial -> " + call(context, "admobShowInterstitial"));
		settle();
		System.out.println("admobIsInterstitialReady -> " + call(context, "admobIsInterstitialReady"));
		context.dispose();
	}
}

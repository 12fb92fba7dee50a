/*
 * Tests AdmobContext under Robolectric the way ActionScript would use it. Each test builds a fresh
 * Activity and starts a context through AdmobExample.start, then calls its functions by name
 * through call(). settle() runs the main looper so the stub ads answer and the posted status
 * events arrive. The tests then compare the events list, where each entry is "code level", or look
 * at the views the context attached to the Activity's content frame.
 */
package so.cuo.platform.admob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.cuo.platform.admob.AdmobExample.call;
import static so.cuo.platform.admob.AdmobExample.settle;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdmobContextTest {
	/**
	 * Holds the status events in arrival order. JUnit makes a new test instance for each test, so
	 * the list starts empty every time.
	 */
	private final List<String> events = new ArrayList<String>();
	private Activity activity;
	private AdmobContext context;

	@Before
	public void start() {
		// setup() takes the Activity through create, start and resume, so its content frame exists
		// for the banner layouts.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Besides creating the context, start hands it this Activity and a listener that records
		// each event.
		context = AdmobExample.start(activity, (code, level) -> events.add(code + " " + level));
	}

	/**
	 * The Activity's content frame is where the tests expect the banner's layouts to be attached.
	 */
	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void startKeepsTheContextAndNamesTheNineFunctions() {
		assertSame(context, AdmobExtension.context);
		// These keys are the names ActionScript calls, so renaming an entry breaks those callers.
		assertEquals(new HashSet<String>(Arrays.asList("admobInitBanner", "admobShowBanner",
				"admobShowBannerAbsolute", "admobHideBanner", "admobInitInterstitial",
				"admobCacheInterstitial", "admobIsInterstitialReady", "admobShowInterstitial",
				"getScreenSize")), context.getFunctions().keySet());
	}

	@Test
	public void initBannerGivesItsSizeAndReplacesTheEarlierOne() throws Exception {
		// The arguments are width 300, height 250 and ad unit id "banner". The size comes back in
		// the event as 300_250.
		call(context, "admobInitBanner", 300, 250, "banner");
		AdView first = context.adView;
		call(context, "admobShowBanner", 1, "");
		settle();
		assertEquals(Arrays.asList("onBannerReceive 300_250"), events);

		// -1 x -2 is the SMART_BANNER size in the AdSize stub. The event is expected to report
		// 320_50, not the raw -1_-2.
		call(context, "admobInitBanner", -1, -2, "banner");
		assertNotSame(first, context.adView);
		// Replacing the banner must detach the earlier AdView from its parent.
		assertNull(first.getParent());
		call(context, "admobShowBanner", 1, "");
		settle();
		assertEquals("onBannerReceive 320_50", events.get(1));
		// java.util.Timer names its thread "Timer-" plus a number. The check therefore fails if a
		// timer started for either banner is still alive.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			assertFalse(thread.getName(), thread.getName().startsWith("Timer-"));
		}
	}

	@Test
	public void showBannerPlacesItAtItsPositionOverTheApp() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		// Position 9 means bottom and right, as AdmobFunTest checks through getRelationParams.
		call(context, "admobShowBanner", 9, "");
		settle();
		assertSame(context.relativeLayout, context.adView.getParent());
		assertSame(content(), context.relativeLayout.getParent());
		int[] rules = ((RelativeLayout.LayoutParams) context.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The edges can only match the content frame's size because settle() ran a layout pass.
		assertEquals(content().getWidth(), context.adView.getRight());
		assertEquals(content().getHeight(), context.adView.getBottom());
		assertFalse(BannerAdListener.isFirstShow);
	}

	@Test
	public void showBannerAbsolutePlacesItAtXY() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		// The x and y arguments are expected to become the banner's left and top, in pixels.
		call(context, "admobShowBannerAbsolute", 10, 20, "");
		settle();
		assertSame(context.absoluteLayout, context.adView.getParent());
		assertSame(content(), context.absoluteLayout.getParent());
		assertEquals(10, context.adView.getLeft());
		assertEquals(20, context.adView.getTop());
	}

	@Test
	public void hideBannerTakesItOffTheScreen() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		call(context, "admobShowBanner", 2, "");
		settle();
		// There is no settle() here: hiding is expected to take effect within the call itself.
		call(context, "admobHideBanner");
		assertNull(context.adView.getParent());
		assertNull(context.relativeLayout.getParent());
		// The content frame must end up empty, so hiding also removes the RelativeLayout, not just
		// the AdView.
		assertEquals(0, content().getChildCount());
	}

	@Test
	public void bannerEventsReachTheApp() throws Exception {
		// The listener is driven directly. Its three events are posted to the main looper in call
		// order, ahead of the failure that the banner's empty ad unit id causes once settle() runs
		// the load.
		BannerAdListener listener = new BannerAdListener(context);
		listener.onAdOpened();
		listener.onAdClosed();
		listener.onAdLeftApplication();
		call(context, "admobInitBanner", 320, 50, "");
		call(context, "admobShowBanner", 1, "");
		settle();
		assertEquals(Arrays.asList("onBannerPresent AD_ADMOB_LEVEL", "onBannerDismiss AD_ADMOB_LEVEL",
				"onBannerLeaveApplication AD_ADMOB_LEVEL", "onBannerFailedReceive 1"), events);
	}

	@Test
	public void interstitialLoadsIsReadyShowsAndIsDismissed() throws Exception {
		// Before admobInitInterstitial this function gives null rather than false.
		assertNull(call(context, "admobIsInterstitialReady"));
		call(context, "admobInitInterstitial", "interstitial");
		// The result stays false until the stub's queued load has answered.
		assertFalse(call(context, "admobIsInterstitialReady").getAsBool());
		call(context, "admobCacheInterstitial", "");
		settle();
		assertTrue(call(context, "admobIsInterstitialReady").getAsBool());
		call(context, "admobShowInterstitial");
		settle();
		// Showing uses the ad up: the stub clears its loaded flag on show.
		assertFalse(call(context, "admobIsInterstitialReady").getAsBool());
		assertEquals(Arrays.asList("onInterstitialReceive AD_ADMOB_LEVEL",
				"onInterstitialPresent AD_ADMOB_LEVEL", "onInterstitialDismiss AD_ADMOB_LEVEL"), events);
	}

	@Test
	public void interstitialWithoutAdUnitIDFailsAndLeavesApplication() throws Exception {
		call(context, "admobInitInterstitial", "");
		call(context, "admobCacheInterstitial", "");
		// This leave event is posted right away. The failed load is posted only when the stub's
		// queued load runs during settle(), so it arrives second.
		new InterstitialAdListener(context).onAdLeftApplication();
		settle();
		assertFalse(call(context, "admobIsInterstitialReady").getAsBool());
		assertEquals(Arrays.asList("onInterstitialLeaveApplication AD_ADMOB_LEVEL",
				"onInterstitialFailedReceive 1"), events);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void screenSizeIsWidthHeightDensity() throws Exception {
		assertEquals("720_1280_2.0", call(context, "getScreenSize").getAsString());
	}

	@Test
	public void disposeTakesTheBannerOffAndLetsTheAdsGo() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		call(context, "admobShowBanner", 5, "");
		call(context, "admobInitInterstitial", "interstitial");
		// There is no settle() before the checks: dispose is expected to remove the banner and
		// drop both ads within the call.
		context.dispose();
		assertNull(context.adView);
		assertNull(context.interstitial);
		assertEquals(0, content().getChildCount());
	}

	@Test
	public void disposeRightAfterALoadStillReportsThatBanner() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		call(context, "admobShowBanner", 5, "");
		// This runs the stub's queued load without the 700 ms wait in settle(). The test expects
		// onBannerReceive to arrive even though dispose comes right after.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		context.dispose();
		settle();
		assertEquals(Arrays.asList("onBannerReceive 320_50"), events);
	}

	@Test
	public void initGivesTheDataBack() {
		byte[] data = { 1, 2, 3 };
		// init is expected to hand back an array equal to the data it was given.
		assertArrayEquals(new byte[] { 1, 2, 3 }, AdmobContext.init("key", data));
	}

	@Test
	public void callsBeforeTheirInitGiveNullAndBreakNothing() throws Exception {
		// Each function called before its init is expected to return null, and settle() must then
		// show that no event was posted.
		assertNull(call(context, "admobShowBanner", 1, ""));
		assertNull(call(context, "admobShowBannerAbsolute", 1, 2, ""));
		assertNull(call(context, "admobHideBanner"));
		assertNull(call(context, "admobCacheInterstitial", ""));
		assertNull(call(context, "admobShowInterstitial"));
		settle();
		assertTrue(events.isEmpty());
	}

	@Test
	public void anArgumentOfTheWrongTypeCountsAsZeroOrNull() throws Exception {
		call(context, "admobInitBanner", 320, 50, "banner");
		// Here the position is the String "9" and the params are the Integer 5. The expected
		// layout is top-centre, the position 0 case.
		call(context, "admobShowBanner", "9", 5);
		settle();
		assertEquals(0, context.adView.getTop());
		// Equal margins on the left and right mean the banner is centred horizontally.
		assertEquals(content().getWidth() - context.adView.getRight(), context.adView.getLeft());
		assertEquals(Arrays.asList("onBannerReceive 320_50"), events);
	}

	@Test
	public void aParamsEntryWithoutAtLoadsNothing() throws Exception {
		call(context, "admobInitInterstitial", "interstitial");
		// "keyword" has no "@", so the call is expected to return null and start no load, leaving
		// no event.
		assertNull(call(context, "admobCacheInterstitial", "keyword"));
		settle();
		assertTrue(events.isEmpty());
	}
}

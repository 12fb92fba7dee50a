/*
 * Tests two helpers apart from the ad flow. ShowBanner.getRelationParams maps a position number to
 * RelativeLayout rules. CacheInterstitial.getRequest parses comma-separated key@value params into
 * an AdRequest, whose values are read through the stub's public fields. The last test covers the
 * testDeviceID@true case, which depends on the Activity's android_id.
 */
package so.cuo.platform.admob.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import so.cuo.platform.admob.AdmobExample;

@RunWith(RobolectricTestRunner.class)
public class AdmobFunTest {
	/**
	 * Counting the rules set to TRUE makes the check exact: the position must set the given verbs
	 * and no others.
	 */
	private static void assertRules(int position, int... verbs) {
		int[] rules = ShowBanner.getRelationParams(position).getRules();
		int set = 0;
		for (int rule : rules) {
			set += rule == RelativeLayout.TRUE ? 1 : 0;
		}
		assertEquals(verbs.length, set);
		for (int verb : verbs) {
			assertEquals(RelativeLayout.TRUE, rules[verb]);
		}
	}

	@Test
	public void theNinePositionsAndTheDefault() {
		int top = RelativeLayout.ALIGN_PARENT_TOP;
		int bottom = RelativeLayout.ALIGN_PARENT_BOTTOM;
		int left = RelativeLayout.ALIGN_PARENT_LEFT;
		int right = RelativeLayout.ALIGN_PARENT_RIGHT;
		int middle = RelativeLayout.CENTER_VERTICAL;
		int center = RelativeLayout.CENTER_HORIZONTAL;
		assertRules(1, top, left);
		assertRules(2, top, center);
		assertRules(3, top, right);
		assertRules(4, middle, left);
		assertRules(5, middle, center);
		assertRules(6, middle, right);
		assertRules(7, bottom, left);
		assertRules(8, bottom, center);
		assertRules(9, bottom, right);
		// Position 0 gets the same rules as 2, top and centre.
		assertRules(0, top, center);
	}

	@Test
	public void eachRequestKey() {
		// Worked input: keyword "air ads" becomes two keywords, "air" and "ads". birthday is
		// milliseconds since the epoch. location "31.5_-121.25" splits at the underscore into
		// latitude and longitude.
		AdRequest request = new CacheInterstitial().getRequest("testDeviceID@ABC,keyword@air ads,"
				+ "birthday@86400000,contentURL@http://example.com,gender@2,location@31.5_-121.25,"
				+ "isChildApp@false");
		assertEquals(Arrays.asList("ABC"), request.testDevices);
		assertEquals(Arrays.asList("air", "ads"), request.keywords);
		assertEquals(86400000L, request.birthday.getTime());
		assertEquals("http://example.com", request.contentUrl);
		assertEquals(Integer.valueOf(2), request.gender);
		assertEquals(31.5, request.location.getLatitude(), 0);
		assertEquals(-121.25, request.location.getLongitude(), 0);
		assertTrue(request.childDirected);
		// Empty params leave gender unset, so the field stays null.
		assertNull(new CacheInterstitial().getRequest("").gender);
	}

	@Test
	public void testDeviceTrueIsTheUpperCaseMd5OfTheAndroidID() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// 900150983CD24FB0D6963F7D28E17F72 is the well-known MD5 of "abc", written in upper-case
		// hex.
		Settings.Secure.putString(activity.getContentResolver(), "android_id", "abc");
		// Starting the extension makes an AdmobContext holding this Activity. The listener is null
		// because no events are read here.
		AdmobExample.start(activity, null);
		AdRequest request = new CacheInterstitial().getRequest("testDeviceID@true");
		assertEquals(Arrays.asList("90DAD17FCFF9DC007EECF3757E79146E"), request.testDevices);
	}
}

/*
 * Base for every extension function. call casts the context and runs the subclass's doCall,
 * turning any exception into a logged stack trace and a null result. The argument readers return a
 * default instead of throwing. getRequest turns a comma-separated list of key@value pairs into an
 * AdMob request, and can add a test device id made by hashing this device's ANDROID_ID.
 */
package so.cuo.platform.admob.fun;

import android.app.Activity;
import android.location.Location;
import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.android.gms.ads.AdRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import so.cuo.platform.admob.AdmobContext;
import so.cuo.platform.admob.AdmobExtension;

public abstract class AdmobFun implements FREFunction {
	/**
	 * Returns the uppercase hex MD5 of the device's ANDROID_ID. That is 32 characters, or an empty
	 * string if MD5 is unavailable.
	 */
	private static String deviceId(Activity activity) {
		return md5(
				Settings.Secure.getString(activity.getContentResolver(),
						Settings.Secure.ANDROID_ID)).toUpperCase();
	}

	private static final String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(text.getBytes());
			byte[] hash = digest.digest();
			StringBuffer buffer = new StringBuffer();
			int i = 0;
			while (i < hash.length) {
				// Masking with 0xFF maps the signed byte to 0 to 255 before formatting. The loop
				// below pads to two digits, so byte -1 gives "ff" and byte 10 gives "a", which
				// becomes "0a".
				String s = Integer.toHexString(0xFF & hash[i]);
				while (s.length() < 2)
					s = "0" + s;
				buffer.append(s);
				i++;
			}
			return buffer.toString();
		} catch (NoSuchAlgorithmException e) {
		}
		return "";
	}

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject result = null;
		try {
			AdmobContext context = (AdmobContext) freContext;
			// A ClassCastException from a foreign context, or any failure inside doCall, ends up
			// in the catch below.
			result = doCall(context, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The default does nothing and returns null, so the subclasses' super.doCall calls have no
	 * effect.
	 */
	protected FREObject doCall(AdmobContext context, FREObject[] args) {
		return null;
	}

	protected boolean getBoolean(FREObject args[], int index) {
		// An index outside the array or a null element yields false. A failed conversion is logged
		// and also yields false.
		if ((index < 0) || (index > args.length - 1) || (args[index] == null))
			return false;
		try {
			return args[index].getAsBool();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		Log.d("", "error getBoolean");
		return false;
	}

	protected int getInt(FREObject args[], int index) {
		// Same rule as getBoolean, with 0 as the fallback.
		if ((index < 0) || (index > args.length - 1) || (args[index] == null))
			return 0;
		try {
			return args[index].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		Log.d("", "error getInt");
		return 0;
	}

	protected AdRequest getRequest(String params) {
		AdRequest.Builder builder = new AdRequest.Builder();

		if ((params != null) && (!params.equals(""))) {
			String[] entries = params.split(",");
			int count = entries.length;
			for (int j = 0; j < count; j++) {
				String entry = entries[j];
				String[] pair = entry.split("@");
				String key = pair[0];
				String value = pair[1];
				if (key.equals("testDeviceID")) {
					// The value "true" means this device's hashed id. Any other value is passed on
					// as the id itself.
					if ("true".equals(value)) {
						builder.addTestDevice(deviceId(AdmobExtension.context
								.getActivity()));
					} else {
						builder.addTestDevice(value);
					}

				} else if (key.equals("keyword")) {
					String[] keywords = value.split(" ");
					for (String keyword : keywords) {
						builder.addKeyword(keyword);
					}
				} else if (key.equals("birthday")) {
					// The value is read as milliseconds since the epoch.
					builder.setBirthday(new Date(Long.parseLong(value)));
				} else if (key.equals("contentURL")) {
					builder.setContentUrl(value);
				} else if (key.equals("gender")) {
					builder.setGender(Integer.parseInt(value));
				} else if (key.equals("location")) {
					String[] coordinates = value.split("_");
					double lat = Double.parseDouble(coordinates[0]);
					double lon = Double.parseDouble(coordinates[1]);
					Location location = new Location("");
					location.setLatitude(lat);
					location.setLongitude(lon);
					builder.setLocation(location);
				} else if (key.equals("isChildApp")) {
					// The request is tagged whatever value follows the key.
					builder.tagForChildDirectedTreatment(true);

				}
			}
		}

		return builder.build();
	}

	protected String getString(FREObject[] args, int index) {
		// Missing, null or unconvertible arguments give null.
		if ((index < 0) || (index > args.length - 1) || (args[index] == null))
			return null;
		try {
			return args[index].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		Log.d("", "error getString");
		return null;
	}
}

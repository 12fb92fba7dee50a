// Stand-in for the Google Mobile Ads SDK's AdSize: a banner's size in dp; SMART_BANNER is -1 x -2.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

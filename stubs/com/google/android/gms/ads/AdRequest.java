// Stand-in for the Google Mobile Ads SDK's AdRequest: keeps what its Builder is given, readable.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * These public fields exist only so tests can read the stub. The SDK's AdRequest exposes its
 * values through getters such as getKeywords and getGender.
 */
public final class AdRequest {
	public final List<String> testDevices = new ArrayList<String>();
	public final List<String> keywords = new ArrayList<String>();
	public Date birthday;
	public String contentUrl;
	public Integer gender;
	public Location location;
	public Boolean childDirected;

	private AdRequest() {
	}

	public static final class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addTestDevice(String deviceId) {
			request.testDevices.add(deviceId);
			return this;
		}

		public Builder addKeyword(String keyword) {
			request.keywords.add(keyword);
			return this;
		}

		public Builder setBirthday(Date birthday) {
			request.birthday = birthday;
			return this;
		}

		public Builder setContentUrl(String contentUrl) {
			request.contentUrl = contentUrl;
			return this;
		}

		public Builder setGender(int gender) {
			request.gender = gender;
			return this;
		}

		public Builder setLocation(Location location) {
			request.location = location;
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			request.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}

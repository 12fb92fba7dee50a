// Stand-in for the AIR runtime's FREContext. The host's part hands in the Activity and a listener;
// dispatchStatusEventAsync delivers (code, level) to it on the main thread, as AIR delivers a StatusEvent.
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class FREContext {
	public interface StatusListener {
		void onStatus(String code, String level);
	}

	private Activity activity;
	private StatusListener listener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setStatusListener(StatusListener listener) {
		this.listener = listener;
	}

	public void dispatchStatusEventAsync(final String code, final String level) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onStatus(code, level);
			}
		});
	}
}

package com.evmemex.BadPiggiesGuide.CustomActivityGroup;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the app's ad layer, which is not rebuilt here: init gives an empty banner slot and
 * the lifecycle calls only log.
 */
public class UnifiedAdManager {
	private static final String TAG = "UnifiedAdManager";
	private final Activity mActivity;

	public UnifiedAdManager(Activity activity) {
		mActivity = activity;
	}

	public View init() {
		Log.i(TAG, "init: empty banner slot");
		return new FrameLayout(mActivity);
	}

	public void pauseAds() {
		Log.i(TAG, "pauseAds");
	}

	public void resumeAds() {
		Log.i(TAG, "resumeAds");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}

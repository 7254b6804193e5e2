package com.evmemex.BadPiggiesGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Mends two gaps of Robolectric 4.18.1 on SDK 35 that stop an ActivityGroup's children, then
 * starts MainActivity as the launcher would.
 */
public class Host {
	public static MainActivity launch() {
		// LocalActivityManager.startActivity otherwise dies in SdkSandboxActivityAuthority.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS",
				new CustomFeatureFlags((flag, value) -> false));
		// ShadowActivity answers getParent() from its own field, so copy the real parent into it.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override public void onActivityPreCreated(Activity activity, Bundle state) {
				shadowOf(activity).setParent((Activity) ReflectionHelpers.getField(activity, "mParent"));
			}
			@Override public void onActivityCreated(Activity activity, Bundle state) {}
			@Override public void onActivityStarted(Activity activity) {}
			@Override public void onActivityResumed(Activity activity) {}
			@Override public void onActivityPaused(Activity activity) {}
			@Override public void onActivityStopped(Activity activity) {}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			@Override public void onActivityDestroyed(Activity activity) {}
		});
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
}

package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.IntentFilter;
import android.widget.LinearLayout;

/**
 * Hooks that the activities call at each step of their lifecycle. The ad and analytics services
 * that would attach to the empty ones are not part of this build.
 */
public class LifecycleHelper {
	/**
	 * Keeps the application context and registers the audio receiver once per process.
	 */
	public static void onActivityCreated(Activity activity) {
		// The application context, not the activity, so the static field keeps no destroyed
		// activity alive.
		InterstitialHelperBase.appContext = activity.getApplicationContext();

		// The null check keeps later activities from registering a second receiver; tests reset it
		// to register with a new application.
		if (InterstitialHelperBase.audioReceiver == null) {
			InterstitialHelperBase.audioReceiver = new InterstitialHelperBase.AudioServiceReceiver();
			InterstitialHelperBase.appContext.registerReceiver(InterstitialHelperBase.audioReceiver, new IntentFilter(""));
		}
	}

	/**
	 * Adds the views of the given mode to the content layout; LayoutMode.NONE adds nothing.
	 */
	public static void setupContentLayout(Activity activity, LinearLayout layout, LayoutMode mode) {
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
	}

	public static void onActivityBackPressed(Activity activity) {
	}

	public static void onInterstitialStateChanged() {
	}
}

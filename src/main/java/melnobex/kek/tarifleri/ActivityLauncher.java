package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts activities through the interstitial helper, so an ad may be shown on the way.
 */
public class ActivityLauncher {
	public static void launch(final Activity activity, final Intent intent) {
		// The activity starts only when the helper runs this callback, as its AdDisplayPolicy
		// decides.
		AdsHelper.interstitialHelper.showWithCallback(activity, new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}
}

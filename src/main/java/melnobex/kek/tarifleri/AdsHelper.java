package melnobex.kek.tarifleri;

import android.preference.PreferenceManager;

/**
 * Holds the program's interstitial helper and reads the analytics setting.
 */
public class AdsHelper {
	static final InterstitialHelperBase interstitialHelper = new NoAdInterstitialHelper();

	public static boolean isAnalyticsEnabled() {
		// appContext is set by LifecycleHelper.onActivityCreated, so call this only after an
		// activity exists; unset means on.
		String key = InterstitialHelperBase.appContext.getString(R.string.analytics_preference_key);

		return PreferenceManager.getDefaultSharedPreferences(InterstitialHelperBase.appContext).getBoolean(key, true);
	}
}

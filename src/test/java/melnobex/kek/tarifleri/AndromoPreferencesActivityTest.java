/*
 * Checks that tapping the first row of the preferences list unticks the analytics checkbox, and
 * that AdsHelper.isAnalyticsEnabled then reads false.
 */
package melnobex.kek.tarifleri;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndromoPreferencesActivityTest {
	@SuppressWarnings("deprecation")
	@Test
	public void analyticsSwitchTurnsAnalyticsOff() {
		// Starting the dashboard first runs LifecycleHelper.onActivityCreated, which sets the
		// application context that AdsHelper reads.
		Robolectric.setupActivity(Dashboard_000.class);
		AndromoPreferencesActivity preferences = Robolectric.setupActivity(AndromoPreferencesActivity.class);
		// Analytics reads true while the preference has never been stored.
		assertTrue(AdsHelper.isAnalyticsEnabled());

		CheckBoxPreference analytics = (CheckBoxPreference) preferences.findPreference(preferences.getString(R.string.analytics_preference_key));
		shadowOf(preferences.getListView()).performItemClick(0);

		assertFalse(analytics.isChecked());
		assertFalse(AdsHelper.isAnalyticsEnabled());
	}
}

/*
 * Builds the preferences screen from the preferences XML; the analytics value it stores is what
 * AdsHelper.isAnalyticsEnabled reads.
 */
package melnobex.kek.tarifleri;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The preferences screen: the analytics switch.
 */
public class AndromoPreferencesActivity extends SherlockPreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This call is deprecated on PreferenceActivity, hence the suppression.
		addPreferencesFromResource(R.xml.preferences);
	}
}

package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the entry picked in the action bar's navigation list and keeps the current one selected.
 */
public class NavigationCallback implements ActionBar.OnNavigationListener {
	private final int index;
	private final Activity activity;
	private final ActionBar ab;

	public NavigationCallback(Context context, int index, Activity activity, ActionBar ab) {
		this.index = index;
		this.activity = activity;
		this.ab = ab;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Picking the current entry starts nothing, so resetting the selection to index can't
		// start anything either.
		if (itemPosition != index) {
			launchEntry(activity, itemPosition);
			// Reselect this activity's own entry, so the list shows it again when the user comes
			// back.
			ab.setSelectedNavigationItem(index);
		}

		return true;
	}

	/**
	 * Opens the entry at this position of activity_000_classes: an activity is started, any other
	 * class (a store link) is made and its runIntent called.
	 */
	static void launchEntry(Activity activity, int position) {
		// The array holds names relative to the package; a position outside it throws here,
		// outside the try.
		String className = activity.getPackageName() + "." + activity.getResources().getStringArray(R.array.activity_000_classes)[position];

		try {
			Class<?> entryClass = Class.forName(className);

			if (Activity.class.isAssignableFrom(entryClass)) {
				ActivityLauncher.launch(activity, new Intent(activity, entryClass));
			}
			else {
				// Other entries need a public no-argument constructor and a public
				// runIntent(Context); any failure is only logged.
				entryClass.getMethod("runIntent", Context.class).invoke(entryClass.newInstance(), activity);
			}
		} catch (Exception e) {
			Log.e("NavigationCallback", "Unable to open " + className, e);
		}
	}
}

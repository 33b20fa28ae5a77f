/*
 * Fills a list from the activity_000_titles array and passes each tapped row's position to
 * NavigationCallback.launchEntry, which resolves it through activity_000_classes.
 */
package melnobex.kek.tarifleri;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher screen: lists the titles of activity_000_titles and opens the one tapped.
 */
public class Dashboard_000 extends SherlockListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setListAdapter(ArrayAdapter.createFromResource(this, R.array.activity_000_titles, android.R.layout.simple_list_item_1));
		// Sets InterstitialHelperBase.appContext, which AdsHelper.isAnalyticsEnabled reads, so
		// this must run first.
		LifecycleHelper.onActivityCreated(this);
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// The position indexes activity_000_classes, so that array must follow the titles' order.
		NavigationCallback.launchEntry(this, position);
	}
}

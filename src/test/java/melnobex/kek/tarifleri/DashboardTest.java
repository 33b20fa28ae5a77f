/*
 * Checks that the dashboard shows one row per title and that a tap starts what
 * activity_000_classes names for that row: an activity for row 0 and a store link for row 1.
 */
package melnobex.kek.tarifleri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	@Test
	public void listsTheTitlesAndOpensTheTappedEntry() {
		Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
		ListView list = dashboard.getListView();
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);

		assertEquals(titles.length, list.getAdapter().getCount());
		// Checking row 7 means the array must hold at least eight titles.
		assertEquals(titles[7], list.getAdapter().getItem(7));

		shadowOf(list).performItemClick(0);
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Html24043.class.getName(), page.getComponent().getClassName());

		shadowOf(list).performItemClick(1);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Row 1's class is not an activity, so launchEntry calls its runIntent, and this market
		// link is the result.
		assertEquals("market://details?id=com.example.kek.cikolatali", store.getDataString());
	}
}

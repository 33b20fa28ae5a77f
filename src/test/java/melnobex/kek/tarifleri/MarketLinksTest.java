/*
 * Runs several Market entry classes and reads the link each one starts: market URIs by default,
 * browser URLs or a toast when nothing handles them, Amazon URIs on Amazon devices, and custom
 * store URLs.
 */
package melnobex.kek.tarifleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketLinksTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * customMarketLink is static, so it is cleared after each test to keep one test's store out of
	 * the others.
	 */
	@After
	public void noCustomMarket() {
		MarketLinks.customMarketLink = "";
	}

	private String nextLink() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return (intent != null) ? intent.getDataString() : null;
	}

	/**
	 * Registers a resolver for exactly this VIEW URI, so once checkActivities is on, only such
	 * links can start.
	 */
	private void browserTakes(String link) {
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), new ResolveInfo());
	}

	@Test
	public void googlePlayLinks() {
		new Market50727().runIntent(app);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.example.kek.cikolatali", intent.getDataString());
		// NEW_TASK is required because the links are started from the application context rather
		// than an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// No store app: the browser link, under the apps path for details and at the store root
		// for a search; with no browser either, a toast.
		shadowOf(app).checkActivities(true);
		// With activity checks on, an unresolved start throws ActivityNotFoundException, which
		// sends openLink on to its browser link.
		browserTakes("http://play.google.com/store/apps/details?id=com.example.kek.cikolatali");
		browserTakes("http://play.google.com/store/search?q=kek+tarifleri");
		new Market50727().runIntent(app);
		assertEquals("http://play.google.com/store/apps/details?id=com.example.kek.cikolatali", nextLink());
		new Market50812().runIntent(app);
		assertEquals("http://play.google.com/store/search?q=kek+tarifleri", nextLink());

		// Neither of this entry's links resolves, so openLink falls through to the toast.
		new Market50802().runIntent(app);
		assertNull(nextLink());
		assertEquals(app.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void amazonLinksOnAmazonDevices() {
		// isAmazonMarket ignores case, so lower-case amazon selects the Amazon links.
		ShadowBuild.setManufacturer("amazon");

		new Market50736().runIntent(app);
		assertEquals("amzn://apps/com.example.kek.limonlu", nextLink());

		new Market50802().runIntent(app);
		assertNull(nextLink());
		assertEquals(app.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customMarketLinks() {
		// The %s is filled with the id of a details? sublink, as the expected URL shows.
		MarketLinks.customMarketLink = "http://store.example.com/app/%s";

		new Market50736().runIntent(app);
		assertEquals("http://store.example.com/app/com.example.kek.limonlu", nextLink());

		// A search sublink names no package, so its custom link is empty and nothing starts.
		new Market50812().runIntent(app);
		assertNull(nextLink());
	}
}

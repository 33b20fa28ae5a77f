/*
 * Exercises Html24043 under Robolectric, whose shadows record the WebView's loads, history and
 * reloads, as well as every intent the application starts. Each test sets the page up, triggers
 * one behaviour and reads those records: the start URL, saved state, Back, the navigation list,
 * the menu items, load progress and links that leave the WebView.
 */
package melnobex.kek.tarifleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Html24043Test {
	private final Application app = RuntimeEnvironment.getApplication();

	private static ShadowWebView webView(Html24043 page) {
		return shadowOf(page.webView);
	}

	/**
	 * Removes and returns the oldest intent started through the application, or null if none is
	 * left, so each call consumes one.
	 */
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void loadsItsPageTheNavigationPageOrTheSavedState() {
		ActivityController<Html24043> controller = Robolectric.buildActivity(Html24043.class).setup();
		assertEquals(app.getString(R.string.Html24043_webview_content), webView(controller.get()).getLastLoadedUrl());

		// The NAVIGATION_PAGE path is appended to the page's asset folder: /limonlu.html becomes
		// the file URL below.
		Intent intent = new Intent(app, Html24043.class).putExtra("melnobex.kek.tarifleri.NAVIGATION_PAGE", "/limonlu.html");
		Html24043 navigated = Robolectric.buildActivity(Html24043.class, intent).setup().get();
		assertEquals("file:///android_asset/Html24043/limonlu.html", webView(navigated).getLastLoadedUrl());

		// Making limonlu.html the current history entry checks that the saved state, not the start
		// URL, decides what the restored activity shows.
		webView(controller.get()).pushEntryToHistory("file:///android_asset/Html24043/limonlu.html");
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		Html24043 restored = Robolectric.buildActivity(Html24043.class).setup(state).get();
		assertEquals("file:///android_asset/Html24043/limonlu.html", restored.webView.getUrl());
	}

	@Test
	public void backWalksTheWebViewHistoryFirst() {
		Html24043 page = Robolectric.setupActivity(Html24043.class);
		// With two entries, Back steps from limonlu.html to index.html, and onKeyDown reports the
		// key as consumed.
		webView(page).pushEntryToHistory("file:///android_asset/Html24043/index.html");
		webView(page).pushEntryToHistory("file:///android_asset/Html24043/limonlu.html");

		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("file:///android_asset/Html24043/index.html", page.webView.getUrl());
	}

	@Test
	public void navigationListOpensAnotherEntryAndKeepsTheCurrentOne() {
		Html24043 page = Robolectric.setupActivity(Html24043.class);

		// Reselecting the page's own entry, 0, starts nothing.
		page.getSupportActionBar().setSelectedNavigationItem(0);
		ShadowLooper.idleMainLooper();
		assertNull(nextStarted());

		// Entry 1 opens its store link, and the selection is put back to 0, the page's own entry.
		page.getSupportActionBar().setSelectedNavigationItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.example.kek.cikolatali", nextStarted().getDataString());
		assertEquals(0, page.getSupportActionBar().getSelectedNavigationIndex());
	}

	@Test
	public void menuRefreshesAndOpensAboutPreferencesAndUp() {
		Html24043 page = Robolectric.setupActivity(Html24043.class);
		page.onCreateOptionsMenu(new RoboMenu(page));

		shadowOf(page).clickMenuItem(R.id.refresh);
		assertEquals(1, webView(page).getReloadInvocations());

		shadowOf(page).clickMenuItem(R.id.about);
		TextView version = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_version);
		// The version text is about_dialog_app_version filled with the manifest's versionName,
		// which is expected to be 1.0.
		assertEquals(app.getString(R.string.about_dialog_app_version, "1.0"), version.getText().toString());

		shadowOf(page).clickMenuItem(R.id.preferences);
		assertEquals(AndromoPreferencesActivity.class.getName(), nextStarted().getComponent().getClassName());

		// Up starts Dashboard_000 with a HomeAsUp extra set to true.
		shadowOf(page).clickMenuItem(android.R.id.home);
		Intent up = nextStarted();
		assertEquals(Dashboard_000.class.getName(), up.getComponent().getClassName());
		assertTrue(up.getBooleanExtra("HomeAsUp", false));
	}

	@Test
	public void progressTakesTheRefreshItemWhileLoading() {
		Html24043 page = Robolectric.setupActivity(Html24043.class);
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);

		// Below 100 percent the refresh item carries the progress indicator as its action view; at
		// 100 the item has none.
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 40);
		assertNotNull(menu.findItem(R.id.refresh).getActionView());

		webView(page).getWebChromeClient().onProgressChanged(page.webView, 100);
		assertNull(menu.findItem(R.id.refresh).getActionView());
	}

	@Test
	public void otherSchemesAndDownloadsGoToAnAppOutside() {
		Html24043 page = Robolectric.setupActivity(Html24043.class);

		// Web links stay in the WebView: the call returns false and no intent is started.
		assertFalse(webView(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://example.com/"));
		assertNull(nextStarted());

		// A mailto link leaves as an ACTION_VIEW intent with the same URI, and the override
		// returns true.
		assertTrue(webView(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, "mailto:kek@example.com"));
		Intent mail = nextStarted();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:kek@example.com", mail.getDataString());

		// DownloadHandler forwards the download URL the same way, ignoring user agent, MIME type
		// and length.
		webView(page).getDownloadListener().onDownloadStart("http://example.com/tarif.pdf", "", "", "application/pdf", 10);
		assertEquals("http://example.com/tarif.pdf", nextStarted().getDataString());
	}
}

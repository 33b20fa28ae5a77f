package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;
import android.webkit.WebView;

/**
 * Keeps web and file links in the WebView and hands links of any other scheme to an app outside.
 */
public class WebViewClientHandler extends WebViewClient {
	private final Activity activity;

	public WebViewClientHandler(Html24043 activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();

		// Returning false lets the WebView load the URL itself; a URL with no scheme matches none
		// of these and goes outside.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
			return false;
		}

		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			// True, so the WebView does not also try to load the link.
			return true;
		} catch (ActivityNotFoundException e) {
			// No app takes the link, so the WebView keeps it.
			return false;
		}
	}
}

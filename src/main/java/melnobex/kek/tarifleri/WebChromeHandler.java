/*
 * Mirrors load progress onto the Html24043 activity: below 100 it sets showProgress and shows the
 * indicator; at 100 it clears the flag and hides it.
 */
package melnobex.kek.tarifleri;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the activity's progress indicator while a page loads.
 */
public class WebChromeHandler extends WebChromeClient {
	private final Html24043 activity;

	public WebChromeHandler(Html24043 activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.showProgress = newProgress < 100;

		if (activity.showProgress) {
			activity.showProgressIndicator();
		}
		else {
			activity.hideProgressIndicator();
		}
	}
}

/*
 * Sends each WebView download URL to whatever app handles an ACTION_VIEW intent for it, ignoring
 * user agent, disposition, MIME type and length.
 */
package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to an app outside.
 */
public class DownloadHandler implements DownloadListener {
	private final Activity activity;

	public DownloadHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

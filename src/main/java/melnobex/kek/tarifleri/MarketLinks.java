package melnobex.kek.tarifleri;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

/**
 * Helpers for the store links: which store the device uses, and opening a link.
 */
public class MarketLinks {
	/**
	 * Link template of a custom store, with %s for the package name; empty when the app uses the
	 * usual stores.
	 */
	static String customMarketLink = "";

	public static boolean isAmazonMarket() {
		// Case is ignored, so any capitalisation of the manufacturer name matches.
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean usesCustomMarket() {
		return customMarketLink.length() > 0;
	}

	/**
	 * The custom store link for the sublink's package name, or "" when it names none.
	 */
	public static String getCustomMarketLink(Context context, String sublink) {
		String packageName = extractPackageName(sublink);

		return (packageName.length() > 0) ? String.format(customMarketLink, packageName) : "";
	}

	/**
	 * The id of a details? sublink, or "" for any other sublink.
	 */
	public static String extractPackageName(String sublink) {
		// sublink must not be null; read as a market URI, "details?id=a.b" gives "a.b".
		String id = sublink.startsWith("details?") ? Uri.parse("market://" + sublink).getQueryParameter("id") : null;

		return (id != null) ? id : "";
	}

	/**
	 * Opens the market link, else the browser link, else shows a toast.
	 */
	public static void openLink(Context context, String marketLink, String browserLink) {
		try {
			startView(context, marketLink);
		} catch (ActivityNotFoundException e) {
			try {
				startView(context, browserLink);
			} catch (ActivityNotFoundException e2) {
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private static void startView(Context context, String link) {
		// NEW_TASK lets a non-activity context, such as the Application, start an activity.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

package melnobex.kek.tarifleri;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppInfo {
	/**
	 * The manifest's versionName, or "" if the package can't be read.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returned only when the package manager can't find this app's own package.
			return "";
		}
	}
}

package melnobex.kek.tarifleri;

import android.app.Activity;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.ActionBar;

/**
 * Action bar set-up and the parent activity that Up goes to.
 */
public class ActionBarUtils {
	/**
	 * The class of the activity's declared parent, or null when none is declared or it is not a
	 * class of this app.
	 */
	public static Class<?> getUpClass(Activity activity) {
		// Null when the manifest names no parent; the parent is then loaded like any other class.
		String parentName = NavUtils.getParentActivityName(activity);

		return (parentName != null) ? loadClass(parentName) : null;
	}

	/**
	 * True when the parent named by the manifest can't be loaded, so another one must be used.
	 */
	public static boolean shouldReplaceParent(String className) {
		return loadClass(className) == null;
	}

	public static void setupActionBar(ActionBar ab, boolean useLogo, boolean homeAsUp) {
		ab.setDisplayUseLogoEnabled(useLogo);
		ab.setDisplayHomeAsUpEnabled(homeAsUp);
		// Home clicks are taken only when Up is shown, so the two flags always match.
		ab.setHomeButtonEnabled(homeAsUp);
	}

	public static boolean canNavigateToDashboard() {
		// Looked up by full name, so renaming Dashboard_000 makes this false without a compile
		// error.
		return loadClass("melnobex.kek.tarifleri.Dashboard_000") != null;
	}

	private static Class<?> loadClass(String className) {
		try {
			// Class.forName also initializes the class; only a missing class gives null, other
			// errors propagate.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}

/*
 * Resolves the launcher activity from the package's launch intent instead of naming a class, so
 * the run follows whichever activity the manifest marks as launcher. It then builds that activity
 * through its full lifecycle with native graphics, draws it and lists its rows. It makes no
 * assertions; any failure comes from an exception.
 */
package melnobex.kek.tarifleri;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would, with Robolectric as the host: draws the launcher screen
 * into target/start.png and prints the titles that it lists.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window, so the decor view is laid out with a real width and
		// height before it is drawn into the bitmap.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// Expects the launcher's list under the android.R.id.list id, as a list activity such as
		// Dashboard_000 provides.
		ListAdapter titles = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		for (int i = 0; i < titles.getCount(); i++) {
			System.out.println(titles.getItem(i));
		}
	}
}

/*
 * Runs no assertions; it passes unless a step throws, and its only output is the image file.
 */
package hit.roarappz.englishsikh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import adshost.AdsHost;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: the ads stand-in first, then the launcher activity that the manifest
 * names. Once the ads have had time to load, it saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ServerSocket server = AdsHost.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// Loads the class that the launch intent names, so the test follows the manifest
			// rather than naming Four.
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
			// Thirty rounds of 100 ms give the ads thread about three seconds, idling the main
			// looper so its post reaches the list.
			for (int i = 0; i < 30; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// createBitmap throws on a zero width or height, so the decor view must already be
			// laid out by setup().
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			// The relative path resolves against the working directory, and the stream throws if
			// the target folder is missing.
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} finally {
			server.close();
		}
	}
}

/*
 * Robolectric tests of FIF, each started by lesson with the "id" and "folder" extras that Four's
 * tiles send. They check three things. The action bar has ten tabs titled "id.n", with tab
 * folder-1 selected and the WebView loading the asset id/folder.html. With no active network there
 * is no page, and retry restarts FIF with the same extras only once a network is back. Both Up and
 * Back start Four with FLAG_ACTIVITY_CLEAR_TOP.
 */
package hit.roarappz.englishsikh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FIFTest {

	/**
	 * setup() takes the activity through create, start, resume and visible, so tabs and page exist
	 * when it returns.
	 */
	static FIF lesson(int id, int folder) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FIF.class).putExtra("id", id).putExtra("folder", folder);
		return Robolectric.buildActivity(FIF.class, intent).setup().get();
	}

	@Test
	public void showsTheSetsTitlesAndLoadsTheChosenTabsPage() throws Exception {
		FIF fif = lesson(3, 4);
		ActionBar bar = fif.getActionBar();
		assertEquals(10, bar.getTabCount());
		for (int t = 1; t <= 10; t++) {
			assertEquals("3." + t, bar.getTabAt(t - 1).getText());
		}
		assertEquals(3, bar.getSelectedNavigationIndex());
		WebView page = fif.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/3/4.html", shadowOf(page).getLastLoadedUrl());

		bar.selectTab(bar.getTabAt(6));
		assertEquals("file:///android_asset/3/7.html", shadowOf(page).getLastLoadedUrl());
		// Opens the asset itself, whose first line must hold the same title as the selected tab,
		// so page and tab agree.
		assertEquals("3.7", new Scanner(fif.getAssets().open("3/7.html")).nextLine());
	}

	@Test
	public void offlineShowsTheSplashAndRetryRestartsOnceOnline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so it can be restored later; setting null makes getActiveNetworkInfo return null,
		// which FIF must treat as offline.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		FIF fif = lesson(5, 2);
		assertNull(fif.findViewById(R.id.webView1));
		Button retry = fif.findViewById(R.id.retry);

		retry.performClick();
		// A tap while still offline must start nothing.
		assertNull(shadowOf(fif).getNextStartedActivity());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		retry.performClick();
		Intent again = shadowOf(fif).getNextStartedActivity();
		assertEquals(FIF.class.getName(), again.getComponent().getClassName());
		assertEquals(5, again.getIntExtra("id", 0));
		assertEquals(2, again.getIntExtra("folder", 0));
	}

	@Test
	public void upAndBackReturnToFour() {
		FIF fif = lesson(1, 1);
		// Up shows only if the DISPLAY_HOME_AS_UP bit is set in the display options mask.
		assertTrue((fif.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		assertTrue(fif.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertBackToFour(shadowOf(fif).getNextStartedActivity());

		// Sends only the key-down event, so FIF has to start Four from that alone.
		fif.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertBackToFour(shadowOf(fif).getNextStartedActivity());
	}

	static void assertBackToFour(Intent intent) {
		assertEquals(Four.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP brings an existing Four to the front and finishes the activities above it in
		// the task.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}

/*
 * Robolectric tests of Four. They cover the intent a tapped tile sends, the ads list filled from
 * AdsHost and tapped, and an empty list when no server is running. The ads load on Four's own
 * thread, so each test waits through loadedAds before reading the list.
 */
package hit.roarappz.englishsikh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import adshost.AdsHost;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FourTest {

	static ListView loadedAds(Four four) throws InterruptedException {
		ListView list = four.findViewById(R.id.ads);
		// Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
		// the runOnUiThread post runs. It stops once an adapter is set, which Four does even when
		// there are no ads.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	static Intent tapTile(Four four, int set, int position) {
		// The tab index is the set minus one; selecting it swaps in that set's adapter before the
		// click.
		four.getActionBar().setSelectedNavigationItem(set - 1);
		((GridView) four.findViewById(R.id.grid)).performItemClick(null, position, 0);
		return shadowOf(four).getNextStartedActivity();
	}

	@Test
	public void aTileOpensThatLessonOfTheSelectedSet() {
		Four four = Robolectric.buildActivity(Four.class).setup().get();
		assertEquals(21, four.getActionBar().getTabCount());
		GridView grid = four.findViewById(R.id.grid);
		assertEquals(10, grid.getAdapter().getCount());
		// The tenth tile (index 9) must come with a background drawable.
		assertNotNull(grid.getAdapter().getView(9, null, grid).getBackground());

		Intent lesson = tapTile(four, 7, 2);
		assertEquals(FIF.class.getName(), lesson.getComponent().getClassName());
		assertEquals(7, lesson.getIntExtra("id", 0));
		// Position 2 is the third tile, hence folder 3.
		assertEquals(3, lesson.getIntExtra("folder", 0));
	}

	@Test
	public void listsTheServersAdsAndOpensATappedOne() throws Exception {
		ServerSocket server = AdsHost.start();
		try {
			Four four = Robolectric.buildActivity(Four.class).setup().get();
			ListView list = loadedAds(four);
			assertEquals(3, list.getAdapter().getCount());
			TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.txtHsListItems);
			assertEquals("Green app", name.getText().toString());

			list.performItemClick(null, 1, 1);
			Intent ad = shadowOf(four).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, ad.getAction());
			assertEquals("http://www.ads-host.example/green", ad.getDataString());
		} finally {
			server.close();
		}
	}

	@Test
	public void withNoAdsServerTheListIsEmptyAndTilesStillOpen() throws Exception {
		Four four = Robolectric.buildActivity(Four.class).setup().get();
		assertEquals(0, loadedAds(four).getAdapter().getCount());
		assertEquals(1, tapTile(four, 1, 0).getIntExtra("folder", 0));
	}
}

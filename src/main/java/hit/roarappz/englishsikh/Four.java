/*
 * Selecting a tab stores its number in set and gives the grid a new IMG adapter; tapping a tile
 * reads set to start FIF with it as "id" and the tile's 1-based place as "folder". Ads are read as
 * a JSON array from CO.API_URL on a worker thread, since Android forbids network calls on the main
 * thread, and reach the list through runOnUiThread. Tapping an ad opens its URLLink with
 * ACTION_VIEW.
 */
package hit.roarappz.englishsikh;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import hit.roarappz.englishsikh.j.CO;
import hit.roarappz.englishsikh.j.HB;
import hit.roarappz.englishsikh.j.JS;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: a tab for each lesson set 1 to 21, the set's ten tiles, and the maker's ads below them.
 */
public class Four extends Activity {

	/**
	 * Sets both the grid's column count and each tile's width, so five tiles span the screen.
	 */
	static final int COLUMNS = 5;

	/**
	 * Selected set, 1 to 21; adding the first tab selects it, so set is 1 before any tile can be
	 * tapped.
	 */
	int set;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.four);

		final GridView grid = findViewById(R.id.grid);
		grid.setNumColumns(COLUMNS);
		// Integer division: a 1080-pixel-wide screen gives 216-pixel tiles, and any remainder is
		// dropped.
		final int tileWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
				Intent intent = new Intent(Four.this, FIF.class);
				intent.putExtra("id", set);
				// p counts from 0, so the third tile (p = 2) opens folder 3.
				intent.putExtra("folder", p + 1);
				startActivity(intent);
			}
		});

		ActionBar actionbar = getActionBar();
		actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		ActionBar.TabListener tablistener = new ActionBar.TabListener() {

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				set = tab.getPosition() + 1;
				grid.setAdapter(new IMG(Four.this, tileWidth, set));
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};

		for (int i = 1; i <= 21; i++) {
			actionbar.addTab(actionbar.newTab().setText("" + i).setTabListener(tablistener));
		}

		final ListView list = findViewById(R.id.ads);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
				JS ad = (JS) parent.getItemAtPosition(p);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getURLLink())));
			}
		});

		new Thread(new Runnable() {

			@Override
			public void run() {
				final ArrayList<JS> ads = new ArrayList<JS>();
				try {
					InputStream in = new URL(CO.API_URL).openStream();
					// The \A delimiter matches only at the start of input, so the whole response
					// comes back as one token; an empty response makes next() throw, which the
					// catch below handles.
					JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					in.close();
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = array.getJSONObject(i);
						JS ad = new JS();
						ad.setAdName(o.getString("AdName"));
						ad.setImagePath(o.getString("ImagePath"));
						ad.setURLLink(o.getString("URLLink"));
						ads.add(ad);
					}
				} catch (Exception e) {
					// The ads server can't be reached or sent no list: no ads are shown.
					ads.clear();
				}
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						list.setAdapter(new HB(Four.this, ads));
					}
				});
			}
		}).start();
	}
}

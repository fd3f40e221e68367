package hit.roarappz.englishsikh;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FIF extends Activity {

	int folder;
	
	public boolean act = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent intent = this.getIntent();
		// Declared final so the tab listener and the retry listener can capture it.
		final int set = intent.getExtras().getInt("id");
		
		// A 1-based tab index, used at the end of the online branch; folder 3 selects tab position
		// 2.
		folder = intent.getExtras().getInt("folder");
		
		ActionBar actionbar = getActionBar();
		
		// Internet Access
		if (isConnected()) {
			// The ad view and the WebView exist only in this layout, so they are looked up only in
			// the online branch.
			setContentView(R.layout.single_view);
			
			AdView adView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			final WebView wv = findViewById(R.id.webView1);
			
			String[] name = null;
			// Only ids 1 to 21 assign a title array; any other id leaves name null, and the tab
			// loop then throws NullPointerException.
			switch (set) {
			case 1:
				name = getResources().getStringArray(R.array.eng1);
				break;
			case 2:
				name = getResources().getStringArray(R.array.eng2);
				break;
			case 3:
				name = getResources().getStringArray(R.array.eng3);
				break;
			case 4:
				name = getResources().getStringArray(R.array.eng4);
				break;
			case 5:
				name = getResources().getStringArray(R.array.eng5);
				break;
			case 6:
				name = getResources().getStringArray(R.array.eng6);
				break;
			case 7:
				name = getResources().getStringArray(R.array.eng7);
				break;
			case 8:
				name = getResources().getStringArray(R.array.eng8);
				break;
			case 9:
				name = getResources().getStringArray(R.array.eng9);
				break;
			case 10:
				name = getResources().getStringArray(R.array.eng10);
				break;
			case 11:
				name = getResources().getStringArray(R.array.eng11);
				break;
			case 12:
				name = getResources().getStringArray(R.array.eng12);
				break;
			case 13:
				name = getResources().getStringArray(R.array.eng13);
				break;
			case 14:
				name = getResources().getStringArray(R.array.eng14);
				break;
			case 15:
				name = getResources().getStringArray(R.array.eng15);
				break;
			case 16:
				name = getResources().getStringArray(R.array.eng16);
				break;
			case 17:
				name = getResources().getStringArray(R.array.eng17);
				break;
			case 18:
				name = getResources().getStringArray(R.array.eng18);
				break;
			case 19:
				name = getResources().getStringArray(R.array.eng19);
				break;
			case 20:
				name = getResources().getStringArray(R.array.eng20);
				break;
			case 21:
				name = getResources().getStringArray(R.array.eng21);
				break;
			}
			
			actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			
			ActionBar.TabListener tablistener = new ActionBar.TabListener() {
				
				@Override
				public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				}
				
				@Override
				public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
					
					int page = tab.getPosition() + 1;
					
					wv.getSettings().setBuiltInZoomControls(true);
					wv.getSettings().setLoadWithOverviewMode(true);
					wv.getSettings().setUseWideViewPort(true);
					wv.setInitialScale(110);
					wv.loadUrl("file:///android_asset/" + set + "/" + page + ".html");
				}
				
				@Override
				public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
				}
			};
			
			// Exactly ten tabs are built, so each eng array needs at least ten titles; any further
			// titles are ignored.
			for (int j=0; j<10; j++) {
				actionbar.addTab(actionbar.newTab().setText(name[j]).setTabListener(tablistener));
			}
			
			// Selecting a tab fires onTabSelected, which loads that tab's page into the WebView.
			actionbar.setSelectedNavigationItem(folder-1);
			
		} else {
			setContentView(R.layout.splash);
		
			Button retry = findViewById(R.id.retry);
			retry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// While still offline, a tap does nothing. Once online, it starts a new FIF with
				// the same extras and does not finish this one.
				if (isConnected()) {
					Intent intent = new Intent(FIF.this, FIF.class);
					intent.putExtra("id", set);
					intent.putExtra("folder", folder);
					startActivity(intent);
				}
			}
			});
		}

		// This runs in both branches, so the offline screen also shows the Up arrow.
		actionbar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this,Four.class);
			// CLEAR_TOP removes any activities above an existing Four in the task instead of
			// stacking a second copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Returns true only when there is an active network and it reports itself connected; a null
	 * NetworkInfo means offline.
	 */
	public boolean isConnected(){
		 ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
		    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		    if (networkInfo != null && networkInfo.isConnected())
		        return true;
		    else
		        return false;  
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key is handled the same way as Up, and the event is consumed so default back
		// handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this,Four.class);    
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

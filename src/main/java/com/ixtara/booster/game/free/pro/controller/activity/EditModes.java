/*
 * Lists mode profiles and holds the static state that AddModes and DeleteModes read and change.
 * onCreate points modes and apps at MainActivity's lists, so changes made through either name are
 * shared. Tapping the last row opens AddModes for a new mode; any other row first stores the
 * selection and sets isEditing. The delete icon opens DeleteModes. onResume runs after onCreate
 * and after returning from either screen: it resets isEditing, rebuilds the adapter and saves the
 * modes JSON.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.adapter.ModeListAdapter;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;

import java.util.ArrayList;

public class EditModes extends BaseActivity {

	// Interface Elements
	public ListView modeList;
	public ImageView deleteIcon;
	public static ModeListAdapter modeAdapter;

	// Data Fields
	public static Boolean isEditing = false;
	public static int selectedIndex;
	public static ModeProfile selectedMode;
	/**
	 * The last entry is treated as the add row by the click handler and by addMode.
	 */
	public static ArrayList<ModeProfile> modes = new ArrayList<ModeProfile>();
	public static ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	AdRequest adRequest;
	private InterstitialAd interstitialAd;


	/**
	 * Keeps the add row last: with 5 entries, the new mode goes to index 4 and the old last entry
	 * moves to 5. The list must not be empty, because add(-1) throws.
	 */
	public static void addMode(ModeProfile mode) {
		// insert before the last entry of the list
		modes.add(modes.size()-1, mode);
	}

	/**
	 * The listener shows the interstitial as soon as it loads.
	 */
	private void loadInterstitialAd() {
		if (!MainActivity.adsRemoved) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			adRequest = new AdRequest.Builder().build();
			interstitialAd.setAdListener(new AdListener() {
				 @Override
					public void onAdLoaded() {
						interstitialAd.show();
					}
			});
			interstitialAd.loadAd(adRequest);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_modes);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		if (!MainActivity.adsRemoved) {
			loadInterstitialAd();
		}
		modes = MainActivity.modes;
		apps = MainActivity.apps;

		TextView titleView = (TextView)findViewById(R.id.activity_title);

		modeAdapter = new ModeListAdapter(this, modes, false);
		modeList = (ListView)findViewById(R.id.ModeList);
		modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// isEditing is left false here, so AddModes creates a new mode.
				if (position == modes.size()-1) {
					Intent intent = new Intent(EditModes.this, AddModes.class);
					EditModes.this.startActivity(intent);
				} else {
					// These must be set before startActivity, because AddModes reads them in its
					// onCreate.
					isEditing = true;
					selectedIndex = position;
					selectedMode = modes.get(position);
					Intent intent = new Intent(EditModes.this, AddModes.class);
					EditModes.this.startActivity(intent);
				}

			}
		});

		modeList.setAdapter(modeAdapter);
		modeAdapter.notifyDataSetChanged();

		deleteIcon = (ImageView)findViewById(R.id.btn_del_icon);
		deleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditModes.this, DeleteModes.class);
				EditModes.this.startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting here means that opening AddModes from the add row after an edit does not reuse
		// the old selection.
		isEditing = false;
		// A fresh adapter picks up entries that AddModes inserted or DeleteModes removed.
		modeAdapter = new ModeListAdapter(this, modes, false);
		modeList.setAdapter(modeAdapter);
		modeAdapter.notifyDataSetChanged();
		ModeCollection collection = new ModeCollection();
		collection.modes = modes;
		// commit writes synchronously, so the list is on disk before this screen is used again.
		MainActivity.instance.prefsEditor.putString("modes", collection.modesToJson());
		MainActivity.instance.prefsEditor.commit();
	}
}

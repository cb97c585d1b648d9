package com.ixtara.booster.game.free.pro.controller.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.adapter.ApplyModeAdapter;
import com.ixtara.booster.game.free.pro.controller.adapter.ModeGridAdapter;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;
import com.ixtara.booster.game.free.pro.data.launch.StartupChecker;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;
import com.ixtara.booster.game.free.pro.shortcut.GameBoosterShortcut;

import java.util.ArrayList;

/**
 * The main screen: the shortcut screen's grid, boost and cover, plus the buttons to the other
 * screens and giving a mode to the checked games.
 */
public class MainActivity extends GameBoosterShortcut {
	public static MainActivity instance;
	/**
	 * No purchase code exists, so ads are never removed.
	 */
	public static boolean adsRemoved = false;
	public static Typeface titleFont;
	public static ArrayList<ModeProfile> modes = modeList;
	public static ArrayList<AppInfo> apps = appList;
	public static Boolean notificationOn;
	/**
	 * How many games are checked while the mode list is shown.
	 */
	public static int applyModeSelected;
	public ListView applyModeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		titleFont = alieronTypeface;
		notificationOn = notificationEnabled;

		openOnClick(R.id.btn_modes, EditModes.class);
		openOnClick(R.id.btn_sort, MainSort.class);
		openOnClick(R.id.btn_settings, Settings.class);
		View applyButton = findViewById(R.id.btn_apply);
		applyButton.setVisibility(View.VISIBLE);
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showApplyMode();
			}
		});

		applyModeList = (ListView) findViewById(R.id.apply_mode_list);
		applyModeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// updateApplyButtons disables the list while no game is checked.
				if (parent.isEnabled()) {
					applyMode(modes.get(position));
				}
			}
		});

		new StartupChecker().start(this);
	}

	private void openOnClick(int buttonId, final Class<?> screen) {
		View button = findViewById(buttonId);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}

	/**
	 * Collapses the cover and shows the grid with check boxes beside the list of modes. Back, or
	 * choosing a mode, restores the grid.
	 */
	public void showApplyMode() {
		coverCollapsed = true;
		appIcon.setVisibility(View.GONE);
		coverFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, coverHeight / 2));
		applyModeLayout.setVisibility(View.VISIBLE);
		applyModeList.setAdapter(new ApplyModeAdapter(this, modes));
		for (AppInfo app : apps) {
			app.checked = false;
		}
		applyModeSelected = 0;
		appAdapter = new ModeGridAdapter(apps, true, this, false);
		appGrid.setAdapter(appAdapter);
		updateApplyButtons();
	}

	public void updateApplyButtons() {
		applyModeList.setEnabled(applyModeSelected > 0);
	}

	/**
	 * Gives the mode to every checked game, saves the games and returns to the normal grid.
	 */
	public void applyMode(ModeProfile mode) {
		for (AppInfo app : apps) {
			if (app.checked) {
				app.mode = mode;
				app.checked = false;
			}
		}
		applyModeSelected = 0;
		ModeCollection collection = new ModeCollection();
		collection.apps = apps;
		prefsEditor.putString("apps", collection.appsToJson()).commit();
		onBackPressed();
	}

	public int getMaxModeId() {
		return prefs.getInt("max_mode_id", 3);
	}

	public void saveMaxModeId(int id) {
		prefsEditor.putInt("max_mode_id", id).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Modes may have been edited or deleted meanwhile.
		appAdapter.notifyDataSetChanged();
	}
}

/*
 * Creates a new mode profile or edits one picked in EditModes, sharing state with that screen
 * through its static fields isEditing, selectedIndex, selectedMode and modes. In edit mode,
 * onCreate copies the chosen profile's name, switches, theme, brightness and sound onto the
 * screen, and passes toggle names, values, sound and brightness to ToggleListAdapter. The theme
 * listener keeps three drawable ids in step with the checked radio button. Save either writes into
 * the existing list entry and re-saves apps bound to it, or builds a new profile with the next id
 * and inserts it through EditModes.addMode. It then finishes, and EditModes.onResume saves the
 * modes list.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.adapter.ToggleListAdapter;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;

import java.util.ArrayList;
import java.util.Arrays;

public class AddModes extends BaseActivity {

	/**
	 * Set to the running instance in onCreate.
	 */
	public static AddModes current;

	// Interface Elements
	public TextView titleView;
	public EditText nameEditText;
	public RadioGroup radioGroup;
	public ImageButton saveButton;

	// Data Fields
	public ModeProfile editingMode;
	/**
	 * modeIndex is the edited profile's position in EditModes.modes. soundMode takes 0, 1 or 2
	 * from the profile and defaults to 0.
	 */
	public int modeIndex, soundMode;
	public String modeName;
	public Boolean isEditing;
	/**
	 * The icon, apply-logo and small-icon drawable ids for the chosen theme. The radio listener
	 * always changes all three together.
	 */
	public int iconRes, smallIconRes, applyIconRes;
	/**
	 * Save reads this array by index: 0 is mobile data, 1 is bluetooth, 2 is screen rotation and 3
	 * is auto sync.
	 */
	public Boolean[] toggleStates;
	public int brightnessMode;

  private AdView adView;
	public ArrayList<String> toggleNames;

	/**
	 * Empty for a new mode. In edit mode it gets one entry per switch, in the same order as
	 * toggleStates.
	 */
	public ArrayList< Boolean> toggleValues;

	public AddModes() {
		// Every switch starts on, and the orange theme and brightness mode 1 are the defaults.
		toggleStates = new Boolean[]{true, true, true, true};
		brightnessMode = 1;
		isEditing = false;
		// set default theme
		iconRes = R.drawable.icon_orange;
		applyIconRes = R.drawable.applymode_orange;
		toggleNames = new ArrayList<String>();
		smallIconRes = R.drawable.small_orange;
		soundMode = 0;
		toggleValues = new ArrayList<Boolean>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_modes);
		// The banner is requested only while MainActivity.adsRemoved is false. Otherwise adView
		// stays null.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		if (!MainActivity.adsRemoved) {
			adView = (AdView)findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		current = this;
		// EditModes sets this flag to true just before it opens this screen for an existing row.
		// It resets the flag to false in onResume.
		isEditing = EditModes.isEditing;

		// Load screen contents
		titleView = (TextView)findViewById(R.id.activity_title);
		titleView.setText(getResources().getString(R.string.add_modes));

		nameEditText = (EditText)findViewById(R.id.et_name);
		radioGroup = (RadioGroup)findViewById(R.id.radio_group);
		// The listener is registered before the edit branch below, so checking a button there also
		// sets the theme ids. For example, radio_pink gives icon_pink, applymode_pink and
		// small_pink. An id not listed leaves the previous theme.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.radio_blue:
						iconRes = R.drawable.icon_blue;
						applyIconRes = R.drawable.applymode_blue;
						smallIconRes = R.drawable.small_blue;
						break;
					case R.id.radio_pink:
						iconRes = R.drawable.icon_pink;
						applyIconRes = R.drawable.applymode_pink;
						smallIconRes = R.drawable.small_pink;
						break;
					case R.id.radio_orange:
						iconRes = R.drawable.icon_orange;
						applyIconRes = R.drawable.applymode_orange;
						smallIconRes = R.drawable.small_orange;
						break;
					case R.id.radio_green:
						iconRes = R.drawable.icon_green;
						applyIconRes = R.drawable.applymode_green;
						smallIconRes = R.drawable.small_green;
						break;
					case R.id.radio_tour:
						iconRes = R.drawable.icon_tour;
						applyIconRes = R.drawable.applymode_tour;
						smallIconRes = R.drawable.small_tour;
						break;
					case R.id.radio_tan:
						iconRes = R.drawable.icon_tan;
						applyIconRes = R.drawable.applymode_tan;
						smallIconRes = R.drawable.small_tan;
						break;
					case R.id.radio_purple:
						iconRes = R.drawable.icon_purp;
						applyIconRes = R.drawable.applymode_purp;
						smallIconRes = R.drawable.small_purp;
						break;
				}
			}
		});

		// This branch reads the selection that EditModes stored before starting this activity.
		if (isEditing) {
			modeIndex = EditModes.selectedIndex;
			editingMode = EditModes.selectedMode;
	
			nameEditText.setText(editingMode.name);
			// Restore state of toggles and selectors on screen
			if (editingMode.mobileData)
				toggleValues.add(true);
			else
				toggleValues.add(false);
			// Each flag adds exactly one value, so the list ends up with four entries in the
			// toggleStates order.
			if (editingMode.bluetooth)
				toggleValues.add(true);
			else
				toggleValues.add(false);
			if (editingMode.screenRotation)
				toggleValues.add(true);
			else
				toggleValues.add(false);
			if (editingMode.autoSync)
				toggleValues.add(true);
			else
				toggleValues.add(false);

			// An iconId that matches no case checks no button, so the constructor's orange theme
			// stays.
			switch (editingMode.iconId) {
				case R.drawable.icon_blue:
					(( RadioButton )findViewById( R.id.radio_blue )).setChecked( true );
					break;
				case R.drawable.icon_pink:
					(( RadioButton )findViewById( R.id.radio_pink )).setChecked( true );
					break;
				case R.drawable.icon_orange:
					(( RadioButton )findViewById( R.id.radio_orange )).setChecked( true );
					break;
				case R.drawable.icon_green:
					(( RadioButton )findViewById( R.id.radio_green )).setChecked( true );
					break;
				case R.drawable.icon_tour:
					(( RadioButton )findViewById( R.id.radio_tour )).setChecked( true );
					break;
				case R.drawable.icon_tan:
					(( RadioButton )findViewById( R.id.radio_tan )).setChecked( true );
					break;
				case R.drawable.icon_purp:
					(( RadioButton )findViewById( R.id.radio_purple )).setChecked( true );
					break;
			}
			// Only 0, 1 and 2 are taken. Any other value keeps the default of 1; for example,
			// autoBrightness 5 leaves brightnessMode at 1.
			switch (editingMode.autoBrightness) {
				case 0:
					brightnessMode = 0;
					break;
				case 1:
					brightnessMode = 1;
					break;
				case 2:
					brightnessMode = 2;
					break;
			}

			// Only 0, 1 and 2 are taken. Any other value keeps the default of 0.
			switch (editingMode.sound) {
				case 0:
					soundMode = 0;
					break;
				case 1:
					soundMode = 1;
					break;
				case 2:
					soundMode = 2;
					break;
			}
		}
		// This replaces the empty list from the constructor with the names from the string array
		// resource.
		toggleNames = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.mode_toggles)));

		// Populate ListView with data
		ListView toggleList = (ListView)findViewById(R.id.toggle_list);
		ToggleListAdapter toggleAdapter = new ToggleListAdapter(this, toggleNames, toggleValues, soundMode, brightnessMode);
		toggleList.setAdapter(toggleAdapter);

		// Add button handler

		saveButton = (ImageButton)findViewById(R.id.btn_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The search checks entries from index 3 up to, but not including, the last one.
				// Example: if entry 4 is "<custom> 1", findIndex 1 breaks early and i never
				// reaches size-1. The loop then tries 2, and if nothing matches, the result is
				// "<custom> 2".
				if (nameEditText.getText().toString().equals("")) {
					// Find the first free "<custom name> N" among the custom modes
					Boolean validName = false;
					int findIndex = 0;
					while (!validName) {
						findIndex++;
						int i = 3;
						while (i < EditModes.modes.size() - 1) {
							if (EditModes.modes.get(i).name.equals(getResources().getString(R.string.custom_mode_name) + " " + findIndex)) {
								break;
							}
							i++;
						}
						if (i == EditModes.modes.size() - 1)
							validName = true;
					}
					modeName = getResources().getString(R.string.custom_mode_name) + " " + findIndex;
				} else modeName = nameEditText.getText().toString();

				// set default theme
				if (iconRes == 0) { iconRes = R.drawable.icon_orange; }

				// This changes the ModeProfile object held in the shared list, so EditModes shows
				// the change when it resumes.
				if (isEditing == true) {
					EditModes.modes.get(modeIndex).name = modeName;
					EditModes.modes.get(modeIndex).mobileData = toggleStates[0];
					EditModes.modes.get(modeIndex).bluetooth = toggleStates[1];
					EditModes.modes.get(modeIndex).autoBrightness = brightnessMode;
					EditModes.modes.get(modeIndex).screenRotation = toggleStates[2];
					EditModes.modes.get(modeIndex).autoSync = toggleStates[3];
					EditModes.modes.get(modeIndex).sound = soundMode;
					EditModes.modes.get(modeIndex).iconId = iconRes;
					EditModes.modes.get(modeIndex).logoId = applyIconRes;
					EditModes.modes.get(modeIndex).smallIconId = smallIconRes;

					// Apps whose bound mode has the same id are pointed at the updated object, so
					// the saved apps JSON carries the new settings.
					for (int i = 0; i < MainActivity.apps.size(); i++) {
						if (MainActivity.apps.get(i).mode != null)
							if (MainActivity.apps.get(i).mode.id == EditModes.modes.get(modeIndex).id)
								MainActivity.apps.get(i).mode =  EditModes.modes.get(modeIndex);
					}
					// Only the apps list is saved here. The modes list is saved by
					// EditModes.onResume after finish.
					ModeCollection collection = new ModeCollection();
					collection.apps = MainActivity.apps;
					MainActivity.instance.prefsEditor.putString("apps", collection.appsToJson());
					MainActivity.instance.prefsEditor.commit();
				} else {
					// The new id is one above the stored maximum, for example 7 gives 8. It is
					// saved back so the next mode gets 9.
					ModeProfile newMode = new ModeProfile(modeName,
						getResources().getString(R.string.custom_mode_desc),
						MainActivity.instance.getMaxModeId() + 1);
					MainActivity.instance.saveMaxModeId(newMode.id);

					newMode.mobileData = toggleStates[0];
					newMode.bluetooth = toggleStates[1];
					newMode.autoBrightness = brightnessMode;
					newMode.screenRotation = toggleStates[2];
					newMode.autoSync = toggleStates[3];
					newMode.sound = soundMode;
					newMode.iconId = iconRes;
					newMode.logoId = applyIconRes;
					newMode.smallIconId = smallIconRes;
					newMode.sound = soundMode;

					// addMode inserts before the list's last entry, which EditModes treats as the
					// add row.
					EditModes.addMode(newMode);
				}

				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

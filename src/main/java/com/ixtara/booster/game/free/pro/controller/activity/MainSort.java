/*
 * Lets the user choose one of three sort orders, stored as 0 (recent), 1 (name) or 2 (installed)
 * under "main_sort" in MainActivity's preferences. The saved value checks the matching radio
 * button, the group listener tracks changes in sortOrder, and the save button writes it and closes
 * the screen. The three radio labels slide in with staggered durations, and a banner ad loads
 * unless ads are removed.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixtara.booster.game.free.pro.R;

public class MainSort extends BaseActivity {

	// Interface elements
	public TextView sortTitle;
	public RadioButton recentRadio;
	public RadioButton nameRadio;
	public RadioButton installedRadio;
	public ImageButton saveButton;

	/**
	 * Holds 0, 1 or 2. It is only written to preferences when save is pressed.
	 */
	public int sortOrder;

  private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_sort);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		if (!MainActivity.adsRemoved) {
			adView = (AdView)findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		TextView titleView = (TextView)findViewById(R.id.activity_title);
		recentRadio = (RadioButton)findViewById(R.id.recent);
		nameRadio = (RadioButton)findViewById(R.id.name);
		installedRadio = (RadioButton)findViewById(R.id.installed);
	   sortTitle	= (TextView)findViewById(R.id.sort_title);
		saveButton	= (ImageButton)findViewById(R.id.btn_save);

		recentRadio.setTypeface(MainActivity.titleFont);
		nameRadio.setTypeface(MainActivity.titleFont);
		installedRadio.setTypeface(MainActivity.titleFont);
		sortTitle.setTypeface(MainActivity.titleFont);

		// The durations grow by 100 ms (500, 600, 700), so the options arrive one after another
		// from top to bottom.
		Animation slide1 = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slide1.setDuration(500);
		slide1.setInterpolator(new DecelerateInterpolator());
		recentRadio.startAnimation(slide1);

		Animation slide2 = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slide2.setDuration(600);
		slide2.setInterpolator(new DecelerateInterpolator());
		nameRadio.startAnimation(slide2);

		Animation slide3 = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slide3.setDuration(700);
		slide3.setInterpolator(new DecelerateInterpolator());
		installedRadio.startAnimation(slide3);

		final RadioGroup radioGroup	=	(RadioGroup) findViewById(R.id.radiogroup);
		// The fallback is the field's current value, which is 0 on first open, so recent is
		// checked when nothing has been saved.
		sortOrder = MainActivity.instance.prefs.getInt("main_sort", sortOrder);
		// These checks run before the listener is attached, so they do not change sortOrder. A
		// stored value outside 0 to 2 checks no button.
		switch (sortOrder) {
			case 0:
				recentRadio.setChecked(true);
				break;
			case 1:
				nameRadio.setChecked(true);
				break;
			case 2:
				installedRadio.setChecked(true);
				break;
		}
		// Leaving without pressing save discards any change made here.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId) {
					case R.id.recent:
						sortOrder = 0;
						break;
					case R.id.name:
						sortOrder = 1;
						break;
					case R.id.installed:
						sortOrder = 2;
						break;
				}
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// commit writes synchronously before finish returns to the calling screen.
					MainActivity.instance.prefsEditor.putInt("main_sort", sortOrder);
					MainActivity.instance.prefsEditor.commit();
					MainSort.this.finish();
				}
			});
		}



		@Override
		protected void onDestroy() {
			super.onDestroy();
		}
	}

/*
 * Runs the shortcut screen that lists saved games and boosts one. onCreate restores modes and
 * games from shared preferences as JSON, appends an add tile, wires the grid and ads, and counts
 * launches. Tapping a game waits two seconds, then blinks a status text and steps a number bar;
 * when that bar reaches 90 a background task waits about 1.6 s and opens the game's launch intent,
 * finishing this screen. Much state lives in static fields shared with other screens, and
 * onPostResume writes the game list back to preferences.
 */
package com.ixtara.booster.game.free.pro.shortcut;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.BaseActivity;
import com.ixtara.booster.game.free.pro.controller.activity.SplashScreen;
import com.ixtara.booster.game.free.pro.controller.adapter.ModeGridAdapter;
import com.ixtara.booster.game.free.pro.controller.fragment.ReviewDialogFragment;
import com.ixtara.booster.game.free.pro.controller.helper.AnimationHelper;
import com.ixtara.booster.game.free.pro.controller.helper.FontCache;
import com.ixtara.booster.game.free.pro.controller.helper.StringResources;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;
import com.norbsoft.typefacehelper.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked,unused")
public class GameBoosterShortcut extends BaseActivity implements OnProgressBarListener, ReviewDialogFragment.ReviewListener {
	public static int viewMode=1;
	/**
	 * Set back to 0 whenever the grid adapter is rebuilt, in onCreate and onBackPressed.
	 */
	public static int listOffset;
	/**
	 * Static, so it outlives the activity; onCreate and onBackPressed replace it, and updateTitles
	 * reads it.
	 */
	public static ModeGridAdapter appAdapter;
	public static GridView appGrid;
	/**
	 * The static list outlives each activity instance. onCreate replaces it only when saved JSON
	 * exists; otherwise the earlier contents stay. Either way onCreate then appends the add tile.
	 */
	public static ArrayList<AppInfo> appList=new ArrayList<AppInfo>();
	/**
	 * Filled in place by onCreate from saved JSON or from presetModes; parseApps looks up each
	 * game's mode here by id.
	 */
	public static ArrayList<ModeProfile> modeList=new ArrayList<ModeProfile>();
	/**
	 * Set from the tapped grid position; selectedApp, selectedIcon and selectedAppName all
	 * describe that same item.
	 */
	public static int selectedIndex;
	public static AppInfo selectedApp;
	public static Drawable selectedIcon;
	public static String selectedAppName;
	public static FrameLayout boostFrame;
	/**
	 * context and instance point at the most recently created activity; both are set in onCreate.
	 */
	public static Context context;
	public static Boolean notificationEnabled = true;
	public static int pendingCount;
	/**
	 * Countdown stored in preferences; onCreate shows the notification when it reads 1 or less.
	 */
	public static int notificationCount;
	public static int pendingBoosts;
	public static GameBoosterShortcut instance = null;
	public static Typeface alieronTypeface;
	public static Typeface digitsTypeface;
	public static int animationStep=1;
	public ImageView rotatingIcon;
	public ImageView appIcon;
	public ImageView secondaryIcon;
	public static FrameLayout coverFrame;
	/**
	 * Height taken from the cover's layout params in onCreate and reapplied whenever the cover is
	 * restored.
	 */
	public int coverHeight;
	public SharedPreferences.Editor prefsEditor;
	public SharedPreferences prefs;
	public RelativeLayout gridLayout;
	public LinearLayout applyModeLayout;
	public Boolean boostStarted = false;
	public Boolean coverCollapsed = false;
	public Boolean boostInProgress = false;
	/**
	 * On the nth start this holds n, read before the stored count is incremented.
	 */
	public int totalExecution=0;
	TextView title1;
	TextView title2;
	TextView boostText;
	ProgressBar  spinnerProgress;
	LinearLayout coverMain;

	boolean doubleBackToExitPressedOnce = false;
	AdRequest interstitialAdRequest;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private NumberProgressBar mNumberProgressBar;
	private Timer boostTimer;

	/**
	 * A fresh interstitial is built on each gift tap and shown as soon as it loads; the listener
	 * handles only the loaded case, so nothing shows if loading fails.
	 */
	private void initInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(interstitialAdRequest);
	}

	/**
	 * Executor that blinks the boosting text at a fixed interval
	 */
	private ScheduledExecutorService progressScheduler;
	/**
	 * Executor threads have no Looper, which Animator.start needs, so each tick is posted to
	 * uiHandler. The delay counts from the end of each run, and a run only posts, so ticks fall
	 * about 500 ms apart, the first one at once.
	 */
	private void startProgressTimer() {
		progressScheduler = Executors.newScheduledThreadPool(2);
		progressScheduler.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						blinkBoostText();
					}
				});
			}
		}, 0, 500L, TimeUnit.MILLISECONDS);
	}

	/**
	 * Fade in over 250 ms, then fade out over 250 ms: a 500 ms cycle that matches the scheduler
	 * delay, so blinks follow each other without a pause and the text ends each cycle invisible.
	 */
	private void blinkBoostText() {
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(boostText, "alpha", 0f, 1f);
		fadeIn.setDuration(250);
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(boostText, "alpha", 1f, 0f);
		fadeOut.setDuration(250);
		List<Animator> animatorList = new ArrayList<Animator>();
		animatorList.add(fadeIn);
		animatorList.add(fadeOut);
		AnimatorSet animatorTextSet = new AnimatorSet();
		animatorTextSet.playSequentially(animatorList);
		animatorTextSet.start();
	}

	/**
	 * Create animator for {@link #spinnerProgress}
	 * @return Animator for progress bar
	 */
	private Animator createProgressAnimator() {
		// Integer values run 0 to 100 linearly over 2 s through integerEvaluator; at 1 s the
		// fraction is 0.5 and the value 50.
		ValueAnimator valueAnimator = new ValueAnimator();
		valueAnimator.setObjectValues(0, 100);
		valueAnimator.setEvaluator(integerEvaluator);
		valueAnimator.addUpdateListener(progressUpdateListener);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setDuration(2000L);
		return valueAnimator;
	}
	/**
	 * Uniform rotate animartion i.e rotate_circle.xml
	 */
	private void startSpinnerAnimation() {
		// rotate_circle runs as a view animation, which moves only the drawing; it is cleared when
		// a boost starts and in onDestroy.
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_circle);

		rotatingIcon.setAnimation(animation);
		rotatingIcon.startAnimation(animation);
	}

	/**
	 * Handler for animation response for UI thread
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Custom {@link android.animation.TypeEvaluator}
	 */
	private TypeEvaluator<Integer> integerEvaluator = new TypeEvaluator<Integer>() {
		@Override
		public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
			// Rounds the span times the fraction and does not add startValue back; for 0 to 100 at
			// fraction 0.237, 23.7 rounds to 24.
			return Math.round((endValue - startValue) * fraction);
		}
	};

	private void updateTitles() {
		// Runs in onCreate before this instance builds its adapter, so it reads the static adapter
		// left by an earlier instance; on a first start that is null and the add-a-game titles
		// show.
		if (appAdapter != null && appAdapter.getCount() > 1) {
			title1.setText(StringResources.getString(this, R.string.gameboost_top_boost));
			title2.setText(StringResources.getString(this, R.string.gameboost_top_ready));
		} else {
			title1.setText(StringResources.getString(this, R.string.gameboost_top_add));
			title2.setText(StringResources.getString(this, R.string.gameboost_top_game));
		}
	}

	/**
	 * Update fonts
	 */
	private void applyFonts() {
		// FontCache loads its fonts on the first call only; both titles share the one Roboto
		// collection.
		TypefaceHelper.typeface(title1, FontCache.getInstance(this).getRobotoFonts());
		TypefaceHelper.typeface(title2, FontCache.getInstance(this).getRobotoFonts());
	}

	/**
	 * Update progress bar
	 */
	private ValueAnimator.AnimatorUpdateListener progressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// The cast unboxes the Integer produced by integerEvaluator.
			spinnerProgress.setProgress((int)animation.getAnimatedValue());
		}
	};

	/**
	 * Waits off the main thread, then opens the chosen game on the main thread. The constructor
	 * reads app.mode, so app must not be null.
	 */
	public class BoostTask extends AsyncTask<String, Void, String> {
		private ModeProfile mode;
		private AppInfo app;
		private Context context;

		public BoostTask(AppInfo app, Context context) {
			this.app=app;
			this.mode=app.mode;
			this.context = context;
		}

		protected String simulateBoost(String... urls) {

			// Four sleeps of 400 ms, about 1.6 s in all; an interrupt only cuts that sleep short,
			// and the loop carries on.
			for (int i = 0; i < 4; ++i) {
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// The null result goes through onPostExecute to launchBoostedApp, which only forwards
			// it.
			return null;
		}

		protected void launchBoostedApp(String string) {
			Toast.makeText(GameBoosterShortcut.this,"Boosted",Toast.LENGTH_LONG).show();
			try {
				PackageManager pMgr = getPackageManager();
				// getLaunchIntentForPackage returns null for a package with no launcher activity;
				// the throw sends that case to the empty catch, so the toast still shows but
				// nothing opens and this screen stays.
				Intent template = pMgr.getLaunchIntentForPackage(app.packageName);
				if (template==null) {
					throw new PackageManager.NameNotFoundException();
				}
				template.addCategory(Intent.CATEGORY_LAUNCHER);
				// Added to the template's new-task flag, which clear-task needs.
				template.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Finishing first keeps this screen out of the back stack; startActivity still
				// works, because finish only schedules the teardown.
				finish();
				startActivity(template);
			}catch (PackageManager.NameNotFoundException e) {
			}
			// This calls AsyncTask's own onPostExecute, not the override below, so it does not
			// recurse.
			super.onPostExecute(string);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... lines) {
			return simulateBoost(lines);
		}
		@Override
		protected void onPostExecute(String string) {
			launchBoostedApp(string);
		}
	}

	/**
	 * Expects {"apps":[...]} with keys package_name, appname, updated, added, file_size,
	 * installed_date and mode_id for each game. A game whose package is no longer installed is
	 * dropped before its other fields are read. A missing key or bad JSON ends the loop at the
	 * catch and returns the games parsed so far, or an empty list.
	 */
	public ArrayList<AppInfo> parseApps(String data){
		ArrayList<AppInfo> tempList=new ArrayList<>();//temp list to return
		try {
			JSONObject baseJson=new JSONObject(data);//raw Json data
			JSONArray appArray=baseJson.getJSONArray("apps");
			for (int i=0;i<appArray.length();++i){
				JSONObject app=appArray.getJSONObject(i);
				//create app info object from currentObject
				AppInfo currentInfo=new AppInfo();
				currentInfo.packageName=app.getString("package_name");
				if (isPackageInstalled(currentInfo.packageName)){
					//get the rest of data if the package is installed
					currentInfo.appName=app.getString("appname");
					currentInfo.updated=app.getLong("updated");
					currentInfo.added=app.getLong("added");
					currentInfo.fileSize=app.getString("file_size");
					currentInfo.installedDate=app.getString("installed_date");
					int currentModeId=app.getInt("mode_id");
					if (currentModeId!=-1){
						//-1 for no mode associated
						//if mode is set, find the mode and associate currentinfo object with that mode
						for (int j = 0; j<modeList.size()-1; j++) {
							if (currentModeId==modeList.get(j).id) {
								currentInfo.mode=modeList.get(j);
								break;
							}
						}
					}

					try { //get icon for the installed app
						// If the lookup fails, icon stays as constructed and the game is still
						// added.
						currentInfo.icon=this.getPackageManager().getApplicationIcon(currentInfo.packageName);
					} catch (PackageManager.NameNotFoundException e1) {
					}

					tempList.add(currentInfo);//add to temp list to return
				}
			}
		} catch (JSONException ignored) {

		}
		return tempList;
	}

	/**
	 * Reads back ModeCollection.modesToJson. As in parseApps, a JSONException ends parsing and
	 * returns the modes built so far.
	 */
	public ArrayList<ModeProfile> parseModes(String data){
		ArrayList<ModeProfile> tempList=new ArrayList<>();
		try {
			JSONArray modeArray=new JSONObject(data).getJSONArray("modes");
			for (int i=0;i<modeArray.length();++i){
				JSONObject json=modeArray.getJSONObject(i);
				// name and id are required; description uses optString, so a missing description
				// does not end parsing.
				ModeProfile mode=new ModeProfile(json.getString("name"),json.optString("description"),json.getInt("id"));
				mode.logoId=json.getInt("logo_id");
				mode.iconId=json.getInt("icon_id");
				mode.smallIconId=json.getInt("small_icon_id");
				mode.custom=json.getBoolean("custom");
				// The add row has no settings, so its booleans are absent and read as false.
				mode.mobileData=json.optBoolean("mobiledata");
				mode.bluetooth=json.optBoolean("bluetooth");
				// autobrightness and sound use getInt, so a row that lacks either one ends parsing
				// at that row.
				mode.autoBrightness=json.getInt("autobrightness");
				mode.screenRotation=json.optBoolean("screenrotation");
				mode.autoSync=json.optBoolean("autosync");
				mode.sound=json.getInt("sound");
				tempList.add(mode);
			}
		} catch (JSONException ignored) {

		}
		return tempList;
	}

	/**
	 * The modes of a first start: three presets with ids 1 to 3, then the add row with id 0.
	 */
	public ArrayList<ModeProfile> presetModes(){
		ArrayList<ModeProfile> presets=new ArrayList<>();
		presets.add(presetMode(R.string.mode_performance, R.string.mode_performance_desc, 1,
				R.drawable.icon_blue, R.drawable.applymode_blue, R.drawable.small_blue, true, 2, 0));
		presets.add(presetMode(R.string.mode_battery, R.string.mode_battery_desc, 2,
				R.drawable.icon_tan, R.drawable.applymode_tan, R.drawable.small_tan, false, 1, 0));
		presets.add(presetMode(R.string.mode_silent, R.string.mode_silent_desc, 3,
				R.drawable.icon_purp, R.drawable.applymode_purp, R.drawable.small_purp, true, 0, 2));
		ModeProfile addRow=new ModeProfile(getString(R.string.add_modes), "", 0);
		addRow.iconId=R.drawable.add_item;
		addRow.logoId=R.drawable.add_item;
		addRow.smallIconId=R.drawable.add_item;
		presets.add(addRow);
		return presets;
	}

	/**
	 * Fills every setting of a preset. Bluetooth and screen rotation are on and auto sync is off
	 * for all three presets; the other settings come from the arguments. custom is not set, so
	 * presets keep ModeProfile's default.
	 */
	private ModeProfile presetMode(int name, int description, int id, int iconId, int logoId, int smallIconId,
			Boolean mobileData, int autoBrightness, int sound){
		ModeProfile mode=new ModeProfile(getString(name), getString(description), id);
		mode.iconId=iconId;
		mode.logoId=logoId;
		mode.smallIconId=smallIconId;
		mode.mobileData=mobileData;
		mode.bluetooth=true;
		mode.autoBrightness=autoBrightness;
		mode.screenRotation=true;
		mode.autoSync=false;
		mode.sound=sound;
		return mode;
	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a missing package; any other outcome
	 * counts as installed.
	 */
	public Boolean isPackageInstalled(String packageName) {
		//if the package is uninstalled, but remains in the json file, dont add to app list
		Boolean found=true;
		try {
			getPackageManager().getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}

	/**
	 * Posting with id 1 each time makes a new notification replace one that is still shown;
	 * tapping it opens SplashScreen.
	 */
	public void showBoostNotification(){
		NotificationManager mNotifyMgr =	(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder=new NotificationCompat.Builder(this)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(this.getResources().getString(R.string.app_name))
				.setContentText(this.getResources().getString(R.string.notification_message));
		Intent intent=new Intent(this,SplashScreen.class);
		PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,1);
		builder.setContentIntent(pendingIntent);
		mNotifyMgr.notify(1, builder.build());
	}

	/**
	 * Acts only when the cover is collapsed and clears the flag first, so repeat calls do nothing.
	 * It puts back the height saved in onCreate and hides the apply-mode panel.
	 */
	public void restoreCover(){
		if (coverCollapsed){
			coverCollapsed=false;
			appIcon.setVisibility(View.VISIBLE);
			coverFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,coverHeight));
			applyModeLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onBackPressed() {

		// A second press within 2 s of the first exits through the default back handling.
		if (doubleBackToExitPressedOnce){
			super.onBackPressed();
		}else {
			// With the cover collapsed, back only expands the cover and rebuilds the grid; it does
			// not arm the exit flag.
			if (coverCollapsed){
				restoreCover();


				listOffset=0;
				appAdapter = new ModeGridAdapter(appList, false, this,false);
				appGrid.setAdapter(appAdapter);
				appAdapter.notifyDataSetChanged();
				appIcon.setVisibility(View.VISIBLE);
				coverFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,coverHeight));
				Animation slideToRight = AnimationUtils.loadAnimation(this, R.anim.slide_to_right);
				slideToRight.setDuration(300);
				slideToRight.setInterpolator(new AccelerateInterpolator());
				applyModeLayout.startAnimation(slideToRight);
				applyModeLayout.setVisibility(View.GONE);
			}else {
				this.doubleBackToExitPressedOnce = true;
				Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
				// After 2 s the flag resets, so a later second press shows the toast again.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						doubleBackToExitPressedOnce=false;
					}
				}, 2000);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_booster_shortcut);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Runs only on a fresh start, not when the activity is recreated from saved state.
		if (savedInstanceState == null) {
			ReviewDialogFragment fragment = ReviewDialogFragment.newInstanceWithDefaultFrequency(getString(R.string.app_name));
			fragment.setListener(this);
			fragment.showIfNeeded(this, getSupportFragmentManager(), "");
		}

		coverMain = (LinearLayout) findViewById(R.id.main_cover);
		rotatingIcon = (ImageView) findViewById(R.id.iv2);
		secondaryIcon = (ImageView)findViewById(R.id.iv3);
		title1 = (TextView) findViewById(R.id.game_boost_center_title1);
		title2 = (TextView) findViewById(R.id.game_boost_center_title2);
		boostText = (TextView) findViewById(R.id.game_boost_boosting_text);
		updateTitles();

		startSpinnerAnimation();
		applyFonts();
		mNumberProgressBar = (NumberProgressBar) findViewById(R.id.game_boost_progressbar);
		mNumberProgressBar.setOnProgressBarListener(this);

		prefs =	getSharedPreferences("my_shared_pref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Defaults to 1: the first start reads 1 and stores 2, and the nth start reads n and
		// stores n + 1.
		totalExecution= prefs.getInt("total_execution", 1);
		prefsEditor.putInt("total_execution", totalExecution+1).commit();

		alieronTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"alieron_regular.otf");
		digitsTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"octopus_rounded_300.otf");
		TextView titleTxt=(TextView)findViewById(R.id.activity_title);
		titleTxt.setText(this.getResources().getString(R.string.app_name));
		// Static references to this instance, replaced by each new onCreate.
		context=this;
		instance=this;
		// Modes come first, as parseApps looks up each game's mode in modeList. The list is filled in
		// place: MainActivity.modes and EditModes.modes are the same object.
		String modeJson=prefs.getString("modes", "modesnotfound");
		modeList.clear();
		modeList.addAll(modeJson.equals("modesnotfound") ? presetModes() : parseModes(modeJson));
		String appJson=prefs.getString("apps", "appsnotfound");
		if (!appJson.equals("appsnotfound")){
			appList.clear();
			appList.addAll(parseApps(appJson));
		}
		// The add tile is last; appsToJson leaves it out of the saved list.
		appList.add(new AppInfo(getString(R.string.add_apps), getResources().getDrawable(R.drawable.add_item)));

		notificationEnabled=prefs.getBoolean("notification_on", true);
		// Countdown with a default of 1. A value of 1 or less shows the notification and resets to
		// 4, and the decrement then stores 3; the next starts store 2 and 1, and the fourth start
		// shows it again, so it appears on starts 1, 4, 7 and so on while enabled.
		if (notificationEnabled){
			notificationCount=prefs.getInt("notification_count", 1);
			if (notificationCount<=1){
				showBoostNotification();
				notificationCount=4;
			}
			--notificationCount;
			prefsEditor.putInt("notification_count", notificationCount).commit();
		}

		coverFrame =(FrameLayout)findViewById(R.id.cover_fl);
		boostFrame =(FrameLayout)findViewById(R.id.boost_fl);
		gridLayout =(RelativeLayout)findViewById(R.id.RelativeGrid);//main layout part
		appGrid =(GridView) findViewById(R.id.GridView);
		// Read before this method replaces the cover's layout params, so it is the height from the
		// layout file.
		coverHeight=coverFrame.getLayoutParams().height;
		ImageView giftButton =(ImageView)findViewById(R.id.btn_gift);
		giftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initInterstitial();
			}
		});
		ImageView homeButton=(ImageView)findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent splash = new Intent(GameBoosterShortcut.this, SplashScreen.class);
				GameBoosterShortcut.this.startActivity(splash);
			}
		});

		appIcon=(ImageView)findViewById(R.id.iv1);

		applyModeLayout=(LinearLayout)findViewById(R.id.ApplyMode);

		appAdapter = new ModeGridAdapter(appList, true, this,false);
		appGrid.setAdapter(appAdapter);
		appAdapter.notifyDataSetChanged();
		listOffset=0;
		appAdapter = new ModeGridAdapter(appList, false, this,false);
		appGrid.setAdapter(appAdapter);
		appAdapter.notifyDataSetChanged();
		appIcon.setVisibility(View.VISIBLE);
		coverFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,coverHeight));
		appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				coverMain.setVisibility(View.VISIBLE);
				appIcon.setVisibility(View.VISIBLE);
				rotatingIcon.setVisibility(View.VISIBLE);
				// The cover views are revealed on every tap, even during a boost; everything else
				// runs only if no boost has started.
				if (!boostInProgress){
					String addApps = GameBoosterShortcut.this.getResources().getString(R.string.add_apps);
					// The add tile is recognised by its label matching add_apps, not by its
					// position.
					if (appList.get(position).appName.equals(addApps)){
						Intent addAppsIntent=new Intent(GameBoosterShortcut.this,ShortcutAddApps.class);
						startActivity(addAppsIntent);
					}else {
						// Set at once, so taps during the 2 s delay cannot start a second boost;
						// this class never sets it back to false.
						boostInProgress =true;
						selectedIcon =appList.get(position).icon;
						selectedAppName =appList.get(position).appName;
						selectedApp =appList.get(position);


						selectedIndex =position;
						selectedApp =appList.get(selectedIndex);

						//Show boosting text from here
						Handler handler = new Handler();
						// The Handler is made in the click callback on the UI thread, so the boost
						// visuals start there 2 s after the tap.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								boostInProgress = true;

								boostText.setVisibility(View.VISIBLE);
								rotatingIcon.setVisibility(View.INVISIBLE);// invisible shows a new window after the initial doesnt
								boostText.setAlpha(0f);
								title1.setText(selectedAppName);
								title2.setText("");
							    // Each boost builds a new blink scheduler, and it keeps running
							    // until onDestroy shuts it down.
							    startProgressTimer();
								mNumberProgressBar.setVisibility(View.VISIBLE);
								appIcon.setImageDrawable(selectedIcon);
								rotatingIcon.clearAnimation();
								rotatingIcon.setAnimation(null);
								Animation blink = AnimationUtils.loadAnimation(GameBoosterShortcut.this.getApplicationContext(), R.anim.blink);
								appIcon.startAnimation(blink);

								final AnimatorSet animatorSet = new AnimatorSet();
								// Boost animation stages; the first slot stays empty
								Animator[] boostStages = new Animator[3];
								/*
								 * Fade in boosting text and title (tv2)
								 */
								boostStages[1] = AnimationHelper.playTogether(
										AnimationHelper.fadeIn(boostText).setDuration(200),
										AnimationHelper.fadeIn(title2).setDuration(200));
								/*
								 * Progress and spin of the rotating icon
								 */
								boostStages[2] = AnimationHelper.playTogether(
										createProgressAnimator(),
										AnimationHelper.animateWithInterpolator(rotatingIcon, new AccelerateDecelerateInterpolator(),
												AnimationHelper.rotationHolder(0f, 1440f)).setDuration(2000));
								// The timer thread ticks every 100 ms after a 1 s delay and hops
								// to the UI thread to step the bar by 5. The equality check starts
								// BoostTask only on a tick that lands exactly on 90; if the bar
								// starts at 0, that is the 18th tick, 2.7 s after scheduling.
								boostTimer = new Timer();
								boostTimer.schedule(new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												mNumberProgressBar.incrementProgressBy(5);
												if(mNumberProgressBar.getProgress() == 90){
													new BoostTask(selectedApp, GameBoosterShortcut.this).execute();
												}
											}
										});
									}
								}, 1000, 100);

								animatorSet.addListener(new AnimatorListenerAdapter() {
									@Override
									public void onAnimationEnd(Animator animation) {
										super.onAnimationEnd(animation);
									}
								});



								animatorSet.start();


							}
						}, 2000);

					}

				}



			}
		});



	}

	@Override
	protected void onDestroy() {
		// Stops the spinning view, the blink scheduler and the boost timer before teardown, so
		// nothing keeps animating or posting after destroy.
		rotatingIcon.clearAnimation();
		rotatingIcon.setAnimation(null);
		if (progressScheduler != null) progressScheduler.shutdown();
		if (boostTimer != null) boostTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPostResume() {
		// The spinning and secondary icons are hidden again on every resume.
		rotatingIcon.setVisibility(View.INVISIBLE);
		secondaryIcon.setVisibility(View.INVISIBLE);
		appIcon.setVisibility(View.VISIBLE);

		// Every resume writes the current static appList under "apps", the key onCreate reads
		// back.
		restoreCover();
		ModeCollection appCollection=new ModeCollection();
		appCollection.apps=appList;
		prefsEditor.putString("apps", appCollection.appsToJson()).commit();
		super.onPostResume();
	}

	@Override
	public void onProgressChange(int current, int max) {
		// When the bar reports that it has reached its maximum, progress is set to 100.
		if(current == max){
			mNumberProgressBar.setProgress(100);
		}
	}

	@Override
	public void onReview() {

	}

	@Override
	public void onLater() {

	}

	@Override
	public void onNever() {

	}
}

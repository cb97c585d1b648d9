/*
 * Settings screen with two switches and three text actions. When MainActivity.adsRemoved is false,
 * onCreate initializes Mobile Ads, loads a banner, and starts an interstitial that shows itself as
 * soon as it loads. The text items route through onClick to the store review page, an email
 * chooser or a share chooser. The notification switch writes MainActivity.notificationOn and
 * commits it through MainActivity.instance.prefsEditor, and the shortcut switch broadcasts
 * launcher install or uninstall intents. Because it reads and writes static state on MainActivity,
 * MainActivity.instance and its prefsEditor must exist before a review click or a notification
 * toggle.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.suke.widget.SwitchButton;
import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;
import com.ixtara.booster.game.free.pro.shortcut.GameBoosterShortcut;
import com.ixtara.booster.game.free.pro.util.MarketLauncher;

public class Settings extends BaseActivity implements View.OnClickListener {
    SwitchButton shortcutSwitch, notificationSwitch;
    public FrameLayout toggleLayout, switchLayout;
    public TextView reviewButton, feedbackButton, shareButton, notificationText;
    private AdView adView;
    /**
     * Assigned by loadInterstitialAd; the banner in onCreate builds its own local request instead.
     */
    AdRequest adRequest;
    /**
     * Created and loaded only when ads are not removed, so it stays null otherwise.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates a fresh interstitial, points it at the ad unit id from string resources and starts
     * loading it; does nothing when ads are removed.
     */
    private void loadInterstitialAd() {
        if (!MainActivity.adsRemoved) {
            // create new interstitial ad
            interstitialAd = new InterstitialAd(this);

            // initialize interstitial ad with private ad id from strings
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            // build the ad request
            adRequest = new AdRequest.Builder().build();

            // Showing from onAdLoaded means the ad appears only once it has actually loaded; no
            // failure callback is overridden, so a failed load shows nothing.
            interstitialAd.setAdListener(new AdListener() {

                // show the interstitial ad when the listener is called back
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            // Loading runs asynchronously and reports back through the listener set above.
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto addresses.
     */
    public void sendEmail() {
        // sends an email to developer

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    public void shareApp() {
        // share link to Google Play Store

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // A fixed store address for this package, not built from getPackageName() like the review
        // link in onClick.
        String appUrl = "https://play.google.com/store/apps/details?id=com.ixtara.booster.game.free.pro";
        sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
        // The text/plain type is what lets text-sharing apps appear in the chooser.
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    @Override
    public void onClick(View v) {
        // click listener for the text items
        // if user clicks review button, it takes to Google Play Store to rate app
        // if user clicks feedback button, it launches email intent
        // if user clicks share button, it launches app share intent

        switch (v.getId()) {
            // Uses MainActivity.instance, not this activity, as the context for the store launch
            // and for its preference editor, and builds the market URI from its package name. Ids
            // other than these three, including the notification text registered in onCreate,
            // match no case and do nothing.
            case R.id.Review:
                MarketLauncher.launch(MainActivity.instance, "market://details?id=" + MainActivity.instance.getPackageName());
                // Setting our default preference for review to false.
                (MainActivity.instance.prefsEditor.putBoolean("rate_on", false)).commit();
                break;
            case R.id.Feedback:
                sendEmail();
                break;
            case R.id.Share:
                shareApp();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // there are switchButtons which turns on or off desirable choices
        // if adsRemoved is false, banner and interstitial ads binds and load inside settings activity

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        if (!MainActivity.adsRemoved) {
            // Mobile Ads is initialized with the app id only on this path, before the banner and
            // interstitial requests are made.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            // grab the reference of AdView
            // initialize it inside activity
            adView = (AdView) findViewById(R.id.adView);
            // A local request that shadows the adRequest field; the interstitial builds its own in
            // loadInterstitialAd.
            AdRequest adRequest = new AdRequest.Builder().build();
            // request ads
            adView.loadAd(adRequest);
            // load and display interstitial ad
            loadInterstitialAd();
        }

        // binding view items to the java code
        final TextView activityTitle = (TextView) findViewById(R.id.activity_title);
        toggleLayout = (FrameLayout) findViewById(R.id.toggle_lay);
        switchLayout = (FrameLayout) findViewById(R.id.switch_layout);

        reviewButton = (TextView) findViewById(R.id.Review);
        feedbackButton = (TextView) findViewById(R.id.Feedback);
        shareButton = (TextView) findViewById(R.id.Share);
        notificationText = (TextView) findViewById(R.id.Notification);

        // All four items share the static MainActivity.titleFont typeface.
        reviewButton.setTypeface(MainActivity.titleFont);
        feedbackButton.setTypeface(MainActivity.titleFont);
        shareButton.setTypeface(MainActivity.titleFont);
        notificationText.setTypeface(MainActivity.titleFont);

        // This activity is the single click listener for all four items; onClick dispatches by
        // view id.
        reviewButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        notificationText.setOnClickListener(this);

        // The three line views fade from transparent to opaque. Their durations of 900, 950 and
        // 1000 ms make them settle one after another, even though all three start together.
        View line1 = findViewById(R.id.line1);
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(900);
        line1.startAnimation(fadeInAnimation);

        View line2 = findViewById(R.id.line2);
        Animation fadeInAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation2.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation2.setDuration(950);
        line2.startAnimation(fadeInAnimation2);

        View line3 = findViewById(R.id.line3);
        Animation fadeInAnimation3 = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation3.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation3.setDuration(1000);
        line3.startAnimation(fadeInAnimation3);

        // Each slide loads its own copy of slide_from_left so it can set a separate duration that
        // overrides the resource's. The timings are 500 ms for the toggle layout, 600 for the
        // switch layout and the review item, 700 for feedback and 800 for share, which gives a
        // staggered entry.
        Animation slideToggle = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        slideToggle.setDuration(500);
        slideToggle.setInterpolator(new DecelerateInterpolator());
        toggleLayout.startAnimation(slideToggle);

        Animation slideSwitch = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        slideSwitch.setDuration(600);
        slideSwitch.setInterpolator(new DecelerateInterpolator());
        switchLayout.startAnimation(slideSwitch);

        Animation slideReview = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        slideReview.setDuration(600);
        slideReview.setInterpolator(new DecelerateInterpolator());
        reviewButton.startAnimation(slideReview);

        Animation slideFeedback = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        slideFeedback.setDuration(700);
        slideFeedback.setInterpolator(new DecelerateInterpolator());
        feedbackButton.startAnimation(slideFeedback);

        Animation slideShare = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        slideShare.setDuration(800);
        slideShare.setInterpolator(new DecelerateInterpolator());
        shareButton.startAnimation(slideShare);

        // The starting state is set before the listener is attached below, so these calls write no
        // preferences. The switch ends on the stored setting.
        notificationSwitch = (SwitchButton) findViewById(R.id.noty_switch);
        notificationSwitch.setChecked(true);
        notificationSwitch.isChecked();
        notificationSwitch.toggle();
        notificationSwitch.setChecked(MainActivity.notificationOn);
        notificationSwitch.setShadowEffect(true);

        // notificationSwitch click listener to turn on or turn off the notification
        notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The new state goes into the static MainActivity.notificationOn before it is
                // saved below.
                if (isChecked) {
                    MainActivity.notificationOn =true;
                } else {
                    MainActivity.notificationOn =false;
                }
                ModeCollection modeCollection = new ModeCollection();
                modeCollection.enabled= MainActivity.notificationOn;

                if(modeCollection.enabled){
                    modeCollection.count=0;
                }
                // Saving preference if user has enable notification ON or OFF
                (MainActivity.instance.prefsEditor.putBoolean("notification_on", MainActivity.notificationOn)).commit();
                // Saving preference for notification counter
                (MainActivity.instance.prefsEditor.putInt("notification_count", MainActivity.notificationCount)).commit();
            }
        });

        // The shortcut switch is checked and then toggled, so it starts unchecked every time the
        // screen opens, whatever shortcut already exists. The listener is attached afterwards, so
        // this sends no broadcast.
        shortcutSwitch = (SwitchButton) findViewById(R.id.switch_button);
        shortcutSwitch.setChecked(true);
        shortcutSwitch.isChecked();
        shortcutSwitch.toggle();        //switch state
        shortcutSwitch.setShadowEffect(true);

        // Switchbutton click listener to create or remove shortcut.

        shortcutSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Turning the switch off asks the launcher to remove the shortcut, and turning it
                // on asks it to add one. Both branches build the same target intent, which opens
                // GameBoosterShortcut with ACTION_MAIN, and the same name, so both describe the
                // same shortcut.
                if (!isChecked) {
                    Intent shortcutIntent = new Intent(getApplicationContext(), GameBoosterShortcut.class);
                    shortcutIntent.setAction(Intent.ACTION_MAIN);
                    //Creating Intent
                    Intent intent = new Intent();
                    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "GameBooster");
                    intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
                    // These launcher actions go out as broadcasts from the application context;
                    // only launchers that handle them act on them, and nothing reports back.
                    getApplicationContext().sendBroadcast(intent);

                } else {
                    Intent shortcutIntent = new Intent(getApplicationContext(), GameBoosterShortcut.class);
                    shortcutIntent.setAction(Intent.ACTION_MAIN);
                    // Creating Intent
                    Intent intent = new Intent();
                    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "GameBooster");
                    // Install also carries the icon resource, which the remove request does not
                    // include.
                    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.game_launcher));
                    // Sending Shortcut Intent
                    intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    // duplicate set to false asks the launcher not to add a second shortcut when
                    // one with this name and intent already exists.
                    intent.putExtra("duplicate", false);
                    getApplicationContext().sendBroadcast(intent);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

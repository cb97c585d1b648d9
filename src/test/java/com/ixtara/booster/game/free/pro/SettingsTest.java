/*
 * Tests the settings screen and what happens across starts: store, feedback and share rows, the
 * notification switch's effect on later starts, the launcher shortcut broadcasts and review prompt
 * timing. Each test begins from a new process with the main screen started once. Helpers read
 * notifications, find the review dialog and set the stored launch count so a test can jump to a
 * given start. tap sends a real touch so switches animate and call their listeners.
 */
package com.ixtara.booster.game.free.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.controller.activity.Settings;
import com.ixtara.booster.game.free.pro.controller.activity.SplashScreen;
import com.ixtara.booster.game.free.pro.controller.fragment.ReviewDialogFragment;
import com.ixtara.booster.game.free.pro.data.prefs.ReviewPrefs;
import com.ixtara.booster.game.free.pro.shortcut.GameBoosterShortcut;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.newProcess();
        main = TestSupport.startMain().get();
    }

    private Settings openSettings() {
        main.findViewById(R.id.btn_settings).performClick();
        return Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    /** The review prompt of the newest start, or null. */
    private Dialog reviewPrompt() {
        // The prompt fragment sits under an empty tag and is missing on starts that showed no
        // prompt.
        ReviewDialogFragment prompt = (ReviewDialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        return prompt == null ? null : prompt.getDialog();
    }

    private void setLaunchCount(int count) {
        // Setting the count to 3 makes the next start the fourth, which shows the prompt.
        ReviewPrefs.putLaunchCount(ReviewPrefs.getReviewPreferences(main).edit(), count).commit();
    }

    @Test
    public void reviewFeedbackAndShareRows() {
        Settings settings = openSettings();
        settings.findViewById(R.id.Review).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is recorded on main, not on the settings screen, so it was started
        // through main's context.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        // Tapping review also saves rate_on as false.
        assertFalse(TestSupport.prefs().getBoolean("rate_on", true));

        settings.findViewById(R.id.Feedback).performClick();
        // Feedback and share open a chooser, so the real intent is the one inside EXTRA_INTENT.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());

        settings.findViewById(R.id.Share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing sends the app's store page link, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationSwitchDecidesTheBoostNotification() {
        // The first start is due: the notification opens the splash screen.
        assertEquals(1, notifications().size());
        // getSavedIntent gives the intent held inside the notification's PendingIntent.
        Intent tapped = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tapped.getComponent().getClassName());

        // The switch shows the stored setting, on by default.
        Settings settings = openSettings();
        // Off until tapped, because notification_on defaults to on.
        assertTrue(((Checkable) settings.findViewById(R.id.noty_switch)).isChecked());
        tap(settings.findViewById(R.id.noty_switch));
        assertFalse(TestSupport.prefs().getBoolean("notification_on", true));
        // Clears the first start's notification so later checks see only new ones.
        notificationManager().cancelAll();
        // Starts 2 to 4 post nothing while the switch is off.
        for (int start = 2; start <= 4; start++) {
            main = TestSupport.startMain().get();
        }
        assertTrue(notifications().isEmpty());

        tap(settings.findViewById(R.id.noty_switch));
        assertTrue(TestSupport.prefs().getBoolean("notification_on", false));
        // With the switch on again, starts 5 and 6 post nothing and start 7 posts one.
        for (int start = 5; start <= 6; start++) {
            main = TestSupport.startMain().get();
        }
        assertTrue(notifications().isEmpty());
        TestSupport.startMain();
        assertEquals(1, notifications().size());
    }

    /** A finger's tap: the switch toggles and calls its listener once its animation ends. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point within the view count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // A second of looper time lets the switch animation end so its listener runs.
        TestSupport.idle(1000);
    }

    @Test
    public void shortcutSwitchInstallsAndRemovesTheLauncherShortcut() {
        Settings settings = openSettings();
        tap(settings.findViewById(R.id.switch_button));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Taking the last broadcast ignores any sent before the tap.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        // The shortcut opens GameBoosterShortcut under the name GameBooster; a second tap sends
        // the uninstall broadcast.
        assertEquals("GameBooster", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(GameBoosterShortcut.class.getName(), opens.getComponent().getClassName());

        tap(settings.findViewById(R.id.switch_button));
        sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void reviewPromptComesEveryFourthStartUntilNever() {
        assertNull(reviewPrompt());
        // Count 3 makes this start the fourth, which shows the prompt.
        setLaunchCount(3);
        main = TestSupport.startMain().get();
        Dialog prompt = reviewPrompt();
        assertTrue(prompt.isShowing());
        String title = ((TextView) prompt.findViewById(R.id.text_title)).getText().toString();
        // The title includes the app name.
        assertTrue(title.contains(main.getString(R.string.app_name)));

        prompt.findViewById(R.id.button_later).performClick();
        // Lets the dismissal run.
        TestSupport.idle(0);
        assertFalse(prompt.isShowing());
        // Later skips starts 5 to 7; start 8 shows the prompt again.
        for (int start = 5; start <= 7; start++) {
            main = TestSupport.startMain().get();
            assertNull(reviewPrompt());
        }
        main = TestSupport.startMain().get();
        prompt = reviewPrompt();
        assertNotNull(prompt);

        prompt.findViewById(R.id.button_never).performClick();
        TestSupport.idle(0);
        assertFalse(prompt.isShowing());
        // Count 11 makes the next start the twelfth, a multiple of four, yet after never no prompt
        // appears.
        setLaunchCount(11);
        main = TestSupport.startMain().get();
        assertNull(reviewPrompt());
    }

    @Test
    public void reviewButtonClosesThePromptForGoodAndOpensTheStore() {
        setLaunchCount(3);
        main = TestSupport.startMain().get();
        reviewPrompt().findViewById(R.id.button_review).performClick();
        TestSupport.idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        // The review button also turns the prompt off for good.
        assertFalse(ReviewPrefs.isAllowReviewDialog(ReviewPrefs.getReviewPreferences(main)));
    }
}

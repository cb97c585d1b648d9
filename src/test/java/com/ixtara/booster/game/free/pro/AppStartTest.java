/*
 * Checks app start under Robolectric. The launcher intent builds the splash screen, which shows a
 * text image chosen by locale. After two seconds of main-looper time it has started MainActivity
 * and is finishing. A second test repeats the image check with the Japanese qualifier.
 */
package com.ixtara.booster.game.free.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.controller.activity.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentShowsSplashThenMainScreen() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the splash view exists and its delayed start
        // is posted.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ImageView text = (ImageView) splash.findViewById(R.id.image_splash_text);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(R.drawable.text_en_splash, shadowOf(text.getDrawable()).getCreatedFromResId());

        // The main looper is paused, so posted delayed work runs only once its clock is moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "ja")
    public void japaneseLocaleShowsTheJapaneseSplashText() {
        // No intent is needed; the qualifier alone picks the resources.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ImageView text = (ImageView) splash.findViewById(R.id.image_splash_text);
        assertEquals(R.drawable.text_jp_splash, shadowOf(text.getDrawable()).getCreatedFromResId());
    }
}

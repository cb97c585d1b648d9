/*
 * Helpers that set up the device and app state the screen tests run on and that act on the
 * screens. They install fake packages in Robolectric's package manager, seed the app's preferences
 * with saved games, clear the static lists kept on GameBoosterShortcut and MainActivity, and step
 * through splash to the main screen. The main looper is advanced by idle, while boost also sleeps
 * the test thread because the boost finishes in real time.
 */
package com.ixtara.booster.game.free.pro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.controller.activity.SplashScreen;
import com.ixtara.booster.game.free.pro.data.collection.ModeCollection;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;
import com.ixtara.booster.game.free.pro.shortcut.GameBoosterShortcut;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a person would, on installed apps made for the run. */
final class TestSupport {

    /**
     * The app's preferences file, seeded and read by the tests under this name.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_shared_pref", Activity.MODE_PRIVATE);
    }

    /** The static lists outlive one test; a new process starts with them empty. */
    static void newProcess() {
        // Static fields survive between tests in one JVM, so they are reset by hand.
        GameBoosterShortcut.appList.clear();
        GameBoosterShortcut.modeList.clear();
        GameBoosterShortcut.selectedIndex = 0;
        MainActivity.applyModeSelected = 0;
    }

    /** An installed app; with a launcher entry unless launchable is false. */
    static void install(String packageName, String label, long installed, long updated, boolean launchable) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installed;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // A real temp file of 2048 zero bytes, so a size read through sourceDir reports 2048.
        File apk = File.createTempFile(packageName, ".apk");
        Files.write(apk.toPath(), new byte[2048]);
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Only launchable apps get a MAIN/LAUNCHER activity, which the add-apps list looks for.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /** Saves games as the grid does, each with the given mode id (-1 for none). */
    static void saveGames(String[] packageNames, int[] modeIds) {
        ModeCollection collection = new ModeCollection();
        for (int i = 0; i < packageNames.length; i++) {
            AppInfo app = new AppInfo(packageNames[i], null);
            app.packageName = packageNames[i];
            // Fixed dates and sizes fill the saved fields; only the package name and mode vary
            // between games.
            app.updated = 1L;
            app.added = 1L;
            app.fileSize = "1 kB";
            app.installedDate = "today";
            // A mode id of -1 leaves mode unset rather than storing a profile.
            if (modeIds[i] != -1) {
                app.mode = new ModeProfile("", "", modeIds[i]);
            }
            collection.apps.add(app);
        }
        // A final "tile" entry follows the games, matching the grid's add-apps tile, which is kept
        // last.
        collection.apps.add(new AppInfo("tile", null));
        // commit writes synchronously, so an activity started right after reads the games.
        prefs().edit().putString("apps", collection.appsToJson()).commit();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs tasks due by then; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launcher intent, splash, then the main screen it starts. */
    static ActivityController<MainActivity> startMain() {
        // Uses the launcher intent of the app's own package, as a home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Two seconds of looper time let the splash start the main screen; null there fails the
        // test.
        idle(2000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertNotNull(main);
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /**
     * Builds the item view fresh from the adapter rather than reading a laid-out child.
     */
    static View gridItem(GameBoosterShortcut screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.GridView);
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps a game and waits, in real time, for the boost to start another activity. */
    static Intent boost(GameBoosterShortcut screen, int position) throws InterruptedException {
        GridView grid = (GridView) screen.findViewById(R.id.GridView);
        grid.performItemClick(null, position, 0);
        idle(2000);
        // The boost completes in real time, so each round sleeps 100 ms and advances the looper
        // 100 ms, for up to 10 seconds. A toast marks the end, after which the activity the screen
        // started is returned; on timeout the result is null.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle(100);
            if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        return null;
    }
}

/*
 * Drives the shortcut grid screen and its add-apps and sort screens the way a user would, on the
 * apps installed in setUp, and checks the games saved in shared preferences. Each test seeds
 * preferences with TestSupport.saveGames or starts from none, opens GameBoosterShortcut through
 * its launcher-style intent, and then acts on views and started intents. The static appList is
 * read directly, so TestSupport.newProcess must run before a fresh start to mimic a new process.
 * Boost tests wait in real time as well as on the main looper.
 */
package com.ixtara.booster.game.free.pro;

import static com.ixtara.booster.game.free.pro.TestSupport.gridItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.controller.activity.MainSort;
import com.ixtara.booster.game.free.pro.controller.activity.SplashScreen;
import com.ixtara.booster.game.free.pro.shortcut.GameBoosterShortcut;
import com.ixtara.booster.game.free.pro.shortcut.ShortcutAddApps;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortcutScreenTest {

    /**
     * Each test starts with cleared static state and four installed apps. Three are launchable
     * games, and "service" has no launcher entry, so the add-apps list must leave it out. Install
     * and update times rise in the order installed, which makes golf the most recent launchable
     * app.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        TestSupport.install("com.example.racer", "Racer", 10, 20, true);
        TestSupport.install("com.example.chess", "Chess", 30, 40, true);
        TestSupport.install("com.example.golf", "Golf", 50, 60, true);
        TestSupport.install("com.example.service", "Service", 70, 80, false);
    }

    /** What the launcher shortcut sends. */
    private ActivityController<GameBoosterShortcut> startShortcut() {
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), GameBoosterShortcut.class);
        shortcut.setAction(Intent.ACTION_MAIN);
        return Robolectric.buildActivity(GameBoosterShortcut.class, shortcut).setup();
    }

    /**
     * The grid keeps its add-apps tile as the last item, so clicking position count-1 opens
     * ShortcutAddApps. Robolectric only records the started intent, so it is built into a live
     * activity here.
     */
    private ShortcutAddApps openAddApps(GameBoosterShortcut screen) {
        GridView grid = (GridView) screen.findViewById(R.id.GridView);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        return Robolectric.buildActivity(ShortcutAddApps.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds a fresh row view for the position and reads its title, so no laid-out rows are
     * needed.
     */
    private String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void gamesKeepTheirModesWhenLeavingAndComingBack() throws Exception {
        // Racer gets mode 3 and chess none. The grid then shows both games plus the add-apps tile,
        // giving a count of 3.
        TestSupport.saveGames(new String[]{"com.example.racer", "com.example.chess"}, new int[]{3, -1});
        ActivityController<GameBoosterShortcut> shortcut = startShortcut();
        GameBoosterShortcut screen = shortcut.get();
        assertEquals(3, ((GridView) screen.findViewById(R.id.GridView)).getAdapter().getCount());
        ImageView logo = gridItem(screen, 0).findViewById(R.id.mode_icon);
        // Mode 3 is drawn with the applymode_purp icon.
        assertEquals(R.drawable.applymode_purp, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(screen.getString(R.string.add_apps), ((TextView) gridItem(screen, 2).findViewById(R.id.title)).getText().toString());

        // A stop/restart cycle, then destroy and cleared static lists, checks that the games and
        // racer's mode come back from saved preferences rather than from memory.
        shortcut.pause().stop().restart().start().resume();
        shortcut.pause().stop().destroy();
        TestSupport.newProcess();
        startShortcut();
        assertEquals(3, GameBoosterShortcut.appList.size());
        assertEquals(3, GameBoosterShortcut.appList.get(0).mode.id);
        assertEquals("com.example.chess", GameBoosterShortcut.appList.get(1).packageName);
    }

    @Test
    public void uninstalledGamesLeaveTheGrid() {
        // The uninstalled package is dropped on load, leaving chess and the tile.
        TestSupport.saveGames(new String[]{"com.example.gone", "com.example.chess"}, new int[]{-1, -1});
        startShortcut();
        assertEquals(2, GameBoosterShortcut.appList.size());
        assertEquals("com.example.chess", GameBoosterShortcut.appList.get(0).packageName);
    }

    @Test
    public void addingGamesListsOtherLaunchableAppsAndSavesTheChecked() throws Exception {
        TestSupport.saveGames(new String[]{"com.example.racer"}, new int[]{-1});
        ActivityController<GameBoosterShortcut> shortcut = startShortcut();
        // Saved with none checked: nothing changes.
        openAddApps(shortcut.get()).findViewById(R.id.btn_save).performClick();
        // Still only racer plus the tile.
        assertEquals(2, GameBoosterShortcut.appList.size());

        ShortcutAddApps addApps = openAddApps(shortcut.get());
        ListView list = (ListView) addApps.findViewById(R.id.app_list);
        // Racer is already a game and service has no launcher entry, so only golf and chess are
        // offered. Under the default recent order, golf (installed 50, updated 60) comes before
        // chess (30, 40).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Golf", name(list, 0));
        assertEquals("Chess", name(list, 1));
        TextView date = list.getAdapter().getView(0, null, list).findViewById(R.id.subtitle);
        // In the recent order the subtitle holds a date.
        assertTrue(date.getText().length() > 0);
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox)).setChecked(true);
        addApps.findViewById(R.id.btn_save).performClick();
        assertTrue(addApps.isFinishing());

        // Resuming reloads the grid: racer, golf, chess, then the tile, which stays last.
        shortcut.pause().resume();
        assertEquals(4, ((GridView) shortcut.get().findViewById(R.id.GridView)).getAdapter().getCount());
        assertEquals("Golf", ((TextView) gridItem(shortcut.get(), 1).findViewById(R.id.title)).getText().toString());
        assertEquals(shortcut.get().getString(R.string.add_apps), GameBoosterShortcut.appList.get(3).appName);
        // The saved JSON has three entries against four grid items, so the tile is not among them.
        assertEquals(3, new JSONObject(TestSupport.prefs().getString("apps", "")).getJSONArray("apps").length());
    }

    @Test
    public void savedSortOrderOrdersTheAddAppsList() throws Exception {
        // Arcade has the earliest times, so it would sort last by recency but first by name.
        TestSupport.install("com.example.arcade", "Arcade", 1, 2, true);
        MainActivity main = TestSupport.startMain().get();
        main.findViewById(R.id.btn_sort).performClick();
        Intent sortIntent = shadowOf(main).getNextStartedActivity();
        MainSort sort = Robolectric.buildActivity(MainSort.class, sortIntent).setup().get();
        // Recent is the choice checked when nothing has been saved yet.
        assertTrue(((RadioButton) sort.findViewById(R.id.recent)).isChecked());
        ((RadioButton) sort.findViewById(R.id.name)).setChecked(true);
        sort.findViewById(R.id.btn_save).performClick();
        assertTrue(sort.isFinishing());

        // No games are saved in this test, so every launchable app is offered. By name, arcade,
        // chess and golf come first.
        ListView list = (ListView) openAddApps(main).findViewById(R.id.app_list);
        assertEquals("Arcade", name(list, 0));
        assertEquals("Chess", name(list, 1));
        assertEquals("Golf", name(list, 2));
        TextView size = list.getAdapter().getView(0, null, list).findViewById(R.id.subtitle);
        // Under the name order the subtitle shows the apk size, which is 2048 bytes as written by
        // TestSupport.install.
        assertEquals(android.text.format.Formatter.formatFileSize(main, 2048), size.getText().toString());

        // Opened again, Name is checked; leaving without saving keeps it.
        sort = Robolectric.buildActivity(MainSort.class, sortIntent).setup().get();
        assertTrue(((RadioButton) sort.findViewById(R.id.name)).isChecked());
        ((RadioButton) sort.findViewById(R.id.installed)).setChecked(true);
        // Back leaves without saving the installed choice, so main_sort keeps 1, the value stored
        // for Name.
        sort.onBackPressed();
        assertEquals(1, TestSupport.prefs().getInt("main_sort", -1));
    }

    @Test
    public void tappingAGameBoostsAndLaunchesIt() throws Exception {
        TestSupport.saveGames(new String[]{"com.example.racer", "com.example.chess", "com.example.golf"}, new int[]{-1, -1, -1});
        ActivityController<GameBoosterShortcut> shortcut = startShortcut();
        // Position 2 is golf in the saved order.
        Intent launched = TestSupport.boost(shortcut.get(), 2);
        assertEquals("com.example.golf", launched.getComponent().getPackageName());

        // Once the screen is gone, the boost posts nothing more to the main thread.
        shortcut.pause().stop().destroy();
        // Runs what is already due, then waits in real time so that any late post from the boost
        // would reach the looper. The looper must still be idle afterwards.
        TestSupport.idle(0);
        Thread.sleep(700);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // Same process, two games uninstalled meanwhile: the one left still boosts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.racer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.chess");
        // Clears the earlier toast so that boost waits for a new one instead of returning at once.
        ShadowToast.reset();
        // With racer and chess gone, golf is the only game left and sits at position 0.
        launched = TestSupport.boost(startShortcut().get(), 0);
        assertEquals("com.example.golf", launched.getComponent().getPackageName());
    }

    @Test
    public void homeOpensSplashAndGiftAsksForAnInterstitial() throws Exception {
        GameBoosterShortcut screen = startShortcut().get();
        screen.findViewById(R.id.btn_home).performClick();
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.btn_gift).performClick();
        // The ad object is private, so it is read by reflection. The gift tap must have set its
        // unit id and asked it to load a request.
        Field field = GameBoosterShortcut.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(screen);
        assertEquals(screen.getString(R.string.interstitial_ad_unit_id), ad.adUnitId);
        assertTrue(ad.request != null);
    }
}

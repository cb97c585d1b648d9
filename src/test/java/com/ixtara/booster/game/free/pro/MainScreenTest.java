/*
 * Drives the main screen under Robolectric with two installed packages. It checks the grid, its
 * mode logos and the buttons to other screens. It covers giving a mode to checked games, with
 * saving and reloading after a restart, then boosting with and without a launch intent, and the
 * startup task. Each test starts from TestSupport.newProcess and the two installs in setUp, so
 * static lists from an earlier test do not carry over.
 */
package com.ixtara.booster.game.free.pro;

import static com.ixtara.booster.game.free.pro.TestSupport.gridItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.controller.activity.EditModes;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.controller.activity.MainSort;
import com.ixtara.booster.game.free.pro.controller.activity.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        // The final true differs from the package in
        // boostingAGameWithoutLaunchIntentKeepsTheScreen, whose boost returns no intent.
        TestSupport.install("com.example.racer", "Racer", 10, 20, true);
        TestSupport.install("com.example.chess", "Chess", 30, 40, true);
    }

    @Test
    public void mainScreenShowsGamesWithModeLogosAndOpensScreens() {
        // Mode ids match the games in order; -1 leaves chess with no mode, which is why its logo
        // is null below, while id 1 shows the blue logo.
        TestSupport.saveGames(new String[]{"com.example.racer", "com.example.chess"}, new int[]{1, -1});
        MainActivity main = TestSupport.startMain().get();

        // Three cells: the two saved games plus the add tile at the end.
        assertEquals(3, ((GridView) main.findViewById(R.id.GridView)).getAdapter().getCount());
        ImageView logo = gridItem(main, 0).findViewById(R.id.mode_icon);
        assertEquals(R.drawable.applymode_blue, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) gridItem(main, 1).findViewById(R.id.mode_icon)).getDrawable());
        assertEquals(main.getString(R.string.add_apps), ((TextView) gridItem(main, 2).findViewById(R.id.title)).getText().toString());

        main.findViewById(R.id.btn_modes).performClick();
        assertEquals(EditModes.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_sort).performClick();
        assertEquals(MainSort.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_settings).performClick();
        assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press does not finish the screen; only the second does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void modeGoesToCheckedGamesOnlyOnceOneIsChecked() throws Exception {
        TestSupport.saveGames(new String[]{"com.example.racer", "com.example.chess"}, new int[]{-1, -1});
        MainActivity main = TestSupport.startMain().get();
        // Opens the apply view via showApplyMode: cover collapsed, checks cleared, mode list
        // shown.
        main.findViewById(R.id.btn_apply).performClick();

        GridView grid = (GridView) main.findViewById(R.id.GridView);
        ListView modeList = (ListView) main.findViewById(R.id.apply_mode_list);
        assertTrue(main.coverCollapsed);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ApplyMode).getVisibility());
        // The apply grid holds only the two games; the add tile returns once the normal grid comes
        // back, giving 3 again below.
        assertEquals(2, grid.getAdapter().getCount());
        // The three modes offered by default.
        assertEquals(3, modeList.getAdapter().getCount());

        // No game checked: the mode list does nothing.
        modeList.performItemClick(null, 1, 0);
        // With nothing checked updateApplyButtons has disabled the list, so the click is ignored
        // and the cover stays collapsed.
        assertTrue(main.coverCollapsed);
        assertNull(MainActivity.apps.get(0).mode);

        ((CheckBox) gridItem(main, 0).findViewById(R.id.checkBox)).setChecked(true);
        // A row built again, as after scrolling, shows the game still checked.
        assertTrue(((CheckBox) gridItem(main, 0).findViewById(R.id.checkBox)).isChecked());
        ((CheckBox) gridItem(main, 1).findViewById(R.id.checkBox)).setChecked(true);
        // Position 1 is the mode whose id is 2, as the saved JSON shows.
        modeList.performItemClick(null, 1, 0);

        // applyMode ends with onBackPressed, which expands the cover and brings the normal grid
        // back.
        assertFalse(main.coverCollapsed);
        assertEquals(3, grid.getAdapter().getCount());
        ImageView logo = gridItem(main, 1).findViewById(R.id.mode_icon);
        assertEquals(R.drawable.applymode_tan, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // The games are saved as JSON under the "apps" key, each holding its mode_id.
        JSONArray saved = new JSONObject(TestSupport.prefs().getString("apps", "")).getJSONArray("apps");
        assertEquals(2, saved.getJSONObject(0).getInt("mode_id"));
        assertEquals(2, saved.getJSONObject(1).getInt("mode_id"));

        // A new process reads the games back from preferences, proving the mode was stored and not
        // only held in memory.
        TestSupport.newProcess();
        TestSupport.startMain();
        assertEquals(2, MainActivity.apps.get(0).mode.id);
        assertEquals(2, MainActivity.apps.get(1).mode.id);
    }

    @Test
    public void tappingAGameBoostsAndLaunchesIt() throws Exception {
        TestSupport.saveGames(new String[]{"com.example.racer", "com.example.chess"}, new int[]{-1, -1});
        MainActivity main = TestSupport.startMain().get();
        // TestSupport.boost returns the intent the tap started, or null when none was started.
        Intent launched = TestSupport.boost(main, 1);
        assertEquals("Boosted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.chess", launched.getComponent().getPackageName());
        // After launching the game the main screen closes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void boostingAGameWithoutLaunchIntentKeepsTheScreen() throws Exception {
        TestSupport.install("com.example.service", "Service", 1, 1, false);
        TestSupport.saveGames(new String[]{"com.example.service"}, new int[]{-1});
        MainActivity main = TestSupport.startMain().get();
        // With no launch intent the toast still shows but nothing starts and the screen stays
        // open.
        assertNull(TestSupport.boost(main, 0));
        assertEquals("Boosted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void startupCheckerRunsWhenTheMainScreenIsCreated() {
        final List<Runnable> tasks = new ArrayList<>();
        // Queued AsyncTask runnables are kept instead of run, so the count shows that creating the
        // main screen queues exactly one task.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                tasks.add(task);
            }
        });
        TestSupport.startMain();
        assertEquals(1, tasks.size());
    }
}

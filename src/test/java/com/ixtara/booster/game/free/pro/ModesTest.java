/*
 * Tests creating, editing and deleting modes through EditModes, AddModes and DeleteModes, each
 * opened from the screen before it. It also checks that modes and games' modes survive a restart.
 * setUp clears the static EditModes.isEditing flag, saves one game with no mode, then opens the
 * main screen and the mode list. openForm pauses the list while the form is shown and save resumes
 * it, copying the real leave-and-return order so the list reloads.
 */
package com.ixtara.booster.game.free.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.controller.activity.AddModes;
import com.ixtara.booster.game.free.pro.controller.activity.DeleteModes;
import com.ixtara.booster.game.free.pro.controller.activity.EditModes;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    private MainActivity main;
    private ActivityController<EditModes> edit;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        // A static flag outlives each test, so it is reset by hand.
        EditModes.isEditing = false;
        TestSupport.install("com.example.racer", "Racer", 10, 20, true);
        TestSupport.saveGames(new String[]{"com.example.racer"}, new int[]{-1});
        main = TestSupport.startMain().get();
        edit = openEditModes();
    }

    private ActivityController<EditModes> openEditModes() {
        main.findViewById(R.id.btn_modes).performClick();
        // Robolectric records started intents without starting them, so each screen is built from
        // the intent its parent recorded.
        return Robolectric.buildActivity(EditModes.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private View row(ListView list, int position) {
        // A null recycled view makes the adapter build a new row, like a row made again after
        // scrolling.
        return list.getAdapter().getView(position, null, list);
    }

    private AddModes openForm(int position) {
        ((ListView) edit.get().findViewById(R.id.ModeList)).performItemClick(null, position, 0);
        Intent form = shadowOf(edit.get()).getNextStartedActivity();
        // Pausing here pairs with the resume in save, as if the form had covered the list.
        edit.pause();
        return Robolectric.buildActivity(AddModes.class, form).setup().get();
    }

    private void save(AddModes form) {
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(form.isFinishing());
        // Resuming lets the list reload after the form has saved.
        edit.resume();
    }

    private void choose(ListView toggles, int row, int choice) {
        // Checking a button in a newly built row still calls the group's listener, which writes
        // the choice into AddModes.current.
        RadioGroup choices = row(toggles, row).findViewById(R.id.choices);
        ((RadioButton) choices.getChildAt(choice)).setChecked(true);
    }

    private String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void modesListIsKeptAcrossARestart() {
        ListView list = (ListView) edit.get().findViewById(R.id.ModeList);
        // Three built-in modes, with the add row last at position 3.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.mode_performance), title(list, 0));
        assertEquals(main.getString(R.string.add_modes), title(list, 3));

        // After a restart the same rows, with the first mode's description and blue icon, are read
        // back from storage.
        TestSupport.newProcess();
        main = TestSupport.startMain().get();
        list = (ListView) openEditModes().get().findViewById(R.id.ModeList);
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals(main.getString(R.string.mode_performance), title(list, 0));
        assertEquals(main.getString(R.string.mode_performance_desc), ((TextView) first.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(R.drawable.icon_blue, shadowOf(((ImageView) first.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.mode_battery), title(list, 1));
        assertEquals(main.getString(R.string.add_modes), title(list, 3));
    }

    @Test
    public void createEditAndKeepAMode() {
        // Position 3 is the add row, so the form opens empty.
        AddModes form = openForm(3);
        ((EditText) form.findViewById(R.id.et_name)).setText("Race");
        ((RadioButton) form.findViewById(R.id.radio_green)).setChecked(true);
        ListView toggles = (ListView) form.findViewById(R.id.toggle_list);
        // Six rows: four check boxes, then brightness, then sound.
        assertEquals(6, toggles.getAdapter().getCount());
        ((CheckBox) row(toggles, 1).findViewById(R.id.checkBox)).setChecked(false);
        // Third brightness choice and second sound choice, stored as 2 and 1.
        choose(toggles, 4, 2);
        choose(toggles, 5, 1);
        save(form);

        ModeProfile race = EditModes.modes.get(3);
        assertEquals("Race", race.name);
        // The first new mode gets id 4, one above the default max of 3, and 4 is saved as the new
        // max.
        assertEquals(4, race.id);
        assertEquals(4, main.getMaxModeId());
        assertEquals(R.drawable.icon_green, race.iconId);
        assertTrue(race.mobileData);
        assertFalse(race.bluetooth);
        assertEquals(2, race.autoBrightness);
        assertEquals(1, race.sound);
        // The add row moves down to index 4, after the new mode.
        assertEquals(main.getString(R.string.add_modes), EditModes.modes.get(4).name);

        // Give Race to the game, then edit Race: the form starts from its settings.
        main.findViewById(R.id.btn_apply).performClick();
        ((CheckBox) TestSupport.gridItem(main, 0).findViewById(R.id.checkBox)).setChecked(true);
        ((ListView) main.findViewById(R.id.apply_mode_list)).performItemClick(null, 3, 0);
        // Position 3 now holds Race, so the form opens for editing it.
        form = openForm(3);
        assertEquals("Race", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.radio_green)).isChecked());
        toggles = (ListView) form.findViewById(R.id.toggle_list);
        // The form starts from Race's saved settings, not from defaults.
        assertFalse(((CheckBox) row(toggles, 1).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((RadioButton) ((RadioGroup) row(toggles, 4).findViewById(R.id.choices)).getChildAt(2)).isChecked());
        assertTrue(((RadioButton) ((RadioGroup) row(toggles, 5).findViewById(R.id.choices)).getChildAt(1)).isChecked());
        ((RadioButton) form.findViewById(R.id.radio_pink)).setChecked(true);
        save(form);

        race = EditModes.modes.get(3);
        assertEquals(R.drawable.icon_pink, race.iconId);
        assertFalse(race.bluetooth);
        assertEquals(2, race.autoBrightness);
        assertEquals(1, race.sound);
        ImageView logo = TestSupport.gridItem(main, 0).findViewById(R.id.mode_icon);
        // The game's logo follows the new icon because the game holds Race.
        assertEquals(R.drawable.applymode_pink, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // After a restart the game still has Race, with its settings.
        TestSupport.newProcess();
        TestSupport.startMain();
        assertEquals("Race", MainActivity.apps.get(0).mode.name);
        assertEquals(R.drawable.icon_pink, MainActivity.modes.get(3).iconId);
        assertFalse(MainActivity.modes.get(3).bluetooth);
        assertEquals(1, MainActivity.modes.get(3).sound);
    }

    @Test
    public void unnamedModeTakesTheFirstFreeNumber() {
        // The prefix given to modes saved without a name.
        String custom = main.getString(R.string.custom_mode_name);
        // One mode named with number 2, then two unnamed ones; the add row moves down each time,
        // hence positions 4 and 5.
        AddModes form = openForm(3);
        ((EditText) form.findViewById(R.id.et_name)).setText(custom + " 2");
        save(form);
        save(openForm(4));
        save(openForm(5));
        // Unnamed modes take the lowest free number: 1 first, then 3, since 2 is taken.
        assertEquals(custom + " 1", EditModes.modes.get(4).name);
        assertEquals(custom + " 3", EditModes.modes.get(5).name);
        assertEquals(R.drawable.icon_orange, EditModes.modes.get(5).iconId);
        // Three new modes raise the max id from 3 to 6.
        assertEquals(6, main.getMaxModeId());
    }

    @Test
    public void deletingACheckedModeTakesItFromItsGames() {
        // Saves one unnamed mode, id 4, at position 3.
        save(openForm(3));
        main.findViewById(R.id.btn_apply).performClick();
        ((CheckBox) TestSupport.gridItem(main, 0).findViewById(R.id.checkBox)).setChecked(true);
        ((ListView) main.findViewById(R.id.apply_mode_list)).performItemClick(null, 3, 0);
        // The game now holds that mode.
        assertEquals(4, MainActivity.apps.get(0).mode.id);

        edit.get().findViewById(R.id.btn_del_icon).performClick();
        DeleteModes delete = Robolectric.buildActivity(DeleteModes.class, shadowOf(edit.get()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) delete.findViewById(R.id.ModeList);
        // Four rows: three built-in modes and the new one, with no add row.
        assertEquals(4, list.getAdapter().getCount());
        // Row 2, a built-in mode, has no check box.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.checkBox).getVisibility());
        ((CheckBox) row(list, 3).findViewById(R.id.checkBox)).setChecked(true);
        // A row built again, as after scrolling, shows the mode still checked.
        assertTrue(((CheckBox) row(list, 3).findViewById(R.id.checkBox)).isChecked());
        delete.findViewById(R.id.btn_del).performClick();
        // Confirms the deletion in the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirm button run.
        TestSupport.idle(0);

        assertTrue(delete.isFinishing());
        // The add row is back at index 3 and the game has lost its deleted mode.
        assertEquals(4, EditModes.modes.size());
        assertEquals(main.getString(R.string.add_modes), EditModes.modes.get(3).name);
        assertNull(MainActivity.apps.get(0).mode);
    }

    @Test
    public void deleteWithNothingCheckedJustCloses() {
        // With nothing checked delete closes at once, shows no dialog and keeps all four entries.
        edit.get().findViewById(R.id.btn_del_icon).performClick();
        DeleteModes delete = Robolectric.buildActivity(DeleteModes.class, shadowOf(edit.get()).getNextStartedActivity()).setup().get();
        delete.findViewById(R.id.btn_del).performClick();
        assertTrue(delete.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, EditModes.modes.size());
    }
}

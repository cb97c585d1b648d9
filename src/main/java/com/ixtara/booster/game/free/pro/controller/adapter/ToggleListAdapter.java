/*
 * Backs the list of settings for the mode being made or edited. Rows below BRIGHTNESS_ROW get a
 * check box, and every later row gets a radio group whose labels come from a string array. The
 * constructor copies any given toggle values into AddModes.current before a row is drawn, so check
 * boxes read and write that shared object directly. The two radio choices are also kept in fields,
 * so a row built again re-checks the latest choice.
 */
package com.ixtara.booster.game.free.pro.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.AddModes;

import java.util.ArrayList;

/*
 * Settings of the mode being made or edited: a check box for each of the first four toggles, then
 * three choices each for brightness and sound. Every change is written into AddModes.current.
 */
public class ToggleListAdapter extends BaseAdapter {

	 /**
	  * Rows before this one are check boxes, indexes of AddModes.toggleStates.
	  */
	 private static final int BRIGHTNESS_ROW = 4;

	 /**
	  * Used only to load the radio labels' string arrays.
	  */
	 private Context           context;
	 /**
	  * Row titles; their size is the row count, so titles past the four check-box rows decide how
	  * many radio rows appear.
	  */
	 public  ArrayList<String> toggles;
	 /**
	  * Index of the checked sound button, starting from the constructor value and updated by the
	  * listener, so a row built again shows the latest choice.
	  */
	 private int               soundMode;
	 /**
	  * Same as soundMode, for the brightness row.
	  */
	 private int               brightnessMode;

	 public ToggleListAdapter(Context context, ArrayList<String> toggles, ArrayList<Boolean> values, int soundMode, int brightnessMode){
		 this.context     = context;
		 this.toggles     = toggles;
		 this.soundMode  = soundMode;
		 this.brightnessMode = brightnessMode;
		 // values is filled only when editing; the switches then start from the mode's own.
		 for(int i=0;i<values.size();i++){
			 // Index i of values lands at index i of toggleStates, so values must not be longer
			 // than toggleStates or the write throws ArrayIndexOutOfBoundsException.
			 AddModes.current.toggleStates[i] = values.get(i);
		 }
	 }

	 @Override
	 public int getCount() {
		 // One row per title, whatever the length of toggleStates.
		 return toggles.size();
	 }

	 @Override
	 public Object getItem(int i) {
		 // Rows are addressed by position only, so no item object is returned.
		 return null;
	 }

	 @Override
	 public long getItemId(int i) {
		 // Every row reports id 0; nothing here looks rows up by id.
		 return 0;
	 }

	 @Override
	 public View getView(final int i, View view, ViewGroup viewGroup) {
		 // A new row is inflated on every call and the recycled view is ignored, so a row's state
		 // always comes from AddModes.current and the two fields.
		 View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_toggle, null);
		 TextView title = (TextView) v.findViewById(R.id.title);
		 title.setText(toggles.get(i));

		 if(i < BRIGHTNESS_ROW){
			 CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);
			 checkBox.setVisibility(View.VISIBLE);
			 // The box is checked before its listener exists, so setting the starting state writes
			 // nothing back.
			 checkBox.setChecked(AddModes.current.toggleStates[i]);
			 checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				 @Override
				 public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
					 // i is final so each listener writes to its own toggle index.
					 AddModes.current.toggleStates[i] = isChecked;
				 }
			 });
		 }else{
			 // Only the row at BRIGHTNESS_ROW is brightness; any higher index is sound, e.g. 4 is
			 // brightness and 5 is sound.
			 final boolean brightness = i == BRIGHTNESS_ROW;
			 RadioGroup choices = (RadioGroup) v.findViewById(R.id.choices);
			 choices.setVisibility(View.VISIBLE);
			 // Each label goes on the radio child at the same index, so the group needs at least
			 // as many children as labels.
			 String[] labels = context.getResources().getStringArray(brightness ? R.array.brightness_choices : R.array.sound_choices);
			 for(int k=0;k<labels.length;k++){
				 ((RadioButton) choices.getChildAt(k)).setText(labels[k]);
			 }
			 ((RadioButton) choices.getChildAt(brightness ? brightnessMode : soundMode)).setChecked(true);
			 // The listener is set after the starting button is checked, so drawing a row does not
			 // overwrite AddModes.current.
			 choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				 @Override
				 public void onCheckedChanged(RadioGroup group, int checkedId) {
					 // Turns the view id into a position in the group, so the third button stores
					 // 2.
					 int choice = group.indexOfChild(group.findViewById(checkedId));
					 if(brightness){
						 brightnessMode = choice;
						 AddModes.current.brightnessMode = choice;
					 }else{
						 soundMode = choice;
						 AddModes.current.soundMode = choice;
					 }
				 }
			 });
		 }
		 return v;
	 }
}

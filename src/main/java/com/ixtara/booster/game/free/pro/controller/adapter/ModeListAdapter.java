/*
 * Lists mode profiles with name, description and icon, using the shared title font. When
 * excludeLast is set the last mode is hidden and rows from the fourth on get a checkbox whose
 * changes are written back into that ModeProfile's checked flag. Rows built within a second of the
 * adapter's creation slide in from the left with staggered lengths.
 */
package com.ixtara.booster.game.free.pro.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;

import java.util.ArrayList;

/*
 * Displays different modes to apply to an app
 * 
 */
public class ModeListAdapter extends BaseAdapter {
	
	 /**
	  * Creation time, used for the one-second animation window in getView.
	  */
	 private Long createTime;
	 public ArrayList<ModeProfile> modes = new ArrayList<ModeProfile>();
     private Context               context;
     /**
      * Controls two things: hiding the last mode and showing checkboxes. It is unboxed, so a null
      * value throws NullPointerException.
      */
     private Boolean               excludeLast;
     
     public ModeListAdapter(Context context, ArrayList<ModeProfile> modes, Boolean excludeLast){
    	 this.context  = context;
    	 this.modes    = modes;
    	 this.excludeLast = excludeLast;
    	 this.createTime  = System.currentTimeMillis();
     }

     @Override
     public int getCount() {
    	 // With excludeLast, 5 modes give 4 rows, indices 0 to 3.
    	 if(this.excludeLast)
    		 return modes.size() - 1;
          else
        	 return modes.size();
     }

     @Override
     public Object getItem(int i) {
          return null;
     }
     
     @Override
     public long getItemId(int i) {
          return 0;
     }
     
     
     @Override
     public View getView(final int i, View view, ViewGroup viewGroup) {
          View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_mode, null);
          TextView         title      = (TextView) v.findViewById(R.id.title);
          TextView         subTitle   = (TextView) v.findViewById(R.id.subtitle);
          ImageView        iconView   = (ImageView) v.findViewById(R.id.image);
          title.setTypeface(MainActivity.titleFont);
          subTitle.setTypeface(MainActivity.titleFont);
		  title.setText(modes.get(i).name);
		  subTitle.setText(modes.get(i).description);
          // Uses iconId, the larger icon, not the smallIconId that ApplyModeAdapter uses.
          iconView.setImageDrawable(context.getResources().getDrawable(modes.get(i).iconId));
          
          // Outside the condition below, the checkbox keeps the visibility set in the layout.
          CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);
          
          // The checkbox appears only from row 3 on and only when excludeLast is set, so the first
          // three modes can never be checked here. Its initial state is taken from modes.checked.
          if(i > 2 && this.excludeLast) {
        	  checkBox.setVisibility(View.VISIBLE);
        	  // Restored before the listener is attached, so setting it fires no change.
        	  checkBox.setChecked(modes.get(i).checked);
        	 
	          checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
					// Writes into the shared ModeProfile by the captured position, so the choice
					// outlives this row view.
					modes.get(i).checked = isChecked;
				}
          
			  });
        }
          
          // Animate
          if(this.createTime+1000 >= System.currentTimeMillis()){
        	  Animation animFlyInSide = AnimationUtils.loadAnimation(this.context, R.anim.slide_from_left);
        	  // Staggered length: row 0 takes 500 ms and row 3 takes 500 + 3*40 = 620 ms.
        	  animFlyInSide.setDuration(500 + (i * 40));
        	  animFlyInSide.setInterpolator(new DecelerateInterpolator());
        	  v.startAnimation(animFlyInSide); 
          }
          return v;
     }
}

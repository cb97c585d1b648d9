/*
 * Shows a list of apps as rows with the app name, a subtitle, the icon and a checkbox. getView
 * inflates a new row on each call and fills it from the AppInfo at that position. A checkbox
 * change writes straight back into that AppInfo, so the caller's list always holds the current
 * selection. Rows built within one second of the adapter's creation slide in from the left, and
 * each later row takes a little longer.
 */
package com.ixtara.booster.game.free.pro.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;

import java.util.ArrayList;

/*
 * Apps list
 * 
 */
public class AppListAdapter extends BaseAdapter {
	
	 /**
	  * Time the adapter was created, in milliseconds; getView compares it with the current time so
	  * only rows built in the first second animate.
	  */
	 private Long                createTime;
	 /**
	  * The constructor replaces this initial list with the caller's own list object, so checked
	  * flags set here are visible to the caller.
	  */
	 public ArrayList<AppInfo> apps    = new ArrayList<AppInfo>();
     private Context           context;
     /**
      * Picks the subtitle: 0 and 2 show installedDate and 1 shows fileSize; any other value leaves
      * the layout's own subtitle text.
      */
     public  int               displayMode;
     
     
     public AppListAdapter(Context context, ArrayList<AppInfo> apps, int displayMode){
    	 this.context  = context;
    	 this.apps     = apps;
    	 this.displayMode = displayMode;
    	 this.createTime = System.currentTimeMillis();
     }

     @Override
     public int getCount() {
          return apps.size();
     }

     @Override
     public Object getItem(int i) {
          // No item object is exposed; rows read apps by position directly.
          return null;
     }
     
     @Override
     public long getItemId(int i) {
          return 0;
     }
     
     
     @Override
     public View getView(final int i, View view, ViewGroup viewGroup) {
          // The recycled view argument is not used, so every returned row carries only the
          // listener attached below.
          View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null);
          
          TextView         subTitle   = (TextView) v.findViewById(R.id.subtitle);
          ImageView        iconView   = (ImageView) v.findViewById(R.id.image);
          TextView         title      = (TextView) v.findViewById(R.id.title);
          title.setText(apps.get(i).appName);
          
          // subtitle depends on the display mode
          switch(displayMode){
	          case 0: subTitle.setText(apps.get(i).installedDate); break;
	          case 1: subTitle.setText(apps.get(i).fileSize); break;
	          case 2: subTitle.setText(apps.get(i).installedDate); break;
          }
          iconView.setImageDrawable(apps.get(i).icon);
          
          CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);
          // The saved state is restored before the listener is attached, so setting it does not
          // fire the listener.
          checkBox.setChecked(apps.get(i).checked);
          
          checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
				apps.get(i).checked = isChecked;
			}
          });

          // Rows inflated within 1000 ms of construction animate; rows built later, for example
          // while scrolling, appear at once.
          if(this.createTime+1000 >= System.currentTimeMillis()){
	          Animation slideIn  = AnimationUtils.loadAnimation(this.context, R.anim.slide_from_left);
			  // Staggered length: row 0 takes 400 ms and row 5 takes 400 + 5*40 = 600 ms, so the
			  // rows arrive one after another.
			  slideIn.setDuration(400 + (i * 40));
			  slideIn.setInterpolator(new AccelerateInterpolator());
			  v.startAnimation(slideIn);  
          }
          
          return v;
     }
     
     
}

/*
 * Shows apps as grid cells with the app's icon and name, plus the logo of the mode assigned to it
 * if there is one. In selection mode each cell gets a checkbox, the last app is left out, and each
 * check or uncheck updates AppInfo.checked, the static MainActivity.applyModeSelected counter and
 * the cell's highlight before calling updateApplyButtons. Outside selection mode the checkbox is
 * hidden, and cells built within a second of construction fade in, grow past full size and then
 * settle. The AppInfo objects and the MainActivity statics are shared with the rest of the app.
 */
package com.ixtara.booster.game.free.pro.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;

import java.util.ArrayList;

/*
 * Grid of apps, each showing the icon of its mode
 * 
 */
public class ModeGridAdapter extends BaseAdapter {
	
	 /**
	  * Creation time; only cells built within 1000 ms of it animate.
	  */
	 private Long createTime;
	 private ArrayList<AppInfo> apps;
     private Context            context;
     /**
      * Unboxed in getCount and getView, so a null value throws NullPointerException there.
      */
     private Boolean            selectionMode;
     /**
      * Public, so it can be cleared after construction to stop the pop-in for cells built later.
      */
     public Boolean             animate = true;
     
     public ModeGridAdapter(ArrayList<AppInfo> apps, Boolean selectionMode, Context context, Boolean animate){
    	 this.context  = context;
    	 this.selectionMode = selectionMode;
    	 this.apps     = apps;
    	 this.animate  = animate;
    	 this.createTime = System.currentTimeMillis();
     }

     @Override
     public int getCount() {
    	 if(selectionMode){
             // The last app is dropped in selection mode: 6 apps give 5 cells.
             return apps.size()-1;
    	 }else{
    		 return apps.size();
    	 }
     }

     @Override
     public Object getItem(int i) {
          return null;
     }
     
     @Override
     public long getItemId(int i) {
          return 0;
     }
     
     
     @SuppressLint("ClickableViewAccessibility")
	 @Override
     public View getView(final int i, View view, ViewGroup viewGroup) {
          // Final so the listeners and the animation callback below can tint and animate this same
          // cell.
          final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_grid, null);
          TextView         title      = (TextView) v.findViewById(R.id.title);
          title.setTypeface(MainActivity.titleFont);
          title.setTextColor(Color.BLACK);
          ImageView        iconView   = (ImageView) v.findViewById(R.id.image);
          if(selectionMode){
        	  CheckBox check = (CheckBox) v.findViewById(R.id.checkBox);
        	  check.setVisibility(View.VISIBLE);
        	  // The state is set before the listener is attached, so restoring a checked app does
        	  // not increase applyModeSelected a second time.
        	  check.setChecked(apps.get(i).checked);
        	  check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
					// Writes into the shared AppInfo. A check adds one to the static MainActivity
					// counter and an uncheck takes one away and clears the row's highlight, then the
					// apply buttons are refreshed.
					apps.get(i).checked = isChecked;
					if (!isChecked) v.setBackgroundColor(Color.TRANSPARENT);
					MainActivity.applyModeSelected = isChecked ? MainActivity.applyModeSelected + 1 : MainActivity.applyModeSelected - 1;
					MainActivity.instance.updateApplyButtons();
				}
		  });	  
          
        	  check.setOnTouchListener(new View.OnTouchListener() {
  				  @Override
	  		      public boolean onTouch(View touched, MotionEvent event) {
	              	   // Any down, up or cancel tints the whole row; an uncheck clears it.
	              	   switch (event.getAction()) {
	  	                    case MotionEvent.ACTION_DOWN:
	  	                    case MotionEvent.ACTION_UP:
	  	                    case MotionEvent.ACTION_CANCEL:
	  	                    	// highlights the whole item
	  	                    	v.setBackgroundColor(Color.parseColor("#92d5e8"));
	  	                    	break;
	                   } 
        	       	   
	              	   // Returning false leaves the event unconsumed, so the checkbox still
	              	   // toggles and its change listener runs.
	              	   return false;
	  		       }
        	  });
          }else{
        	CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);
            checkBox.setVisibility(View.INVISIBLE);
          }
          
          // Cells for apps without a mode keep whatever the layout puts in mode_icon.
          if(apps.get(i).mode != null){
	          ImageView      modeIcon   = (ImageView) v.findViewById(R.id.mode_icon);
	          // logoId is a drawable resource id, resolved through the stored context.
	          modeIcon.setImageDrawable(context.getResources().getDrawable(apps.get(i).mode.logoId));
          }
          
          title.setText(apps.get(i).appName);
          iconView.setImageDrawable(apps.get(i).icon);
          
          
		  // Animation needs three things at once: the first second after creation, animate set,
		  // and selection mode off.
		  if(createTime+1000 >= System.currentTimeMillis() && animate && !selectionMode){
			  Animation animAlpha = new AlphaAnimation(0.0f, 1.0f);
			  // Scales from nothing to 5% over full size around the cell's centre, while the alpha
			  // fades it in.
			  Animation animGrow  = new ScaleAnimation(0, 1.05f, 0, 1.05f, 
					  ScaleAnimation.RELATIVE_TO_SELF, 0.5f, 
					  ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			  
			  Animation animShrink = new ScaleAnimation(1.05f, 1f, 1.05f, 1f, 
					  ScaleAnimation.RELATIVE_TO_SELF, 0.5f, 
				      ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

			  // Staggered by position: cell 0 takes 300 ms and cell 10 takes 300 + 10*40 = 700 ms.
			  long duration = 300 + (i * 40);

			  animAlpha.setDuration(duration);
			  animGrow.setDuration(duration);
			  // The settle back from 1.05 to 1 has a fixed 200 ms for every cell.
			  animShrink.setDuration(200);
			  
			  animShrink.setInterpolator(new AccelerateInterpolator());

			  // true makes the set's DecelerateInterpolator drive both the fade and the grow.
			  AnimationSet animation = new AnimationSet(true);
			  animation.addAnimation(animAlpha);
			  animation.addAnimation(animGrow);
			  // Keeps the cell at 1.05 scale and full opacity after the set ends, so the next
			  // animation starts without a jump.
			  animation.setFillAfter(true);
			  animation.setInterpolator(new DecelerateInterpolator());
			  
			  animation.setAnimationListener(new Animation.AnimationListener(){

				@Override
				public void onAnimationRepeat(Animation arg0) {
				
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Chains the second stage: when grow and fade finish, the cell shrinks back to
					// its normal size.
					v.startAnimation(animShrink);
				}
				  
			  });
			  
			  v.startAnimation(animation);
		  }
          return v;
     }
}

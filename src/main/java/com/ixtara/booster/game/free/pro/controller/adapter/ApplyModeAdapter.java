/*
 * Lists the mode profiles a user can apply, each row showing the mode's name in the shared title
 * font and its small icon. The last profile in the list is never shown. Rows have no checkbox or
 * animation; they only display data from the ModeProfile list passed in.
 */
package com.ixtara.booster.game.free.pro.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;

import java.util.ArrayList;

/*
 * Apply mode to apps
 * 
 */
public class ApplyModeAdapter extends BaseAdapter {
	
	 public ArrayList<ModeProfile> modes = new ArrayList<ModeProfile>();
     private Context context;
     
     
     public ApplyModeAdapter(Context context, ArrayList<ModeProfile> modes){
    	 this.context  = context;
    	 // Keeps the caller's list object itself, so later changes to it show on the next redraw.
    	 this.modes    = modes;
     }

     @Override
     public int getCount() {
          // The last mode is left out: with 4 modes there are 3 rows, reading indices 0 to 2.
          return modes.size() - 1;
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
     public View getView(int i, View view, ViewGroup viewGroup) {
          View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.apply_mode_list_item, null);
          TextView         title      = (TextView) v.findViewById(R.id.title);
          ImageView        iconView   = (ImageView) v.findViewById(R.id.image);
          // The font comes from a static MainActivity field, so it must be set before this list is
          // drawn.
          title.setTypeface(MainActivity.titleFont);
		  title.setText(modes.get(i).name);
          // smallIconId is a drawable resource id, resolved through the context given to the
          // constructor.
          iconView.setImageDrawable(context.getResources().getDrawable(modes.get(i).smallIconId));
          return v;
     }
}

/*
 * Shows the shared EditModes.modes list in the edit_modes layout and deletes checked entries after
 * a confirmation dialog. The layout's delete icon is hidden and a delete button is shown instead.
 * The button first looks for any checked entry; if none is found, the screen just closes. On
 * confirming, it clears the mode from every app bound to it by id, removes the entry from the
 * shared list and finishes, and EditModes.onResume then redraws and saves the list.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.adapter.ModeListAdapter;

import java.util.ArrayList;

public class DeleteModes extends BaseActivity {

	// Interface elements
	public TextView titleView;
	public ListView modeList;
	public ImageButton deleteButton;
  
	// Data Fields
	public ModeListAdapter modeAdapter;
	public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
 /**
  * Becomes true as soon as the scan finds a checked entry.
  */
 private Boolean hasSelection = false;
  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_modes);

		// Load screen contents
		titleView = (TextView)findViewById(R.id.activity_title);
		titleView.setText(getResources().getString(R.string.del_modes));

		modeList = (ListView)findViewById(R.id.ModeList);
		// The adapter gets EditModes.modes itself, with the flag set to true, unlike EditModes
		// which passes false.
		modeAdapter = new ModeListAdapter(this, EditModes.modes, true);
    modeList.setAdapter(modeAdapter);
    modeAdapter.notifyDataSetChanged();
    
    ImageView deleteIcon = (ImageView)findViewById(R.id.btn_del_icon);
		deleteIcon.setVisibility(View.INVISIBLE);

		deleteButton = (ImageButton)findViewById(R.id.btn_del);
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.setOnClickListener(new View.OnClickListener()
		{
				
			@Override
			public void onClick(View v)
			{
				// The scan runs from the end toward the start and stops at the first checked entry
				// it meets.
				for (int i = modeAdapter.getCount(); i >= 0; i--) { 
              if (modeAdapter.modes.get(i).checked == true) {
                hasSelection = true;
                break;
              }
                  }
				if (hasSelection == true) { 
          new AlertDialog.Builder(DeleteModes.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
									.setTitle("Delete Mode")
									.setMessage("Are you sure you want to delete selected mode(s)?")
									.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
					@Override
											public void onClick(DialogInterface dialog, int which) {

						// Going from back to front means removing index i does not shift any index
						// still to be visited.
						for (int i = modeAdapter.getCount(); i >= 0; i--) { 
              if (modeAdapter.modes.get(i).checked == true) {
                for (int i2 = 0; i2 < MainActivity.apps.size(); i2++) {
						if (MainActivity.apps.get(i2).mode != null) {
							// Apps are matched by id, not by object, and lose their binding before
							// the mode leaves the list.
							if (EditModes.modes.get(i).id == MainActivity.apps.get(i2).mode.id) {
								MainActivity.apps.get(i2).mode = null;
							}
						}
             		}
               EditModes.modes.remove(i);
            }
                  }
                  DeleteModes.this.finish();
                  }
									})
									.setNegativeButton("No Thankx", new DialogInterface.OnClickListener() {
											// Declining only closes the dialog and keeps this
											// screen open, with the checks as they were.
											public void onClick(DialogInterface dialog, int which) {
												// Save Nothing
											}
									})
									.show();
        } else {
                  finish();
                  }
			}});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

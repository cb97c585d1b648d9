/*
 * Holds the data for one app as plain mutable fields. These are shown by the adapters, toggled
 * through checked by their checkboxes, and linked to a ModeProfile through mode. toJson builds a
 * JSONObject from the identifying and date fields and the mode's id.
 */
package com.ixtara.booster.game.free.pro.data.model;

import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Object presenting an application, containing information such as its label 
 * and icon data.
 */
public class AppInfo {
  	 public String  appName;
  	 public String  fileSize;
     public String  installedDate;
     public Drawable icon;
     /**
      * Adapters pass this to setChecked, which unboxes it, so it must not be null.
      */
     public Boolean checked = false;
     /**
      * Defaults to an empty string, so package_name is present even if it is never set.
      */
     public String  packageName = "";
     public Long    updated;
     public Long    added;
     public int     rank = 0;
     /**
      * Null means no mode is assigned; toJson then writes "-1" as mode_id.
      */
     public ModeProfile mode;
     
     public AppInfo(){
  		 
  	}
  	
  	public AppInfo(String appName, Drawable icon){
  		 this.appName = appName;
  		 this.icon = icon; 
  		 checked = false;
  	}
  	
  	/*
  	 * Creates a JSON representation of this object
  	 */
	public JSONObject toJson(){
		JSONObject result = new JSONObject();
		
		try {
			result.put("package_name", this.packageName);
			result.put("appname", this.appName);
			result.put("updated", this.updated);
			result.put("added", this.added);
			result.put("file_size", this.fileSize);
			result.put("installed_date", this.installedDate);
			// mode_id is the int id when a mode is set and the string "-1" otherwise, so readers
			// must accept both types.
			if(this.mode != null)
				result.put("mode_id", this.mode.id);
			else
				result.put("mode_id", "-1");
			
		} catch (JSONException e) {
		
		}
		
		// A failed put is ignored, and the keys written before it are still returned.
		return result;
	}

}

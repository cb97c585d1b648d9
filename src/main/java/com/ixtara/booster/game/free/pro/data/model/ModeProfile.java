/*
 * Describes a settings profile: display text, three drawable resource ids used by different
 * adapters, UI flags, and the phone settings it controls. toJson writes every field under a fixed
 * key for storage.
 */
package com.ixtara.booster.game.free.pro.data.model;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * A collection of phone, system and app settings.
 */
public class ModeProfile {
  	 /**
  	  * Drawable id used by ModeListAdapter rows.
  	  */
  	 public int     iconId;
  	 /**
  	  * Drawable id shown on ModeGridAdapter cells of apps that use this mode.
  	  */
  	 public int     logoId;
  	 /**
  	  * Drawable id used by ApplyModeAdapter rows.
  	  */
  	 public int     smallIconId;
     /**
      * Toggled by ModeListAdapter checkboxes.
      */
     public Boolean checked   = false;
     public Boolean custom    = false;
     public String  name;
     public String  description;
  	 public int     id;
  	 
  	 public Boolean mobileData;
  	 public Boolean bluetooth;
  	 public int autoBrightness;
  	 public Boolean screenRotation;
  	 public Boolean autoSync;
  	 public int sound;
  	 
     String defaultName;
     
  	 public ModeProfile(){
  		 // defaultName has no initializer, so a profile made with this constructor starts with a
  		 // null name unless one is set later.
  		 this.name        = defaultName;
  		 this.description = description;
  		 this.id          = id;
  	 }
  	 
  	 public ModeProfile(String name, String description, int id){
  		 this.name        = name;
  		 this.description = description;
  		 this.id          = id;
  	 }
  	 
  	/*
  	 * Creates a JSON representation of this object
  	 */
  	 public JSONObject toJson(){
		 JSONObject json = new JSONObject();

		 try {
			 json.put("id", id);
			 json.put("name", this.name);
			 json.put("description", this.description);
			 json.put("logo_id", this.logoId);
			 json.put("icon_id", this.iconId);
			 json.put("small_icon_id", this.smallIconId);
			 json.put("custom", this.custom);
			 json.put("checked", this.checked);
			 // Settings left null are absent from the output, because JSONObject.put with a null
			 // value removes the key.
			 json.put("mobiledata", this.mobileData);
		     json.put("bluetooth", this.bluetooth);
		     json.put("autobrightness", this.autoBrightness);
		     json.put("screenrotation", this.screenRotation);
		     json.put("autosync", this.autoSync);
		     json.put("sound", this.sound);
		 } catch (JSONException ex) {
			 
		 }
		 
		 // As in AppInfo, a failed put is ignored and the partly filled object is returned.
		 return json;
	 } 
  	 
}

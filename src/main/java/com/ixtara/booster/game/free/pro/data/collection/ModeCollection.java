package com.ixtara.booster.game.free.pro.data.collection;

import com.ixtara.booster.game.free.pro.data.model.AppInfo;
import com.ixtara.booster.game.free.pro.data.model.ModeProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * A collection of apps and modes.
 */
public class ModeCollection {
	
	public ArrayList<AppInfo>     apps    = new ArrayList<AppInfo>();
	public ArrayList<ModeProfile> modes   = new ArrayList<ModeProfile>();
	public Boolean                enabled;
	public int                    count;
	
	public ModeCollection(){
		this.modes = modes;
		this.apps  = apps;
	}
	
	/*
	 * Returns the modes in JSON format
	 */
	public String modesToJson(){
		JSONObject result = new JSONObject();
		JSONArray  arr = new JSONArray();
		
		// Modes are serialized in list order.
		for(int i=0;i<this.modes.size();i++){
			arr.put(this.modes.get(i).toJson());
		}
		
        try {
			result.put("modes", arr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        // Still returns the string if the put failed; normally it has the form {"modes":[...]}.
        return result.toString();
	}
	
	/*
	 * Returns the given apps, except the last one, as a JSON array
	 */
	public JSONArray toJsonArray(ArrayList<AppInfo> items){
		JSONArray arr = new JSONArray();
		
		// The loop stops before the last item. With 3 apps the array gets 2 entries, and an empty
		// or one-item list gives an empty array.
		for(int i=0;i<items.size()-1;i++){
			arr.put(items.get(i).toJson());
		}
		
        return arr;
	}
	
	/*
	 * Returns the apps in JSON format
	 */
	public String appsToJson(){
		JSONObject result = new JSONObject();
		
        try {
			// Goes through toJsonArray, so the last app is left out.
			result.put("apps", toJsonArray(this.apps));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        return result.toString();
	}
}

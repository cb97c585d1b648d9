package com.ixtara.booster.game.free.pro.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

/**
 * Checks the internet connection
 */
public class NetworkUtil {
	
	private static PowerManager.WakeLock	  wakeLock	 = null;
	private static KeyguardManager.KeyguardLock keyguardLock = null;
	
	/**
	 * Checks if the device has internet access
	 *
	 * @param context the #Context
	 * @return true if the device is connected el. false if not
	 */
	public static boolean isNetworkConnected(Context context) {
		
		boolean connectedOrConnecting = false;
		
		ConnectivityManager cm;
		NetworkInfo			 activeNetwork;
		
		cm = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// getSystemService can return null, and then the result stays false.
		if (cm != null) {
			activeNetwork = cm.getActiveNetworkInfo();
			
			if (activeNetwork != null) {
				// Only a network that is fully connected counts; one that is still connecting
				// yields false.
				return activeNetwork.isConnected();
			}
		}
		
		return connectedOrConnecting;
	}
}

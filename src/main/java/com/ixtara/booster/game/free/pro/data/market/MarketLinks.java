package com.ixtara.booster.game.free.pro.data.market;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provides links for market places.
 */
public class MarketLinks {
	
	/**
	 * Returns the market url of this package.
	 * 
	 * @param context the #Context
	 * @return the specific market url
	 * @throws NameNotFoundException if the package name is not found
	 */
	public static String getMarketUrl(Context context) throws PackageManager.NameNotFoundException {
		String marketUrl = "market://details?id=";
		
		// Reads the package name of the running app back from PackageManager. Throws
		// NameNotFoundException if that lookup fails.
		marketUrl += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
		
		return marketUrl;
	}
		
}

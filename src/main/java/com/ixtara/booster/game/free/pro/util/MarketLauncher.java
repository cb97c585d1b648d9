package com.ixtara.booster.game.free.pro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page, or any url, in whatever app views it.
 */
public class MarketLauncher {

	public static void launch(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

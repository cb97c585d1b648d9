/*
 * Static wrapper that reads one string resource from a given context.
 */
package com.ixtara.booster.game.free.pro.controller.helper;

import android.content.Context;

final public class StringResources {

  public static String getString(Context context, int resId) {
    return context.getString(resId);
  }
}

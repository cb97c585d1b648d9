package com.ixtara.booster.game.free.pro.controller.helper;

import android.content.Context;
import android.graphics.Typeface;

import com.ixtara.booster.game.free.pro.R;

/**
 * Simple class for preloading different fonts
 */
public class FontCache {
  private com.b.a.a proximaNovaFonts;
  private com.b.a.a robotoFonts;
  private static FontCache instance;

  private FontCache(Context context) {
    initFonts(context);
  }

  /**
   * Keeps the application context rather than the caller's, so the static instance does not hold
   * an activity. If an asset fails to load, the constructor throws, instance stays null, and the
   * next call tries again.
   */
  public static FontCache getInstance(Context c) {
    if (instance == null) {
      instance = new FontCache(c.getApplicationContext());
    }
    return instance;
  }

  private void initFonts(Context context) {
    proximaNovaFonts = new com.b.a.a.a_2()
        .a(0,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_regular)))
        .a(1,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_semibold)))
        .a(2,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_light)))
        .a();
    // The keys are given out of order (1, 0, 2, 3). Each key stays paired with the font beside it,
    // not with the order of the calls.
    robotoFonts = new com.b.a.a.a_2()
        .a(1,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_bold)))
        .a(0,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_regular)))
        .a(2,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_light)))
        .a(3,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_thin)))
        .a();
    // Runs only after robotoFonts has all four entries.
    com.b.a.b.a(robotoFonts);
  }

  public com.b.a.a getRobotoFonts() {
    return robotoFonts;
  }

}

/*
 * Loads two typeface families once per process from asset files whose paths come from string
 * resources. getInstance creates the single instance lazily, and its constructor builds both
 * collections and registers the Roboto one as TypefaceHelper's default. Screens then fetch that
 * same Roboto collection to style individual text views.
 */
package com.ixtara.booster.game.free.pro.controller.helper;

import android.content.Context;
import android.graphics.Typeface;

import com.ixtara.booster.game.free.pro.R;
import com.norbsoft.typefacehelper.TypefaceCollection;
import com.norbsoft.typefacehelper.TypefaceHelper;

/**
 * Simple class for preloading different fonts
 */
public class FontCache {
  private TypefaceCollection proximaNovaFonts;
  private TypefaceCollection robotoFonts;
  private static FontCache instance;

  private FontCache(Context context) {
    initFonts(context);
  }

  /**
   * Only the first call builds the fonts; later calls return the same instance whatever context
   * they pass.
   */
  public static FontCache getInstance(Context c) {
    if (instance == null) {
      instance = new FontCache(c.getApplicationContext());
    }
    return instance;
  }

  private void initFonts(Context context) {
    // Style slots map to weights here: NORMAL is regular, BOLD is semibold and ITALIC is light.
    proximaNovaFonts = new TypefaceCollection.Builder()
        .set(Typeface.NORMAL,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_regular)))
        .set(Typeface.BOLD,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_semibold)))
        .set(Typeface.ITALIC,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_proximanova_light)))
        .create();
    // The styles are given out of order (bold, normal, italic, bold italic). Each style stays
    // paired with the font beside it, not with the order of the calls.
    robotoFonts = new TypefaceCollection.Builder()
        .set(Typeface.BOLD,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_bold)))
        .set(Typeface.NORMAL,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_regular)))
        .set(Typeface.ITALIC,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_light)))
        .set(Typeface.BOLD_ITALIC,
            Typeface.createFromAsset(context.getAssets(), StringResources.getString(context, R.string.font_roboto_thin)))
        .create();
    // Makes robotoFonts the default collection for later TypefaceHelper calls; this happens once,
    // on the first getInstance.
    TypefaceHelper.init(robotoFonts);
  }

  public TypefaceCollection getRobotoFonts() {
    return robotoFonts;
  }

}

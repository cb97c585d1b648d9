/*
 * Reads and writes two values in a private SharedPreferences file: a launch count and whether the
 * review dialog may be shown. The getters give defaults of 0 and true when nothing is stored. The
 * put methods only stage the value and return the editor so calls can chain; the caller must apply
 * or commit.
 */
package com.ixtara.booster.game.free.pro.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class ReviewPrefs {
    public static final String PREF_NAME = "pref_name_review_dialog";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_IS_ALLOW_SHOW_REVIEW_DIALOG = "is_allow_show_review_dialog";

    public static SharedPreferences getReviewPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getLaunchCount(SharedPreferences prefs) {
        // Returns 0 until a count has been saved.
        return prefs.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static SharedPreferences.Editor putLaunchCount(SharedPreferences.Editor editor, int count) {
        // Returns the same editor; nothing is stored until apply or commit.
        return editor.putInt(KEY_LAUNCH_COUNT, count);
    }

    public static boolean isAllowReviewDialog(SharedPreferences prefs) {
        // Defaults to true, so the dialog is allowed until false is saved.
        return prefs.getBoolean(KEY_IS_ALLOW_SHOW_REVIEW_DIALOG, true);
    }

    public static SharedPreferences.Editor putAllowReviewDialog(SharedPreferences.Editor editor, boolean isAllow) {
        return editor.putBoolean(KEY_IS_ALLOW_SHOW_REVIEW_DIALOG, isAllow);
    }
}

/*
 * Rate-this-app dialog driven by a launch counter in ReviewPrefs. A caller creates it with
 * newInstance and calls showIfNeeded on each launch; the dialog shows when the stored count plus
 * one is a multiple of frequency and reviews are still allowed, and the count is incremented on
 * every call. onCreateDialog builds a full-screen, non-cancelable dialog whose three buttons
 * notify the listener held by ListenerFragment and then dismiss. Never and Review also turn off
 * future prompts, and Review opens the store page.
 */
package com.ixtara.booster.game.free.pro.controller.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.data.market.MarketLinks;
import com.ixtara.booster.game.free.pro.data.prefs.ReviewPrefs;

public class ReviewDialogFragment extends ListenerFragment<ReviewDialogFragment.ReviewListener> {

  /**
   * Keys shared by the arguments bundle and the saved instance state, so onCreateDialog can read
   * either one the same way.
   */
  private static final String KEY_APP_NAME = "key_app_name";
  private static final String KEY_FREQUENCY = "key_frequency";

    private String appName;
    private int frequency;

    public interface ReviewListener {
    void onReview();
    void onLater();
    void onNever();
  }

    /**
     * The values go into both the fields and the bundle. onCreateDialog reads them back from the
     * bundle, not from the fields.
     */
    public static ReviewDialogFragment newInstance(String appName, int frequency) {
        ReviewDialogFragment fragment = new ReviewDialogFragment();
        fragment.appName = appName;
        // The frequency field is what shouldShowReview uses, so showIfNeeded can run on a fresh
        // instance before any dialog exists.
        fragment.frequency = frequency;

        Bundle bundle = new Bundle();
        bundle.putString(KEY_APP_NAME, appName);
        bundle.putInt(KEY_FREQUENCY, frequency);

        fragment.setArguments(bundle);

        return fragment;
    }

    public static ReviewDialogFragment newInstanceWithDefaultFrequency(String appName) {
        // With 4, the prompt comes on the 4th, 8th, 12th and later multiples of calls to
        // showIfNeeded, as long as reviews stay allowed.
        return newInstance(appName, 4);
    }

    private boolean shouldShowReview(final Context context) {
        SharedPreferences reviewPreferences = ReviewPrefs.getReviewPreferences(context);
        // The +1 counts the current launch, matching the value incrementLaunchCount stores
        // afterwards.
        int launchCount = ReviewPrefs.getLaunchCount(reviewPreferences) + 1;
        boolean allowed = ReviewPrefs.isAllowReviewDialog(reviewPreferences);
        // Example with frequency 4: a stored count of 7 gives 8, and 8 % 4 == 0, so the dialog
        // shows if allowed; a stored 5 gives 6 and does not. A frequency of 0 makes the modulo
        // throw ArithmeticException.
        return launchCount % frequency == 0 && allowed;
    }

    private void incrementLaunchCount(Context context) {
        SharedPreferences reviewPreferences = ReviewPrefs.getReviewPreferences(context);
        int launchCount = ReviewPrefs.getLaunchCount(reviewPreferences) + 1;
        SharedPreferences.Editor editor = reviewPreferences.edit();
        ReviewPrefs.putLaunchCount(editor, launchCount);
        editor.apply();
    }

    private void openStorePage(Context context) {
        try {
            String url = MarketLinks.getMarketUrl(context);
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing false stops the prompt from appearing again.
     */
    public void setReviewAllowed(Context context, boolean allowReview) {
        // Save whether the review pop up may be shown
        SharedPreferences reviewPreferences = ReviewPrefs.getReviewPreferences(context);
        SharedPreferences.Editor editor = reviewPreferences.edit();
        ReviewPrefs.putAllowReviewDialog(editor, allowReview);
        editor.apply();
    }

    /**
     * Returns whether the dialog was shown. The check runs before the increment, so both use the
     * same stored count plus one; swapping them would test one launch ahead.
     */
    public boolean showIfNeeded(Context context, FragmentManager fm, String tag) {
        boolean shouldShowReview = shouldShowReview(context);
        if (shouldShowReview) {
            super.show(fm, tag);
        }
        incrementLaunchCount(context);
        return shouldShowReview;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation the values come from the bundle set in newInstance. After recreation
        // they come from the state saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            appName = getArguments().getString(KEY_APP_NAME);
            savedInstanceState = getArguments();
        }
        else {
            appName = savedInstanceState.getString(KEY_APP_NAME);
        }
        frequency = savedInstanceState.getInt(KEY_FREQUENCY);

        Dialog dialog = new Dialog(getActivity());
        // requestFeature must come before setContentView, as Android requires for window features.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_review);
        // Back presses and outside touches do nothing, so one of the three buttons is the only way
        // to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final AppCompatTextView title = (AppCompatTextView) dialog.findViewById(R.id.text_title);
        // review_title is a format string that takes appName as its argument.
        title.setText(getString(R.string.review_title, appName));

        final AppCompatButton never = (AppCompatButton) dialog.findViewById(R.id.button_never);
        never.setOnClickListener(new NeverClickListener());

        final AppCompatButton review = (AppCompatButton) dialog.findViewById(R.id.button_review);
        review.setOnClickListener(new ReviewClickListener());

        final AppCompatButton later = (AppCompatButton) dialog.findViewById(R.id.button_later);
        later.setOnClickListener(new LaterClickListener());

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_APP_NAME, appName);
        outState.putInt(KEY_FREQUENCY, frequency);
    }

    /**
     * Later leaves the allowed flag untouched, so the prompt returns at the next multiple of
     * frequency.
     */
    class LaterClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (getListener() != null) {
                getListener().onLater();
            }
            dismiss();
        }

    }

    class NeverClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (getListener() != null) {
                getListener().onNever();
            }
            dismiss();
            // Never stores allowReview as false, so shouldShowReview returns false from then on.
            setReviewAllowed(getActivity(), false);
        }

    }

    class ReviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (getListener() != null) {
                getListener().onReview();
            }
            dismiss();
            setReviewAllowed(getActivity(), false);
            // Review disables the prompt first, then opens the store page through openStorePage.
            openStorePage(getActivity());
        }

    }

}

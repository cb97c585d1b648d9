/*
 * Abstract DialogFragment base type that adds no members of its own.
 */
package com.ixtara.booster.game.free.pro.controller.fragment;

import android.support.v4.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment {
}

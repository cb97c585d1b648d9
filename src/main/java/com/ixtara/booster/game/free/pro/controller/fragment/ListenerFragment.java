package com.ixtara.booster.game.free.pro.controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Only the listener's kind is stored, under "listenerType". The listener itself is found again
 * from that kind in onAttach(Activity).
 */
public abstract class ListenerFragment<Interface> extends BaseFragment {
  private enum ListenerType { ACTIVITY, FRAGMENT, OTHER }
  private Interface listener;

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    // A null kind means no listener, or a null one, was set. OTHER also returns, so those
    // listeners last only as long as this instance.
    ListenerType listenerType = (ListenerType) getArguments().getSerializable("listenerType");
    Object objListener;

    // no listener was set
    if (listenerType == null) {
      return;
    }
    switch(listenerType) {
      case ACTIVITY:
        objListener = context;
        break;
      case FRAGMENT:
        objListener = getTargetFragment();
        break;
      default:
        return;
    }
    //noinspection unchecked
    listener = (Interface) objListener;
  }

  public void setListener(Interface objListener) {
    this.listener = objListener;
    ListenerType listenerType;
    // Only a listener that is a Fragment becomes the target fragment. Every other kind sets none.
    if(listener == null) {
      listenerType = null;
      setTargetFragment(null, 0);
    } else if(listener instanceof Activity) {
      listenerType = ListenerType.ACTIVITY;
      setTargetFragment(null, 0);
    } else if(listener instanceof Fragment) {
      listenerType = ListenerType.FRAGMENT;
      setTargetFragment((Fragment) listener, 0);
    } else {
      listenerType = ListenerType.OTHER;
      setTargetFragment(null, 0);
    }
    Bundle args = getArguments();
    args.putSerializable("listenerType", listenerType);
    setArguments(args);
  }

  public Interface getListener() {
    return listener;
  }

}

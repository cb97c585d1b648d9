package com.ixtara.booster.game.free.pro.controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.i;

/**
 * Only the listener's kind is stored, under "listenerType". The listener itself is found again
 * from that kind in a(Activity).
 */
public abstract class ListenerFragment<Interface> extends BaseFragment {
  private enum ListenerType { ACTIVITY, FRAGMENT, OTHER }
  private Interface listener;

  @Override
  public void a(Activity context) {
    super.a(context);
    // A null kind means no listener, or a null one, was set. OTHER also returns, so those
    // listeners last only as long as this instance.
    ListenerType listenerType = (ListenerType) i().getSerializable("listenerType");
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
        objListener = k();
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
    // Only a listener of type i is passed on to a(i, int). Every other kind passes null there.
    if(listener == null) {
      listenerType = null;
      a((i) null, 0);
    } else if(listener instanceof Activity) {
      listenerType = ListenerType.ACTIVITY;
      a((i) null, 0);
    } else if(listener instanceof i) {
      listenerType = ListenerType.FRAGMENT;
      a((i) listener, 0);
    } else {
      listenerType = ListenerType.OTHER;
      a((i) null, 0);
    }
    Bundle args = i();
    args.putSerializable("listenerType", listenerType);
    g(args);
  }

  public Interface getListener() {
    return listener;
  }

}

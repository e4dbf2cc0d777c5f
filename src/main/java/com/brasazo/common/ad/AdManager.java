/*
 * Base for ad providers. It holds the context and the play callback that subclasses report load
 * state and reward results to. setPlayCallback has to be called before any loading, since
 * subclasses call playCallback directly.
 */
package com.brasazo.common.ad;

import android.app.Activity;
import android.content.Context;

public abstract class AdManager implements IAdController {

  protected PlayCallback playCallback;
  private Context context;

  public AdManager(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public Activity getActivity() {
    // The cast needs the constructor's context to be an Activity.
    return (Activity) getContext();
  }


  public void setPlayCallback(PlayCallback playCallback) {
    this.playCallback = playCallback;
  }

  public interface PlayCallback {
    /**
     * onSuccess gets the provider's reward verification string. onLoad gets true when loading
     * starts and false when it ends.
     */
    void onSuccess(String verify);

    void onLoad(boolean isLoad);
  }
}

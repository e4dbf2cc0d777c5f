/*
 * Base fragment that gives subclasses a new Api on each call and logs through LogUtils under a
 * fixed tag.
 */
package com.brasazo.base;

import com.core.base.BaseFragment;
import com.core.utils.log.ILogController;
import com.brasazo.net.Api;
import com.brasazo.utils.LogUtils;

public abstract class LeFragment extends BaseFragment implements ILogController {

  /**
   * The tag is this base class's simple name, so every subclass logs under the same tag.
   */
  private static final String TAG = LeFragment.class.getSimpleName();

  protected Api getApi() {
    return new Api(getContext());
  }

  @Override
  public void printLog(String msg) {
    LogUtils.print(TAG, msg);
  }
}

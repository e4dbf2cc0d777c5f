/*
 * Application class whose only added behavior is sending log messages to LogUtils with no tag;
 * onCreate just calls the base class.
 */
package com.brasazo.base;

import com.core.base.BaseApplication;
import com.core.utils.log.ILogController;
import com.brasazo.utils.LogUtils;

public class LeApp extends BaseApplication implements ILogController {

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void printLog(String msg) {
    LogUtils.print(msg);
  }
}

/*
 * Base activity that sets up the shared services for each screen. On creation it gives a white
 * status bar, and each call to getApi builds a new Api. It also hands out the permission helper
 * singleton and logs under the activity's name. Permission results are passed to the helper after
 * the framework handles them. onExit clears the stored login values, finishes through the utils
 * and opens the password login screen.
 */
package com.brasazo.base;

import android.graphics.Color;
import android.os.Bundle;

import com.core.base.BaseActivity;
import com.core.helper.SpHelper;
import com.core.utils.log.ILogController;
import com.brasazo.R;
import com.brasazo.module.start.PwdLoginActivity;
import com.brasazo.net.Api;
import com.brasazo.utils.LogUtils;
import com.brasazo.utils.permission.PermissionHelper;

/**
 * Note： 统一配置的地方
 * <p>
 * 权限框架、网络api
 */
public abstract class LeActivity extends BaseActivity implements ILogController {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // White is the default; subclasses switch to the primary color by calling
    // setStatusBarColorPrimary.
    getStatusBarHelper().setColorInt(Color.WHITE);
  }

  protected void setStatusBarColorPrimary() {
    getStatusBarHelper().setColorRes(R.color.colorPrimary);
  }

  protected Api getApi() {
    // Each call builds a new Api bound to this context, so callers that reuse one should keep the
    // returned object.
    return new Api(getContext());
  }

  protected PermissionHelper getPermissionHelper() {
    return PermissionHelper.getInstance(getContext());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // This forward is how the grant results of checks started through getPermissionHelper reach
    // the helper.
    getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void printLog(String msg) {
    LogUtils.print(getActivityName(), msg);
  }

  protected void onExit() {
    // Token and phone are overwritten with empty strings, not removed. Then "exit" goes to finish
    // before the login screen opens.
    SpHelper.init(getContext()).putString("TOKEN", "");
    SpHelper.init(getContext()).putString("USER_PHONE", "");
    getUtils().finish("exit");
    getUtils().jump(PwdLoginActivity.class);
  }
}

/*
 * Static app settings: the folder name constant, and the app-specific pictures directory path used
 * for camera capture.
 */
package com.brasazo.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Note：app相关的配置
 */
public class App {

  /**
   * 存储资料时需要用到文件夹名称,如应用名称
   */
  public final static String APP_NAME_EN = "BrasaZo";

  public final static String APK_NAME = APP_NAME_EN;

  public static String getImageDir(Context context){
    // The path ends with a separator, so a file name can be appended directly.
    return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;
  }

}

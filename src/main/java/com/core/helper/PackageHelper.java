/*
 * Static lookups of installed app details, either by package name or by the app's visible label.
 * Every lookup goes through getInfoByPackageName or getInfoByAppName, and the small getters then
 * read one field from the PackageInfo. When no package is found they return null, an empty string
 * or 0. Only packages the platform lets this app see can be found.
 */
package com.core.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

public class PackageHelper {

    // 根据包名获取包信息
    public static PackageInfo getInfoByPackageName(Context context, String packageName) {
        // Flag 0 asks for the basic record only. A missing package prints the trace and gives
        // null, and any other throwable gives null silently.
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    // 根据应用程序名称获取包信息
    public static PackageInfo getInfoByAppName(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        // Loads every installed package and compares labels in order, so it is slow and returns
        // the first exact, case-sensitive match. Labels are localized, so an app may match under
        // one language and not another. appName must be non-null.
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if (appName.equals(info.applicationInfo.loadLabel(pm).toString())) {
                return info;
            }
        }
        return null;
    }

    // 根据应用包名获取启动Activity名称
    public static String getLauncherName(Context context, String packageName) {
        // Matches activities with action MAIN and category LAUNCHER inside packageName.
        Intent localIntent = new Intent("android.intent.action.MAIN", null);
        localIntent.addCategory("android.intent.category.LAUNCHER");
        localIntent.setPackage(packageName);
        PackageManager pm = context.getPackageManager();
        // 取第一个启动Activity，没有时返回空字符串
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(localIntent, 0);
        ResolveInfo resolveInfo = resolveInfos.isEmpty() ? null : resolveInfos.iterator().next();
        if (resolveInfo != null) {
            // Only the first match is used when an app has several launcher entries, and the name
            // is the fully qualified class.
            return resolveInfo.activityInfo.name;
        }
        return "";
    }

    // 获取应用程序名称
    public static String getAppName(Context context, PackageInfo info) {
        return info != null ? info.applicationInfo.loadLabel(context.getPackageManager()).toString() : "";
    }

    // 获取应用程序名称
    public static String getAppName(Context context, String packageName) {
        return getAppName(context, getInfoByPackageName(context, packageName));
    }

    // 获取当前程序名称
    public static String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    // 获取包名
    public static String getPackageName(PackageInfo info) {
        return info != null ? info.packageName : "";
    }

    // 根据应用名称获取包名
    public static String getPackageName(Context context, String appName) {
        return getPackageName(getInfoByAppName(context, appName));
    }

    // 获取版本号
    public static int getVerCode(PackageInfo info) {
        // 0 stands both for a missing package and for a real version code of 0.
        return info != null ? info.versionCode : 0;
    }

    // 获取当前程序版本号
    public static int getVerCode(Context context) {
        return getVerCode(context, context.getPackageName());
    }

    // 获取版本号
    public static int getVerCode(Context context, String packageName) {
        return getVerCode(getInfoByPackageName(context, packageName));
    }

    // 获取版本名
    public static String getVerName(PackageInfo info) {
        return info != null ? info.versionName : "";
    }

    // 获取当前程序版本名
    public static String getVerName(Context context) {
        return getVerName(getInfoByPackageName(context, context.getPackageName()));
    }

    // 获取版本名
    public static String getVerNameByPackageName(Context context, String packageName) {
        return getVerName(getInfoByPackageName(context, packageName));
    }

    // 通过应用程序名称获取版本名
    public static String getVerNameByAppName(Context context, String appName) {
        return getVerName(getInfoByAppName(context, appName));
    }

    // 根据应用名称获取图标
    public static Drawable getIconByAppName(Context context, String appName) {
        return getIcon(context, getInfoByAppName(context, appName));
    }

    // 根据包名获取图标
    public static Drawable getIconByPackageName(Context context, String packageName) {
        try {
            // Unlike getIconByAppName, this asks the package manager directly, without a
            // PackageInfo.
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    // 根据包信息获取图标信息
    public static Drawable getIcon(Context context, PackageInfo info) {
        return info != null ? info.applicationInfo.loadIcon(context.getPackageManager()) : null;
    }

    // 判断是否安装该程序
    public static boolean hasPackage(Context context, String packageName) {
        // False covers both a package that is not installed and one that is not visible.
        return getInfoByPackageName(context, packageName) != null;
    }
}

/*
 * Builds a URI for a photo file and starts the camera app to write into it. getUri first makes
 * sure the directory exists. It then wraps path plus name in a FileProvider URI from Android N on,
 * or a plain file URI before that. takePhoto passes that URI as the capture output.
 */
package com.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class CameraHelper {
    private static final String TAG = CameraHelper.class.getSimpleName();

    private CameraHelper() {
    }

    /**
     * Creates the directory if needed and reports whether it exists afterwards, so a failed mkdirs
     * shows up as false.
     */
    private static boolean hasFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.exists();
    }

    /**
     * 调用摄像头
     * activity中重写onActivityResult方法，requestCode为摄像头请求码
     *
     * @param activity    activity
     * @param uri         拍照获得的uri
     * @param requestCode 请求码
     */
    public static void takePhoto(Activity activity, Uri uri, int requestCode) {
        // With EXTRA_OUTPUT the full image is written to uri, and onActivityResult receives
        // requestCode but no image data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getUri(Context context, String path, String name) {
        Uri uri = null;

        Log.d(TAG, "path = " + path);
        Log.d(TAG, "name = " + name);

        if (CameraHelper.hasFile(path)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // The authority must match a FileProvider declared by the app, and that provider's
                // paths must cover the file.
                String authority = context.getApplicationContext().getPackageName() + ".provider";
                Log.d(TAG, "getUri: authority = " + authority);
                // path and name are joined as is, so path needs a trailing separator: "/pics/" and
                // "a.jpg" give "/pics/a.jpg".
                uri = FileProvider.getUriForFile(context, authority, new File(path + name));
            } else {
                uri = Uri.fromFile(new File(path + name));
            }
            Log.d(TAG, "getUri: uri = " + uri);
        } else {
            Log.d(TAG, "文件创建失败");
        }
        // Null when the directory could not be created, so callers check it before takePhoto.
        return uri;
    }
}

/*
 * Base activity for taking a photo or picking an image from the gallery. takePhoto checks camera
 * and storage permissions, builds a target Uri in the app's pictures folder and starts the camera.
 * album starts the gallery picker. onActivityResult matches the request code, then calls
 * onCameraResult or onAlbumResult for subclasses to override. The Uri and image name stay in
 * fields between launch and result, so they hold the values of the last request.
 */
package com.brasazo.base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.core.helper.CameraHelper;
import com.brasazo.common.App;
import com.brasazo.utils.permission.PermissionHelper;

/**
 * Note：需要进行拍摄和相册选择功能的activity 要继承此类
 */
public abstract class MediaActivity extends LeActivity {

  private static final String TAG = MediaActivity.class.getSimpleName();

  /**
   * Request codes that let onActivityResult tell the two launches apart.
   */
  private final int REQUEST_CODE_TAKE_PHOTO = 1001;
  private final int REQUEST_CODE_ALBUM = 1002;

  /**
   * Set by takePhoto once permission is granted and again by an album result; read back when the
   * camera result arrives.
   */
  private Uri imageUri;
  private String imageName;
  private String uriPath;

  /**
   * 拍照
   *
   * @param imageName 图片名称
   */
  protected void takePhoto(final String imageName) {
    // Stored before the permission check so the camera result can hand the same name to
    // onCameraResult.
    this.imageName = imageName;
    getPermissionHelper().addCamera().addStorage().check(new PermissionHelper.PermissionCallback() {
      @Override
      public void onSuccess() {
        imageUri = CameraHelper.getUri(getContext(), App.getImageDir(getContext()), imageName);
        // A null Uri ends in a toast asking the user to try again instead of opening the camera.
        if (imageUri != null) {
          // The camera writes to imageUri, and its result comes back to onActivityResult under
          // REQUEST_CODE_TAKE_PHOTO.
          CameraHelper.takePhoto(getActivity(), imageUri, REQUEST_CODE_TAKE_PHOTO);
        } else {
          getUtils().toast("已开启权限,请再次尝试!");
        }
      }

      @Override
      public void onFail(PermissionHelper helper) {
        getUtils().toast("授权失败");
      }
    });
  }

  /**
   * 相册选择
   */
  protected void album() {
    // ACTION_PICK on external image content; the chosen item's content Uri comes back in
    // data.getData().
    Intent intent = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, REQUEST_CODE_ALBUM);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.i(TAG, "onActivityResult ：requestCode == " + requestCode);
    Log.i(TAG, "onActivityResult ：resultCode == " + resultCode);

    // Only RESULT_OK counts, so a cancelled capture reaches neither hook.
    if (REQUEST_CODE_TAKE_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
      if (imageUri != null) {
        // The image directory is computed again and passed with the stored name so the subclass
        // can locate the saved file.
        onCameraResult(imageUri, App.getImageDir(getContext()), imageName);
      } else {
        getUtils().toast("拍摄失败");
      }
    }

    // A pick result carries the chosen Uri inside the intent, so a null intent is skipped.
    if (REQUEST_CODE_ALBUM == requestCode && Activity.RESULT_OK == resultCode && data != null) {
      imageUri = data.getData();
      // Resolves the picked content Uri to a file path through the MediaStore DATA column, reading
      // the first row only. With no cursor, no row or no such column the path is null.
      String[] filePathColumn = {MediaStore.Images.Media.DATA};
      Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null,
          null);
      // Reset first so a lookup that finds nothing does not leave the previous pick's path behind.
      uriPath = null;
      if (cursor != null) {
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex != -1) {
          uriPath = cursor.getString(columnIndex);
        }
        cursor.close();
      }
      // Called even when uriPath is null, so overrides must accept a null path and fall back on
      // the Uri.
      onAlbumResult(imageUri, uriPath);
    }
  }

  /**
   * Both hooks are empty; subclasses override the ones they use.
   */
  protected void onCameraResult(Uri imageUri, String imageDir, String imageName) {

  }

  protected void onAlbumResult(Uri imageUri, String uriPath) {

  }
}

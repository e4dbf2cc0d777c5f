/*
 * Rewarded video ad provider built on ZjSdk. The constructor starts the SDK. loadReward creates a
 * reward video ad, and its listener shows the ad as soon as the video is cached. The play callback
 * gets true when loading starts and false on show or on either error, and the reward string goes
 * to onSuccess. The isLoading flag is shared between loadReward and the listener callbacks.
 */
package com.brasazo.common.ad;

import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAd;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

public class ZjAd extends AdManager {

  private static final String TAG = ZjAd.class.getSimpleName();

  private final String APP_ID = "YOUR_ZJ_APP_ID";
  private final String USER_ID = "00000000000";

  private ZjRewardVideoAd rewardVideoAd;
  /**
   * Volatile, so a change made in an SDK callback is seen by a later loadReward call on another
   * thread.
   */
  private volatile boolean isLoading;

  public ZjAd(Context context) {
    super(context);
    init();
  }

  private void init() {
    // The init result is only logged; loadReward does not wait for it.
    ZjSdk.init(getContext(), APP_ID, new ZjSdk.ZjSdkInitListener() {
      @Override
      public void initSuccess() {
        Log.d(TAG, "initSuccess: ");
      }

      @Override
      public void initFail(int errorCode, String msg) {
        Log.d(TAG, "initFail: " + errorCode);
        Log.d(TAG, "initFail: " + msg);
      }
    });
  }

  /**
   * 加载激励视频
   */
  @Override
  public void loadReward() {
    // Blocks a second load while one runs. The flag clears only when the ad shows or reports a
    // load or show error.
    if (isLoading) {
      return;
    }
    isLoading = true;
    // Calls playCallback with no null check, so setPlayCallback must have run first.
    playCallback.onLoad(isLoading);

    // Each load builds a new ad object in this field; the listener reads the field, so showAD acts
    // on the latest ad.
    rewardVideoAd = new ZjRewardVideoAd(getActivity(),
        "YOUR_ZJ_REWARD_AD_ID", new ZjRewardVideoAdListener() {
      @Override
      public void onZjAdShow() {
        isLoading = false;
        playCallback.onLoad(isLoading);
      }

      @Override
      public void onZjAdVideoCached() {
        // Playback starts as soon as caching finishes, with no separate show step for the caller.
        rewardVideoAd.showAD();
      }

      @Override
      public void onZjAdClick() {
        Log.d(TAG, "onZjAdClick: ");
      }

      @Override
      public void onZjAdVideoComplete() {
        Log.d(TAG, "onZjAdVideoComplete: ");
      }

      @Override
      public void onZjAdClose() {
        Log.d(TAG, "onZjAdClose: ");
      }

      @Override
      public void onZjAdReward(String verify) {
        Log.d(TAG, "onZjAdReward: " + verify);
        // The SDK's reward string is passed on to the callback as it is.
        playCallback.onSuccess(verify);
      }

      @Override
      public void onZjAdError(ZjAdError error) {
        Log.d(TAG, "onZjAdError: " + error.getErrorCode());
        Log.d(TAG, "onZjAdError: " + error.getErrorMsg());
        isLoading = false;
        playCallback.onLoad(isLoading);
      }

      @Override
      public void onZjAdTradeId(String tradeId, String extra, boolean verified) {

      }

      @Override
      public void onZjAdLoaded(String id) {

      }

      @Override
      public void onZjAdShowError(ZjAdError zjAdError) {
        // As on a load error, so a later loadReward starts again.
        isLoading = false;
        playCallback.onLoad(isLoading);
      }
    });
    // The user id is set before loadAd starts the request.
    rewardVideoAd.setUserId(USER_ID);
    rewardVideoAd.loadAd();
  }
}

/*
 * The one contract ad providers implement: start loading a rewarded video.
 */
package com.brasazo.common.ad;

public interface IAdController {

  void loadReward();
}

/*
 * Two setup steps that BaseActivity.init runs, view first.
 */
package com.core.base;

public interface IController {

    void initView() throws Exception;

    void initData() throws Exception;

}

/*
 * Process-wide back press settings that WebActivity reads and resets; BACK_DEFAULT and BACK_TYPE
 * start at 0, matching neither named type.
 */
package com.core.web;

public class WebConstantValues {
    /**
     * 返回类型
     */
    public static final int BACK_GOTO = 0x01;
    public static final int BACK_FINISH = 0x02;
    //默认类型的返回
    public static int BACK_DEFAULT;
    //返回类型
    public static int BACK_TYPE;
    //点击浏览器内的返回键时返回上几页
    public static int BACK_STEP = -1;
}

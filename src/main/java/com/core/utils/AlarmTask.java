/*
 * Schedules a broadcast of an Intent as an exact RTC_WAKEUP alarm through AlarmManager, wrapped in
 * a broadcast PendingIntent identified by requestCode. The string overload builds the Intent from
 * an action and uses flags 0. The long argument is an absolute wall-clock time in milliseconds,
 * not a relative delay.
 */
package com.core.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 设置定时任务
 */

public class AlarmTask {

    private Context context;

    public AlarmTask(Context context) {
        this.context = context;
    }

    public Context getContext(){
        return context;
    }

    /**
     * 设置任务,触发时间为毫秒级的系统时间(RTC)
     *
     */
    public void setTask(String action, int requestCode, long delay) {
        // Flags 0 sets none of the PendingIntent flags.
        setTask(new Intent(action), requestCode, delay, 0);
    }

    /**
     * 设置任务,触发时间为毫秒级的系统时间(RTC)
     * @param flags 1.FLAG_ONE_SHOT：表示本次PendingIntent只能使用一次。比如发送短信时，如果携带有PendingIntent，相应的广播接收器收到广播后可以通
     * 过getResultData()方法获取短信送达的结果；当采用FLAG_ONE_SHOT类型的PendingIntent时，相应的广播接收器只能接收一次广播。
	 *
     * 2.FLAG_NO_CREATE：如果描述的PendingIntent不存在，并不创建相应的PendingIntent，而是直接返回null。
	 *
     * 3.FLAG_CANCEL_CURRENT：相应的PendingIntent如果已经存在，则先将前一个PendingIntent取消，然后重新创建一个新的PendingIntent。
	 *
     * 4.FLAG_UPDATE_CURRENT：相应的PendingIntent如果已经存在，则更新原有的PendingIntent中Intent对象的数据，例如更新Intent中的Extras。
     */
    public void setTask(Intent intent, int requestCode, long delay, int flags) {
        AlarmManager alarmMgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // delay is the trigger time in epoch milliseconds, for example System.currentTimeMillis()
        // + 60000 for one minute ahead. Passing 60000 alone means a moment in 1970, which has
        // already passed, so the alarm fires at once. An equal Intent with the same requestCode
        // yields the same PendingIntent, so AlarmManager replaces the earlier alarm instead of
        // adding a second one.
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, delay, PendingIntent.getBroadcast(getContext(), requestCode, intent, flags));
    }

}

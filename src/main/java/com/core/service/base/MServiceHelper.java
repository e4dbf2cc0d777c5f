/*
 * Base helper that holds a Context, the target service class, its full and simple names, and a log
 * tag. It checks whether the service is running by scanning the ActivityManager list of running
 * services for an exact full class name match. The two-argument constructor fills in the class and
 * both names. With the context-only constructor, setServiceName must be called before
 * isServiceRunning can ever return true, because equals(null) is false.
 */
package com.core.service.base;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public abstract class MServiceHelper implements IServiceHelper {
    /**
     * Default log tag. setTag returns this, so it can be chained after construction.
     */
    private String tag = "MServiceHelper";

    private Context context;

    /**
     * service
     */
    private Class<?> service;

    /**
     * 完整包名+类名
     */
    private String serviceName;

    /**
     * 仅类名
     */
    private String serviceSimpleName;

    public MServiceHelper(Context context) {
        this.context = context;
    }

    public MServiceHelper(Context context, Class<?> cls) {
        this(context);
        setService(cls);
        // getName() gives the fully qualified name that isServiceRunning compares with.
        // getSimpleName() is used only in log text.
        setServiceName(cls.getName(), cls.getSimpleName());
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置要启动或者绑定的service
     */
    public void setService(Class<?> service) {
        this.service = service;
    }

    public Class<?> getService() {
        return service;
    }

    /**
     * 设置服务名，获取完整包名+类名以及仅类名，调用完后才可以进行判断服务是否在运行
     */
    public void setServiceName(String serviceName, String serviceSimpleName) {
        this.serviceName = serviceName;
        this.serviceSimpleName = serviceSimpleName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSimpleName() {
        return serviceSimpleName;
    }

    public MServiceHelper setTag(String tag){
        this.tag = tag;
        return this;
    }

    public String getTag(){
        return tag;
    }

    /**
     * 判断服务是否在运行
     */
    protected boolean isServiceRunning() {
        return isServiceRunning(getServiceName());
    }

    /**
     * 判断服务是否运行
     */
    protected boolean isServiceRunning(String serviceName) {
        ActivityManager am = (ActivityManager) getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service with no cap. On newer Android versions
        // the list holds only the caller's own services.
        List<ActivityManager.RunningServiceInfo> running = am
                .getRunningServices(Integer.MAX_VALUE);
        boolean result = false;
        for (int i = 0; i < running.size(); i++) {
            // The match is against the fully qualified class name, for example
            // "com.core.MyService". Passing only "MyService" never matches.
            if (running.get(i).service.getClassName().equals(serviceName)) {
                Log.d(getTag(), getServiceSimpleName() + " is running");
                result = true;
                // Stops at the first match, since one match is enough for true.
                break;
            }
        }
        return result;
    }


}

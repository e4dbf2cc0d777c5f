/*
 * Carries out the four service operations on the Context. Start is skipped when isServiceRunning
 * reports the service, while unbind and stop are skipped when it does not. Bind always calls
 * through. The two-argument bindService adds BIND_AUTO_CREATE. The no-argument variants are left
 * abstract so that subclasses decide where the Intent and connection come from.
 */
package com.core.service.impl;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.core.service.base.MServiceHelper;

/**
 * 以startService和bindService方式启动服务
 */

public abstract class ServiceHelper extends MServiceHelper {


    public ServiceHelper(Context context) {
        super(context);
    }

    public ServiceHelper(Context context, Class<?> cls) {
        super(context, cls);
    }

    /**
     * 启动服务
     */
    @Override
    public void startService(Intent mIntent) {
        // If no service name was set, isServiceRunning is always false. In that case this always
        // starts, and unbind and stop never call through.
        if (!isServiceRunning()) {
            Log.i(getTag(), "启动" + getServiceSimpleName());
            getContext().startService(mIntent);
        } else {
            Log.i(getTag(), getServiceSimpleName() + "正在运行");
        }
    }

    /**
     * 默认绑定服务
     */
    public void bindService(Intent mIntent, ServiceConnection serviceConnection) {
        // BIND_AUTO_CREATE creates the service on bind if it is not already running.
        bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 绑定服务
     */
    @Override
    public void bindService(Intent mIntent, ServiceConnection serviceConnection, int flag) {
        Log.i(getTag(), "绑定" + getServiceSimpleName());
        // No running check here, so binding is attempted on every call.
        getContext().bindService(mIntent, serviceConnection, flag);
    }

    /**
     * 解除绑定服务
     */
    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        if (isServiceRunning()) {
            // A running service with no connection given is only logged and not unbound.
            if (serviceConnection != null) {
                Log.e(getTag(), "解除" + getServiceSimpleName() + "绑定");
                getContext().unbindService(serviceConnection);
            } else {
                Log.e(getTag() , getServiceSimpleName() + " no bind");
            }
        } else {
            Log.e(getTag(), getServiceSimpleName() + "已解除绑定");
        }
    }

    /**
     * 停止服务
     */
    @Override
    public void stopService(Intent mIntent) {
        // The Intent passed in must identify the same service that getServiceName names, or the
        // check and the stop concern different services.
        if (isServiceRunning()) {
            Log.e(getTag(), "停止" + getServiceSimpleName());
            getContext().stopService(mIntent);
        } else {
            Log.e(getTag(), getServiceSimpleName() + "已停止运行");
        }
    }

    /**
     * Subclasses supply the Intent and connection for these, for example from stored fields, as
     * EServiceHelper does.
     */
    public abstract void bindService();

    public abstract void startService();

    public abstract void stopService();

    public abstract void unbindService();
}

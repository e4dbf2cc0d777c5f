/*
 * Keeps a caller-supplied Intent and ServiceConnection and passes them to the start, bind, unbind
 * and stop methods inherited from ServiceHelper. setIntent and setServiceConnection must be called
 * first, because the getters only return the stored fields, which stay null until set.
 * defaultStart starts and then binds, and defaultStop unbinds and then stops. The class stays
 * abstract because it does not implement start() and stop() from IServiceHelper.
 */
package com.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.core.service.impl.ServiceHelper;

/**
 * 对服务的工具类
 */

public abstract class EServiceHelper extends ServiceHelper {
    private Intent mIntent;
    private ServiceConnection mServiceConnection;

    public EServiceHelper(Context context) {
        super(context);
    }

    public EServiceHelper(Context context, Class<?> cls) {
        super(context, cls);
    }

    public void setServiceConnection(ServiceConnection mServiceConnection) {
        this.mServiceConnection = mServiceConnection;
    }

    public void setIntent(Intent mIntent) {
        this.mIntent = mIntent;
    }

    @Override
    public Intent getIntent() {
        return mIntent;
    }

    @Override
    public ServiceConnection getServiceConnection() {
        return mServiceConnection;
    }

    @Override
    public void startService() {
        startService(getIntent());
    }

    @Override
    public void bindService() {
        bindService(getIntent(), getServiceConnection());
    }

    @Override
    public void unbindService() {
        unbindService(getServiceConnection());
    }

    @Override
    public void stopService() {
        stopService(getIntent());
    }

    public void defaultStart() {
        // Needs a service class, given either by the two-argument constructor or by setService.
        // Otherwise getService() returns null and getSimpleName() throws.
        Log.i(getTag(), getService().getSimpleName() + " -> start");
        startService();
        // Starting before binding keeps the service alive as a started service after the binding
        // is later removed.
        bindService();
    }

    public void defaultStop() {
        Log.i(getTag(), getService().getSimpleName() + " -> stop");
        // Unbinding comes first because ServiceHelper.unbindService only acts while
        // isServiceRunning still finds the service.
        unbindService();
        stopService();
    }
}

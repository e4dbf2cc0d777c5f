/*
 * Contract for a helper that controls one service. start and stop are the high-level entry points,
 * while the four service methods take an explicit Intent or ServiceConnection, such as the ones
 * getIntent and getServiceConnection return.
 */
package com.core.service.base;

import android.content.Intent;
import android.content.ServiceConnection;

/**
 * 对服务的抽像，便于扩展
 */

public interface IServiceHelper {

    void start();

    void stop();

    Intent getIntent();

    ServiceConnection getServiceConnection();

    void startService(Intent intent);

    void bindService(Intent intent, ServiceConnection serviceConnection,
                     int flags);

    void unbindService(ServiceConnection serviceConnection);

    void stopService(Intent intent);

}

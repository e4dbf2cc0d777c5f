package com.core.base;

import android.app.Application;
import android.util.Log;

/**
 * Base application of the core library. The app's own Application extends it and must call
 * super.onCreate().
 */
public class BaseApplication extends Application {
    private static final String TAG = BaseApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, getClass().getSimpleName() + " -> onCreate");
    }
}

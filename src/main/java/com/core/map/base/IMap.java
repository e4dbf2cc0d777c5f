package com.core.map.base;

import android.os.Bundle;

/**
 * Lifecycle hooks a map wrapper needs forwarded from its host, plus a parameterless onCreate and
 * hidden-state changes.
 */
public interface IMap {

    void onCreate(Bundle bundle);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onSaveInstanceState(Bundle bundle);

    void onCreate();

    void onLowMemory();

    void onHiddenChanged(boolean isSupportHidden);
}

/*
 * Abstract base for map components that keeps the Context it was built with and lets subclasses
 * run a location permission check through EPermission.
 */
package com.core.map.base;

import android.content.Context;

import com.core.permission.EPermission;
import com.core.permission.PermissionCallback;

public abstract class Map implements IMap {

    private Context context;

    public Map(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected void addLocationPermission(PermissionCallback callback) {
        EPermission.getInstance(context).addLocation().check(callback);
    }
}

package com.core.map.navigation;

import android.content.Context;

/**
 * Abstract navigation base holding a Context and two coordinate conversions that undo each other's
 * steps.
 */
public abstract class Navigation implements INavigation {

    private static final String TAG = "Navigation";

    private Context context;

    public Navigation(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Takes latitude first but returns {longitude, latitude}, like amapToBaidu. It removes
     * amapToBaidu's offsets and small corrections in reverse order. For example, amapToBaidu(0, 0)
     * gives {0.0065, 0.006}, and bdToGaoDe(0.006, 0.0065) maps that back to {0, 0}.
     */
    public double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.0060;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double[] data = new double[2];
        data[0] = z * Math.cos(theta);
        data[1] = z * Math.sin(theta);
        return data;
    }

    protected double[] amapToBaidu(double lng, double lat) {
        double x_pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);

        double[] bdData = new double[2];
        bdData[0] = z * Math.cos(theta) + 0.0065;
        bdData[1] = z * Math.sin(theta) + 0.006;
        return bdData;
    }
}

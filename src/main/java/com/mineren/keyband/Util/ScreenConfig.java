/*
 * Reads pixel sizes through the held context's resources. The display height comes from display
 * metrics, and the status and navigation bar heights come from the platform's named dimensions. Dp
 * values are turned into px by the display density.
 */
package com.mineren.keyband.Util;

import android.content.Context;

/**
 * Screen sizes in px for the given context's display. Heights are ints, as callers add and divide
 * them as ints.
 */
public class ScreenConfig {
    /**
     * Every method reads through this context, so it must be set before any call.
     */
    private Context mContext = null;

    public ScreenConfig(Context context) {
        mContext = context;
    }

    /**
     * The display's usable height, which leaves out a soft navigation bar.
     */
    public int getScreenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getSoftMenuHeight() {
        return getPlatformDimension("navigation_bar_height");
    }

    public int getStatusBarHeight() {
        return getPlatformDimension("status_bar_height");
    }

    public float convertDpToPixel(float dp) {
        // At density 3.0 (xxhdpi), 15 dp gives 45 px.
        return dp * mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * A platform dimension looked up by name, so it can be absent; then the height is 0.
     */
    private int getPlatformDimension(String name) {
        // getIdentifier returns 0 when no such dimension exists, and the check below takes that as
        // absent.
        int id = mContext.getResources().getIdentifier(name, "dimen", "android");
        if (id > 0) {
            return mContext.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }
}

/*
 * Passes info-level messages and their tag straight to android.util.Log.
 */
package com.mineren.keyband.Util;

import android.util.Log;

/**
 * The app's log calls, written to the platform log.
 */
public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

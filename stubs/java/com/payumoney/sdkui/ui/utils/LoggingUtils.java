/*
 * Stand-in for the payment SDK's LoggingUtils, which no registry serves: writes a caught exception
 * to the log.
 */
package com.payumoney.sdkui.ui.utils;

import android.util.Log;

public class LoggingUtils {

    private static final LoggingUtils instance = new LoggingUtils();

    public static LoggingUtils getInstance() {
        return instance;
    }

    public void logException(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }
}

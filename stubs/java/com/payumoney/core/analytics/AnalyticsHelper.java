/*
 * Plain stand-in for the payment SDK's analytics, which no registry serves and which is not
 * rebuilt: an event is only written to the log.
 */
package com.payumoney.core.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalyticsHelper {

    public static void logEvent(Context context, String event, Map<String, Object> params, String channel) {
        Log.d("AnalyticsHelper", channel + ": " + event + " " + params);
    }
}

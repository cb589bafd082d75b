/*
 * Stand-in for the payment SDK's KeyboardUtils, which no registry serves: shows and hides the soft
 * keyboard. A fragment that is gone by the time it calls passes no activity, and nothing happens.
 */
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity, IBinder windowToken) {
        if (activity != null) {
            inputMethods(activity).hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            inputMethods(activity).showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager inputMethods(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

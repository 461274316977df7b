/*
 * Stand-in for the AppMetrica SDK's YandexMetrica, which no registry here serves: it sends
 * nothing, it logs the activation and each event or error that it is handed (tag AppMetrica).
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Nothing is kept from activate, so later reports do not depend on it; the real SDK activates with
 * the key.
 */
public class YandexMetrica {

    private static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking " + application.getPackageName());
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, "error " + message, error);
    }
}

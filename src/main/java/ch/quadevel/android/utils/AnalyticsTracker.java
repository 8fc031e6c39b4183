package ch.quadevel.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the old screens' analytics events to Firebase Analytics.
 */
public class AnalyticsTracker {

    public static void trackEvent(Context context, String category, String action) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        logEvent(context, "event", params);
    }

    public static void trackEvent(Context context, String id, String category, String action) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString("category", category);
        params.putString("action", action);
        logEvent(context, "event", params);
    }

    public static void trackAction(Context context, String id, String category, String action) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString("category", category);
        params.putString("action", action);
        logEvent(context, "action", params);
    }

    public static void logEvent(Context context, String name, String value) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, value);
        logEvent(context, name, params);
    }

    public static void trackScreen(Context context, String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    private static void logEvent(Context context, String name, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(name, params);
        } catch (Exception e) {
            // Analytics is not set up (e.g. no Firebase app): the event is dropped.
            e.printStackTrace();
        }
    }
}

// Stand-in for the Chartboost SDK class Chartboost: keeps the session state; lifecycle calls are only recorded.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

public class Chartboost {
    static ChartboostDelegate delegate;
    public static String appId;
    public static String appSignature;
    /** Name of the last lifecycle or setting call, e.g. "b(Activity)". */
    public static String lastCall;

    public static void startWithAppId(Context context, String appId, String appSignature) {
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
        a_2.clear();
        lastCall = "startWithAppId";
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /** Whether an interstitial is cached. */
    public static boolean d() {
        return a_2.hasInterstitial();
    }

    public static void a(boolean value) { lastCall = "a(" + value + ")"; }

    public static void b(boolean value) { lastCall = "b(" + value + ")"; }

    public static void a(Activity activity) { lastCall = "a(Activity)"; }

    public static void b(Activity activity) { lastCall = "b(Activity)"; }

    public static void d(Activity activity) { lastCall = "d(Activity)"; }

    public static void e(Activity activity) { lastCall = "e(Activity)"; }

    public static void f(Activity activity) { lastCall = "f(Activity)"; }

    public static void g(Activity activity) { lastCall = "g(Activity)"; }
}

// Stand-in for the Chartboost SDK class Chartboost: keeps the delegate; lifecycle and setting calls do nothing.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

public class Chartboost {
    static ChartboostDelegate delegate;

    /**
     * The app id and signature are ignored here, where the SDK starts with them.
     */
    public static void startWithAppId(Context context, String appId, String appSignature) {
        a_2.clear();
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /** Whether an interstitial is cached. */
    public static boolean d() {
        return a_2.hasInterstitial();
    }

    public static void a(boolean value) { }

    public static void b(boolean value) { }

    public static void a(Activity activity) { }

    public static void b(Activity activity) { }

    public static void d(Activity activity) { }

    public static void e(Activity activity) { }

    public static void f(Activity activity) { }

    public static void g(Activity activity) { }
}

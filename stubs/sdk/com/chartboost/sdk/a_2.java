// Stand-in for the Chartboost SDK ad calls by location: caching always succeeds, shown ads complete.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> videos = new HashSet<>();

    /** Caches an interstitial: later c(loc) (should request), then b(loc) (cached). */
    public static void e(String location) {
        post(() -> {
            ChartboostDelegate dg = Chartboost.delegate;
            if (dg != null && !dg.c(location)) return;
            synchronized (a_2.class) { interstitials.add(location); }
            if (dg != null) dg.b(location);
        });
    }

    /** Whether an interstitial is cached for the location. */
    public static synchronized boolean d(String location) {
        return interstitials.contains(location);
    }

    /** Shows the cached interstitial: later d(loc) (should display), h (displayed), e (dismissed), f (closed). */
    public static void f(String location) {
        post(() -> {
            ChartboostDelegate dg = Chartboost.delegate;
            if (!d(location)) return;
            if (dg != null && !dg.d(location)) return;
            synchronized (a_2.class) { interstitials.remove(location); }
            if (dg != null) {
                // All three callbacks come in one post here, while the Chartboost SDK reports the
                // dismissal and the close only when the user closes the ad.
                dg.h(location);
                dg.e(location);
                dg.f(location);
            }
        });
    }

    /** Caches a rewarded video: later a(loc) (cached). */
    public static void b(String location) {
        post(() -> {
            synchronized (a_2.class) { videos.add(location); }
            ChartboostDelegate dg = Chartboost.delegate;
            if (dg != null) dg.a(location);
        });
    }

    /** Whether a rewarded video is cached for the location. */
    public static synchronized boolean a(String location) {
        return videos.contains(location);
    }

    /** Shows the cached rewarded video: it completes, and later a(loc, 1) is called. */
    public static void c(String location) {
        post(() -> {
            synchronized (a_2.class) {
                if (!videos.remove(location)) return;
            }
            ChartboostDelegate dg = Chartboost.delegate;
            // The reward is fixed at 1 here, where the Chartboost SDK passes the reward amount set
            // up for the app.
            if (dg != null) dg.a(location, 1);
        });
    }

    static synchronized boolean hasInterstitial() {
        return !interstitials.isEmpty();
    }

    static synchronized void clear() {
        interstitials.clear();
        videos.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

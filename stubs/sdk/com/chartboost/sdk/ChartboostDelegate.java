// Stand-in for the Chartboost SDK delegate type: the callbacks the SDK makes.
package com.chartboost.sdk;

public interface ChartboostDelegate {
    /** Rewarded video cached. */
    void a(String location);

    /** Rewarded video completed, with its reward. */
    void a(String location, int reward);

    /** Rewarded video failed to load. */
    void a(String location, com.chartboost.sdk.c.d error);

    /** Interstitial cached. */
    void b(String location);

    /** Interstitial failed to load. */
    void b(String location, com.chartboost.sdk.c.d error);

    /** Whether an interstitial may be requested. */
    boolean c(String location);

    /** Whether an interstitial may be displayed. */
    boolean d(String location);

    /** Interstitial dismissed. */
    void e(String location);

    /** Interstitial closed. */
    void f(String location);

    /** Interstitial clicked. */
    void g(String location);

    /** Interstitial displayed. */
    void h(String location);
}

// Stand-in for the AdMob SDK class InterstitialAd: plain, no network; loads always succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private a_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here, while AdMob requires it to be set before a load and throws if it is
     * missing.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener hears a() (loaded) later on the main looper. */
    public void a(f_2 request) {
        post(() -> {
            loaded = true;
            if (listener != null) listener.a();
        });
    }

    /** Shows the loaded ad; it displays and closes, and the listener hears b() (closed) later. */
    public void a() {
        post(() -> {
            if (!loaded) return;
            loaded = false;
            if (listener != null) listener.b();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

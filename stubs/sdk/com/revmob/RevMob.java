// Stand-in for the RevMob SDK class RevMob: sessions start and ads load, always, with no network.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.revmob.b.c.a_2;

public class RevMob {
    /** Starts a session; the listener hears e() (started) later. */
    public static RevMob a(Activity activity, b_2 listener, String appId) {
        post(listener::e);
        return new RevMob();
    }

    /** Loads a fullscreen ad; the listener hears a() (loaded) later. */
    public a_2 a(Activity activity, b_2 listener) {
        // The listener's a(String) is never called here, though RevMob reports failed loads
        // through it.
        post(listener::a);
        return new a_2(listener);
    }

    /** Loads a rewarded video; the listener hears b() (ready) later. */
    public a_2 b(Activity activity, b_2 listener) {
        post(listener::b);
        return new a_2(listener);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

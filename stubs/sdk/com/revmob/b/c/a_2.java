// Stand-in for the RevMob SDK loaded ad: a fullscreen just shows; a rewarded video completes and closes.
package com.revmob.b.c;

import android.os.Handler;
import android.os.Looper;
import com.revmob.b_2;

public class a_2 {
    private final b_2 listener;

    public a_2(b_2 listener) {
        this.listener = listener;
    }

    /** Shows the fullscreen ad. */
    public void a() {
    }

    /** Shows the rewarded video: later c() (completed), then d() (closed). */
    public void c() {
        // Completion and close come together in one post here, with no playback time in between.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.c();
            listener.d();
        });
    }
}

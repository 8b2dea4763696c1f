// Stand-in for the AdMob SDK ad listener base class: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Ad loaded. */
    public void a() {
    }

    /** Ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** Ad closed. */
    public void b() {
    }
}

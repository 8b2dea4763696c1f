// Stand-in for the AdMob SDK ad listener base class: the callbacks that the SDK makes.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Ad loaded. */
    public abstract void a();

    /** Ad failed to load, with an error code. */
    public abstract void a(int errorCode);

    /** Ad closed. */
    public abstract void b();
}

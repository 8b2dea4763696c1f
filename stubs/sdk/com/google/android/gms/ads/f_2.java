// Stand-in for the AdMob SDK ad request builder; the built request carries nothing.
package com.google.android.gms.ads;

public class f_2 {
    /** Builds the request (this stand-in's request is the builder itself). */
    public f_2 a() {
        return this;
    }
}

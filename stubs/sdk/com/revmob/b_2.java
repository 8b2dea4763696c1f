// Stand-in for the RevMob SDK listener base class: every callback does nothing unless overridden.
package com.revmob;

public abstract class b_2 {
    /** Fullscreen loaded. */
    public void a() {
    }

    /** Ad not received, with an error. */
    public void a(String error) {
    }

    /** Rewarded video ready. */
    public void b() {
    }

    /** Rewarded video completed. */
    public void c() {
    }

    /** Ad closed. */
    public void d() {
    }

    /** Session started. */
    public void e() {
    }
}

// Stand-in for the Chartboost SDK delegate base class: callbacks do nothing, and requests and displays are allowed.
package com.chartboost.sdk;

public abstract class q implements ChartboostDelegate {
    public void a(String location) {
    }

    public void a(String location, int reward) {
    }

    public void a(String location, com.chartboost.sdk.c.d error) {
    }

    public void b(String location) {
    }

    public void b(String location, com.chartboost.sdk.c.d error) {
    }

    public boolean c(String location) {
        return true;
    }

    public boolean d(String location) {
        return true;
    }

    public void e(String location) {
    }

    public void f(String location) {
    }

    public void g(String location) {
    }

    public void h(String location) {
    }
}

// Stand-in for the Chartboost SDK delegate base class: the game's delegate implements every callback.
package com.chartboost.sdk;

public abstract class q implements ChartboostDelegate {
}

// Stand-in for the Chartboost SDK load error type.
package com.chartboost.sdk.c;

public enum d {
    /**
     * There is only one value here, while the Chartboost SDK's load error type has several.
     */
    NO_AD_FOUND
}

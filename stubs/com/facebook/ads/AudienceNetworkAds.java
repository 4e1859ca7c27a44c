/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

import android.content.Context;

/** Initialisation; noFill makes every load fail, as when the network has no ad to give. */
public class AudienceNetworkAds {
    public static boolean noFill;
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}

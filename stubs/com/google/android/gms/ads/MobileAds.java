/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** Initialisation; noFill makes every load fail, as when the network has no ad to give. */
public class MobileAds {
    public static boolean noFill;

    public static void initialize(Context context, String appId) {
    }
}

/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

/** Banner size; SMART_BANNER is full width and, on a phone's screen, 50 dp high. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}

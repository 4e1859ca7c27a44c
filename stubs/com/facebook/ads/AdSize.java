/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** Banner size; BANNER_HEIGHT_50 is full width and 50 dp high. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}

/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** Banner size; c is 50 dp high. */
public class g {
    public static final g c = new g(50);
    final int heightDp;

    g(int heightDp) {
        this.heightDp = heightDp;
    }
}

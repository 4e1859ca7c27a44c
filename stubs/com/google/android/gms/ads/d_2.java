/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

/** Banner size; g is the standard banner, 50 dp high. */
public class d_2 {
    public static final d_2 g = new d_2(50);
    final int heightDp;

    d_2(int heightDp) {
        this.heightDp = heightDp;
    }
}

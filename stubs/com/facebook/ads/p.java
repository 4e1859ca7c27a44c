/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** Interstitial listener: d(ad) displayed, e(ad) dismissed. */
public interface p extends d {
    void d(a_2 ad);

    void e(a_2 ad);
}

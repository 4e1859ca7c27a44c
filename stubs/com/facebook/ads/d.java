/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** Ad listener: a(ad) loaded, a(ad, error) failed, b(ad) clicked, c(ad) impression. */
public interface d {
    void a(a_2 ad);

    void a(a_2 ad, AdError error);

    void b(a_2 ad);

    void c(a_2 ad);
}

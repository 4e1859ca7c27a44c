/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

/** Ad request, made by its builder. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

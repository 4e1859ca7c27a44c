/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

/** Ad listener: told when an ad loaded, failed with an error code, opened and closed. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}

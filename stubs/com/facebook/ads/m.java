/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial: loaded until shown; showing reports it displayed, then dismissed, and spends it. */
public class m implements a_2 {
    private p listener;
    private boolean loaded;
    private boolean invalidated;

    public m(Context context, String placementId) {
    }

    public void a(p listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = !AudienceNetworkAds.noFill;
            if (loaded) listener.a(this);
            else listener.a(this, new AdError("No fill"));
        });
    }

    public boolean b() {
        return invalidated;
    }

    public void c() {
        invalidated = true;
        loaded = false;
        listener = null;
    }

    public boolean d() {
        return loaded;
    }

    public void e() {
        if (!loaded) return;
        p shown = listener;
        loaded = false;
        invalidated = true;
        shown.d(this);
        shown.e(this);
    }
}

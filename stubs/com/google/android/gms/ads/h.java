/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial: loaded until shown; showing reports it opened, then closed. */
public class h {
    private a_2 listener;
    private String adUnitId;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !i.noFill && adUnitId != null;
            if (listener == null) return;
            if (loaded) listener.a();
            else listener.a(3);
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        listener.d();
        listener.c();
    }
}

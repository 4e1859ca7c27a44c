/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Banner view: a plain block with the word "Ad". A load answers on the main looper. */
public class h extends TextView implements a_2 {
    private d listener;

    public h(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.BLUE);
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(d listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (AudienceNetworkAds.noFill) listener.a(this, new AdError("No fill"));
            else listener.a(this);
        });
    }

    public void b() {
        listener = null;
    }
}

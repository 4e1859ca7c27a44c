/*
 * Loads and shows full-screen and banner ads from AdMob and Facebook. All of its state is static
 * and shared by one class. initAds must run before requestInterstitial or showBannerAd, because it
 * sets the SharedPreferences that their 3000 ms throttle reads; without it those calls fail on a
 * null reference. An interstitial request builds an AdMob ad, a failed AdMob load starts a
 * Facebook load, and a Facebook failure goes back through requestInterstitial, so the networks
 * alternate until the throttle stops them. Banners follow the same AdMob-then-Facebook fallback
 * and are added to the caller's LinearLayout once loaded.
 */
package obbemex.solutions.superfast.charger.supercharging;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.m;
import com.facebook.ads.p;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {

    public static m facebookInterstitial;
    public static InterstitialAd adMobInterstitial;
    public static com.facebook.ads.h facebookBanner;
    public static AdView adMobBanner;
    private static SharedPreferences sharedPreferences;
    /**
     * Shared by both interstitial networks: either load callback sets it and failures, closes and
     * throttled requests clear it, so it reflects whichever network reported last.
     */
    private static boolean interstitialLoaded;
    private static boolean facebookBannerLoaded;

    public static void initAds(Context mContext) {
        // Set before the network check, so the throttle methods have preferences even when no
        // network is up at start.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        if (isNetworkAvailable(mContext)) {
            initFacebookAds(mContext);
            initAdMob(mContext);
        }
    }

    /**
     * AdMob is tried first. If there is no AdMob object, or it has not loaded, the Facebook path
     * is taken instead. A new request follows each show.
     */
    private static void showAdMobInterstitial(Context context) {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            // If AdMob reports loaded but the flag is false, for example after a Facebook failure
            // cleared it, nothing is shown and the Facebook path is not tried.
            if (interstitialLoaded) {
                adMobInterstitial.show();
                requestInterstitial(context);
            }
        } else showFacebookInterstitial(context);
    }

    private static void loadFacebookInterstitial(final Context context) {
        AudienceNetworkAds.isInitialized(context);
        // The previous Facebook interstitial is released first, so facebookInterstitial holds at
        // most one at a time.
        destroyFacebookInterstitial();
        facebookInterstitial = new m(context, context.getResources().getString(R.string.facebook_interstitial));
        facebookInterstitial.a(new p() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                interstitialLoaded = true;
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, AdError adError) {
                // Ad error callback
                interstitialLoaded = false;
                // This reaches AdMob again only if 3000 ms have passed since the stored request
                // time; otherwise requestInterstitial just clears the flag and the back-and-forth
                // ends.
                requestInterstitial(context);
                Log.e("ADDDDDS", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {
                // The ad object is released before the next request, so a later show finds no
                // Facebook ad until a new one is built.
                resetFacebookInterstitial();
                requestInterstitial(context);
            }
        });
        facebookInterstitial.a();
    }

    /**
     * Only the reference is dropped before creating a new one. On a load failure, it falls back to
     * Facebook, so the two networks alternate.
     */
    private static void loadAdMobInterstitial(final Context context) {
        destroyAdMobInterstitial();
        adMobInterstitial = new InterstitialAd(context);

        adMobInterstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // With the reference dropped on open, a second showAdMobInterstitial call while
                // the ad is on screen falls through to the Facebook path.
                destroyAdMobInterstitial();
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                interstitialLoaded = true;
            }

            @Override
            public void onAdClosed() {

                // Closing starts the next request, subject to the same 3000 ms throttle.
                interstitialLoaded = false;
                destroyAdMobInterstitial();
                requestInterstitial(context);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialLoaded = false;
                loadFacebookInterstitial(context);
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    private static void showFacebookInterstitial(Context context) {
        // The inner branches run only when d() returns true; if there is no object, or d() is
        // false, a new request is made instead.
        if (facebookInterstitial != null && facebookInterstitial.d()) {
            // When b() returns true only a new request is made; otherwise e() runs only while the
            // shared flag is set, and if the flag is false nothing happens at all.
            if (facebookInterstitial.b()) {
                requestInterstitial(context);
            } else if (interstitialLoaded) {
                facebookInterstitial.e();
                requestInterstitial(context);
            }
        } else
            requestInterstitial(context);

    }

    private static void loadAdMobBanner(final Context context, final LinearLayout layout) {
        adMobBanner = new AdView(context);
        adMobBanner.setAdSize(AdSize.SMART_BANNER);
        adMobBanner.setAdUnitId(context.getString(R.string.admob_banner));

        AdRequest.Builder adBuilder = new AdRequest.Builder();

        // An exception thrown while starting the load is only logged, and the listener below is
        // still attached.
        try {
            adMobBanner.loadAd(adBuilder.build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Set an AdListener for the AdView.
        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Falls back to a Facebook banner in the same layout.
                loadFacebookBanner(context, layout);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                try {
                    // The view is added only after a successful load, so a banner that failed to
                    // load never occupies the layout.
                    if (adMobBanner != null) layout.addView(adMobBanner);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                super.onAdLoaded();
            }
        });

    }

    private static void loadFacebookBanner(final Context context, final LinearLayout layout) {
        // Releases any earlier Facebook banner before a new one is built in its place.
        destroyFacebookBanner();

        facebookBanner = new com.facebook.ads.h(context, context.getResources().getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        facebookBanner.a();

        facebookBanner.setAdListener(new com.facebook.ads.d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                facebookBannerLoaded = true;
                layout.addView(facebookBanner);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, AdError adError) {
                facebookBannerLoaded = false;
                // This loops back to showBannerAd, which stops the cycle when less than 3000 ms
                // have passed since Banner_TIME. Example: stored time 10000 and failure at 12500
                // give a gap of 2500, so only facebookBannerLoaded is cleared.
                showBannerAd(context, layout);
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });
    }

    private static void destroyAdMobBanner() {
        try {
            if (adMobBanner != null)
                adMobBanner.destroy();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void destroyFacebookBanner() {
        try {
            if (facebookBanner != null) {
                facebookBanner.b();
                facebookBanner = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void destroyAdMobInterstitial() {
        try {
            if (adMobInterstitial != null)
                adMobInterstitial = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private static void destroyFacebookInterstitial() {
        try {
            if (facebookInterstitial != null) {
                facebookInterstitial.c();
                facebookInterstitial = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void initFacebookAds(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    private static void initAdMob(Context context) {
        MobileAds.initialize(context, context.getResources().getString(R.string.admob_app_id));
    }

    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            // Any exception here, such as getSystemService returning null, leaves
            // activeNetworkInfo null, so the method returns false.
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void displayInterstitial(final Context context) {
        showAdMobInterstitial(context);
    }

    public static void requestInterstitial(final Context context) {
        if (isNetworkAvailable(context)) {

            long lastRun = System.currentTimeMillis();

            // On the very first call this stores the current time, so before equals lastRun and
            // the gap is 0, and no ad loads. A load needs a later call at least 3000 ms after the
            // stored time.
            if (!sharedPreferences.contains("interstitial_TIME"))
                sharedPreferences.edit().putLong("interstitial_TIME", lastRun).apply();

            long before = sharedPreferences.getLong("interstitial_TIME", lastRun);
            // Example: stored time 5000 and now 8200 give a gap of 3200, which is at least 3000,
            // so an AdMob load starts and 8200 becomes the stored time.
            if (lastRun - before >= 3000) {
                loadAdMobInterstitial(context);
                sharedPreferences.edit().putLong("interstitial_TIME", lastRun).apply();
            } else {
                // Inside the window no load starts. Clearing the flag also keeps an ad that has
                // already loaded from being shown until a load callback sets the flag again.
                interstitialLoaded = false;
            }
        }
    }

    static void resetFacebookInterstitial() {
        destroyFacebookInterstitial();
    }

    public static void showBannerAd(final Context context, final LinearLayout layout) {
        if (isNetworkAvailable(context)) {

            long lastRun = System.currentTimeMillis();

            // Uses the same first-call and 3000 ms rules as requestInterstitial, under a separate
            // Banner_TIME key so the banner and interstitial throttles stay independent.
            if (!sharedPreferences.contains("Banner_TIME"))
                sharedPreferences.edit().putLong("Banner_TIME", lastRun).apply();

            long before = sharedPreferences.getLong("Banner_TIME", lastRun);
            if (lastRun - before >= 3000) {
                // Only the AdMob banner is destroyed here; an older Facebook banner is released
                // when the next one is built in loadFacebookBanner.
                destroyAdMobBanner();
                loadAdMobBanner(context, layout);
                sharedPreferences.edit().putLong("Banner_TIME", lastRun).apply();
            } else {
                facebookBannerLoaded = false;
            }
        }
    }

}

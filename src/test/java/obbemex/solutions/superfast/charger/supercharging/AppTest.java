/*
 * Robolectric tests for the splash hand-off, the main screen's banner, the widget button, and
 * AdManager's interstitial and banner loading. AdManager's ad fields and the SDK classes' noFill
 * switches are static, so they outlive a test: clearAds empties the fields before each test, and
 * fill turns no-fill off after it. Ad loads answer through callbacks posted to the main looper, so
 * tests idle the looper between requesting and asserting. A test that expects a load first calls
 * gapPassed.
 */
package obbemex.solutions.superfast.charger.supercharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearAds() {
        // Without this, an ad left by an earlier test could satisfy a later assertion, such as the
        // null checks in nothingLoadsInsideTheGap.
        AdManager.adMobInterstitial = null;
        AdManager.facebookInterstitial = null;
        AdManager.adMobBanner = null;
        AdManager.facebookBanner = null;
    }

    @After
    public void fill() {
        // Only adMobNoFillFallsBackToFacebook sets a switch, but resetting both keeps later tests
        // loading normally.
        com.google.android.gms.ads.MobileAds.noFill = false;
        com.facebook.ads.AudienceNetworkAds.noFill = false;
    }

    /** Puts the last load more than 3000 ms back, so the next call may load. */
    private void gapPassed() {
        // apply() updates the in-memory preferences at once, so a read right after sees the zeros
        // even before the disk write ends.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("interstitial_TIME", 0).putLong("Banner_TIME", 0).apply();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
    }

    /** Asks for an interstitial and a banner as the app does, and lets the loads answer. */
    private LinearLayout requestBothAds() {
        AdManager.initAds(app);
        AdManager.requestInterstitial(app);
        LinearLayout layout = new LinearLayout(app);
        AdManager.showBannerAd(app, layout);
        idle();
        return layout;
    }

    @Test
    public void splashShowsItsLayoutThenOpensFastCharger() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText());
        // Not finishing yet shows that the hand-off waits for the looper rather than happening in
        // onCreate.
        assertFalse(splash.isFinishing());

        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FastCharger.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // The splash is torn down fully before idling, so anything it posted runs after it is gone
        // and must start no screen.
        controller.pause().stop().destroy();

        idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void fastChargerEndsWithBannerInItsLayout() {
        // Without this no banner loads: nothingLoadsInsideTheGap finds no child after a request on
        // untouched preferences.
        gapPassed();
        FastCharger charger = Robolectric.buildActivity(FastCharger.class).setup().get();
        idle();
        LinearLayout layout = charger.findViewById(R.id.banner_layout);
        assertEquals(1, layout.getChildCount());
        assertSame(AdManager.adMobBanner, layout.getChildAt(0));
    }

    @Test
    public void widgetButtonClickOpensFastCharger() {
        // createWidget builds a widget from the Widget provider and this layout; getViewFor gives
        // the view, so the button's click can be performed.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Widget.class, R.layout.widget_button_layout);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        widget.findViewById(R.id.widget_button).performClick();
        idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FastCharger.class.getName(), next.getComponent().getClassName());
        // The start comes from the application rather than an activity, which on Android needs
        // this flag.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void interstitialLoadsFromAdMobAndShows() {
        gapPassed();
        AdManager.initAds(app);
        AdManager.requestInterstitial(app);
        idle();
        com.google.android.gms.ads.InterstitialAd ad = AdManager.adMobInterstitial;
        assertTrue(ad.isLoaded());

        AdManager.displayInterstitial(app);
        // Showing spends the ad, so isLoaded turns false, and no Facebook interstitial is made
        // because AdMob filled.
        assertFalse(ad.isLoaded());
        assertNull(AdManager.facebookInterstitial);
    }

    @Test
    public void nothingLoadsInsideTheGap() {
        LinearLayout layout = requestBothAds();
        assertNull(AdManager.adMobInterstitial);
        assertEquals(0, layout.getChildCount());

        // Once the gap has passed, the first request creates an interstitial at once, before any
        // idling; an immediate second request must leave that same object in place.
        gapPassed();
        AdManager.requestInterstitial(app);
        com.google.android.gms.ads.InterstitialAd first = AdManager.adMobInterstitial;
        AdManager.requestInterstitial(app);
        assertSame(first, AdManager.adMobInterstitial);
    }

    @Test
    public void adMobNoFillFallsBackToFacebook() {
        // AdMob fails every load while this is set, so both the interstitial and the banner must
        // come from Facebook.
        com.google.android.gms.ads.MobileAds.noFill = true;
        gapPassed();
        LinearLayout layout = requestBothAds();

        com.facebook.ads.m ad = AdManager.facebookInterstitial;
        // d() reports the Facebook interstitial loaded, and b() after display reports it spent.
        assertTrue(ad.d());
        AdManager.displayInterstitial(app);
        assertTrue(ad.b());
        assertEquals(1, layout.getChildCount());
        assertSame(AdManager.facebookBanner, layout.getChildAt(0));
    }

    @Test
    public void offlineNothingLoads() {
        // A null active network makes the device look offline even though the gap is then passed.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        gapPassed();
        LinearLayout layout = requestBothAds();
        assertNull(AdManager.adMobInterstitial);
        assertEquals(0, layout.getChildCount());
    }
}

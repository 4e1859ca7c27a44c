/*
 * Starts the app under Robolectric with native drawing, in two rounds that each resolve the
 * launcher intent, build the activity it names, and idle the main looper so ad loads and the
 * splash can answer. Each round prints AdManager's interstitial state, starts the screen the
 * splash asked for, and lists the views in its banner layout. Every started screen is also drawn
 * to a PNG under target, which must already exist, since FileOutputStream does not create
 * directories.
 */
package obbemex.solutions.superfast.charger.supercharging;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: opens the app as the launcher does, twice, the second time
 * once AdManager's 3000 ms gaps have passed. Run by: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int launch = 1; launch <= 2; launch++) {
            // The wait is real time, not looper time, and only the second round pays it: 3100 ms
            // is 100 ms beyond the 3000 ms gap.
            if (launch == 2) Thread.sleep(3100);
            // Null if the manifest names no launcher activity, and then start fails on
            // getComponent.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = start(intent, launch);

            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            com.google.android.gms.ads.InterstitialAd interstitial = AdManager.adMobInterstitial;
            System.out.println("  interstitial loaded: " + (interstitial != null && interstitial.isLoaded()));
            // Reads the same object as the line above, so this prints true whenever that
            // interstitial exists and no longer reports loaded.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            System.out.println("  interstitial shown: " + (interstitial != null && !interstitial.isLoaded()));

            // Pops the intent the splash started while the looper idled; if it started nothing,
            // this is null and start throws.
            Activity charger = start(shadowOf(splash).getNextStartedActivity(), launch);
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            LinearLayout banner = charger.findViewById(R.id.banner_layout);
            System.out.print("  banner layout holds " + banner.getChildCount() + " view(s):");
            for (int i = 0; i < banner.getChildCount(); i++) System.out.print(" " + describe(banner.getChildAt(i)));
            System.out.println();
        }
    }

    private static Activity start(Intent intent, int launch) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before they are described and drawn.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Launch " + launch + ": " + screen.getSimpleName() + " shows "
                + describe(activity.findViewById(android.R.id.content)));
        save(activity, launch);
        return activity;
    }

    /**
     * Builds a one-line tree, for example LinearLayout [TextView "Ad"] for a layout holding one
     * TextView.
     */
    private static String describe(View view) {
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) text.append(" \"").append(((TextView) view).getText()).append('"');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            text.append(" [");
            for (int i = 0; i < group.getChildCount(); i++) text.append(i > 0 ? ", " : "").append(describe(group.getChildAt(i)));
            text.append(']');
        }
        return text.toString();
    }

    private static void save(Activity activity, int launch) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The second round's main screen, for example, goes to target/launch2-FastCharger.png, so
        // each round and screen gets its own file.
        String file = "target/launch" + launch + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}

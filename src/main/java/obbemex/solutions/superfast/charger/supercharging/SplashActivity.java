/*
 * Shows the splash layout, starts ad setup and an interstitial request, then after 2000 ms tries
 * to display an interstitial, opens FastCharger with a fade transition and finishes itself.
 */
package obbemex.solutions.superfast.charger.supercharging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class SplashActivity extends Activity {
    private static Activity splashActivity;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        splashActivity = this;

        AdManager.initAds(splashActivity);
        // Must follow initAds, because requestInterstitial reads the preferences that initAds
        // sets.
        AdManager.requestInterstitial(splashActivity);

        try {

            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Handler was created on the main thread, so the outer run already
                    // executes there and runOnUiThread runs the display at once, before
                    // FastCharger starts.
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdManager.displayInterstitial(splashActivity);
                        }
                    });

                    Intent intent = new Intent(splashActivity, FastCharger.class);
                    startActivity(intent);
                    splashActivity.finish();
                    overridePendingTransition(R.anim.mainfadein,
                            R.anim.splashfadeout);

                }
            }, 2000);

        } catch (Exception e) {
            // Only errors from creating or posting the Handler land here; code inside the delayed
            // runnable runs later, outside this try.
            Toast.makeText(getApplicationContext(), "Error running Applicaiton..!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /** Drops the pending move to FastCharger when the splash is left early, and the static reference. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        splashActivity = null;
        super.onDestroy();
    }
}

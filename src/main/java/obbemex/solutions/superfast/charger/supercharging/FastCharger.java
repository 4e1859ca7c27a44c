package obbemex.solutions.superfast.charger.supercharging;

import android.app.Activity;
import android.os.Bundle;

/**
 * The main screen, opened by the splash screen and by the widget. Its layout holds the banner.
 */
public class FastCharger extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_charger);

        // The widget opens this screen without the splash, so initAds must run here as well.
        AdManager.initAds(this);
        AdManager.showBannerAd(this, findViewById(R.id.banner_layout));
    }
}

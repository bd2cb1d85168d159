/*
 * Pins the interstitial click counter in AdsManager for both ad types.
 */
package com.ralrinor.a016.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void interstitialIsAskedForEveryClicksPlusOneTapsForBothTypes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Config.SHOW_INTER_ON_CLICKS = 2;
        for (String type : new String[] {"Admob", "Facebook"}) {
            Config.AD_TYPE = type;
            AdsManager.inter_i = 0;
            // With two clicks per ad, the first two calls only count up to 2. The third asks for
            // an interstitial and resets the count to 0, so an ad comes every clicks plus one
            // taps.
            AdsManager.showInterAd(activity);
            AdsManager.showInterAd(activity);
            assertEquals(type, 2, AdsManager.inter_i);
            AdsManager.showInterAd(activity);
            assertEquals(type, 0, AdsManager.inter_i);
        }
    }
}

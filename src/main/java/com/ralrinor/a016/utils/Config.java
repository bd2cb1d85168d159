/*
 * Public, reassignable static ad settings read by AdsManager: network choice, unit ids, the
 * interstitial interval and the global ad switch. It also holds a few fixed key strings.
 */
package com.ralrinor.a016.utils;

import java.io.Serializable;

public class Config implements Serializable {
    public static String AD_TYPE = "Admob"; // "Admob", anything else uses Facebook
    public static String ADMOB_INTER_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String ADMOB_SMALL_BANNER_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String FB_INTER_AD_ID = "YOUR_FB_PLACEMENT_ID";
    public static String FB_SMALL_BANNER_AD_ID = "YOUR_FB_PLACEMENT_ID";
    /**
     * Number of showInterAd calls skipped before one loads an ad; 5 means an ad on every sixth
     * call.
     */
    public static int SHOW_INTER_ON_CLICKS = 5;
    public static boolean isAdsEnabled = true;

    //item purchase code
    public static final String ITEM_PURCHASE_CODE = "YOUR_PURCHASE_CODE"; //<---- add your item purchase key

    public static final String SET_PREFERENCES = "SETPREFS";
    public static final String APP_CHECK = "app_check";
}

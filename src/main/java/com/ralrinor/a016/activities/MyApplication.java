/*
 * Starts app-wide services once per process: the AdMob and Audience Network ad SDKs and OneSignal
 * push notifications. It also keeps a static handle to the Application object. The constructor
 * records that instance, so getInstance returns it from then on, even before onCreate runs.
 * setAdlistner shows or hides a given AdMob banner depending on whether an ad loaded.
 */
package com.ralrinor.a016.activities;

import android.app.Application;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    private static MyApplication mInstance;

    public MyApplication() {
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // ***********************************************************************************************
        // Admob init
        // ***********************************************************************************************
        EnableAdMOB();

        // Audience Network is initialised separately from AdMob, and the added id marks one device
        // to receive test ads.
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("53470b7b-2aec-4141-b5e6-d41c83545422");


        // ***********************************************************************************************
        // OneSignal init
        // **********************************************************************************************
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();

    }

    public void EnableAdMOB() {
        // The completion listener is empty, so nothing waits for initialisation to finish before
        // ads are requested.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices with these ids receive test ads. setRequestConfiguration applies to every later
        // AdMob request.
        List<String> testDeviceIds = Arrays.asList("F49981B16536A5E8C8E06C9DB7BDC63F", "B210D123ADBF559CD61CF84CE6F330E7");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }


    /**
     * The banner is shown only after an ad has loaded and is set to GONE on failure, so a failed
     * load leaves no empty space in the layout.
     */
    public void setAdlistner(final AdView adView) {
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

}

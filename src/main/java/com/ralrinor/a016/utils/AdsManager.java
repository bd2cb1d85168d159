/*
 * Shows interstitial and banner ads from either AdMob or Facebook's ad SDK, picking the network
 * from Config.AD_TYPE. When Config.isAdsEnabled is false, the interstitial methods do nothing and
 * the banner methods hide their container. An interstitial is loaded only when asked for and is
 * shown from its own load callback. showInterAd gates that behind the shared static counter
 * inter_i, while showinteAdDirect shows on every call. The banner loaders return the view they
 * create, and the caller must keep that view to pass it back to destroySmallBannerAds.
 */
package com.ralrinor.a016.utils;

import static android.content.ContentValues.TAG;
import static com.ralrinor.a016.utils.Config.ADMOB_INTER_AD_ID;
import static com.ralrinor.a016.utils.Config.ADMOB_SMALL_BANNER_AD_ID;
import static com.ralrinor.a016.utils.Config.AD_TYPE;
import static com.ralrinor.a016.utils.Config.FB_INTER_AD_ID;
import static com.ralrinor.a016.utils.Config.FB_SMALL_BANNER_AD_ID;
import static com.ralrinor.a016.utils.Config.SHOW_INTER_ON_CLICKS;
import static com.ralrinor.a016.utils.Config.isAdsEnabled;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralrinor.a016.activities.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsManager {

    /**
     * Last AdMob interstitial handed to onAdLoaded. It is cleared on dismissal, on load failure or
     * by destroyInterAds. Each show call loads a fresh ad rather than reusing this one.
     */
    private static com.google.android.gms.ads.interstitial.InterstitialAd googleFullscreen;
    /**
     * Number of showInterAd calls since the last ad request. One counter is shared by both
     * networks and by every caller.
     */
    public static int inter_i = 0;

    /**
     * Requests an interstitial only when inter_i has reached SHOW_INTER_ON_CLICKS and otherwise
     * just increments the counter. With the value 5, calls one to five raise inter_i from 0 to 5;
     * the sixth call matches, starts a load and resets the counter to 0. context must be an
     * Activity, because the AdMob success callback casts it.
     */
    public static void showInterAd(Context context) {
        if (context != null && isAdsEnabled) {
            if (AD_TYPE.equals("Admob")) {
                if (inter_i == SHOW_INTER_ON_CLICKS) {
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            googleFullscreen = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.toString());
                        }
                    };

                    // The ad is shown inside onAdLoaded, so it appears only after the load
                    // completes, over the Activity that was passed in.
                    InterstitialAd.load(context, ADMOB_INTER_AD_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            googleFullscreen = interstitialAd;
                            googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                            googleFullscreen.show((Activity) context);
                            inter_i = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            googleFullscreen = null;
                            Log.d(TAG, "onAdFailedToLoad: " + loadAdError.toString());
                        }
                    });
                    // Resetting right after the request restarts the count even if the load later
                    // fails. The reset in onAdLoaded sets the same value again.
                    inter_i = 0;
                } else {
                    inter_i++;
                }
            } else {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, FB_INTER_AD_ID);

                if (inter_i == SHOW_INTER_ON_CLICKS) {
                    InterstitialAdListener interstitialListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Each Facebook interstitial object is destroyed after dismissal or
                            // error. A new object is built on every call.
                            interstitialAd.destroy();
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            // This runs after loadAd returns, so it overrides the 0 set below and
                            // the next ad needs one extra call. Starting from -1, six increments
                            // reach 5 and the seventh call shows.
                            inter_i = -1;
                            interstitialAd.destroy();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            interstitialAd.show();
                            inter_i = 0;
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialListener)
                                    .build());
                    inter_i = 0;
                } else {
                    inter_i++;
                }
            }
        }
    }



    //call for direct show inter ads
    public static void showinteAdDirect(Context context) {
        // Uses the same loading and showing as showInterAd but has no counter: every call with ads
        // enabled starts a request, and inter_i is left untouched. Two quick calls start two
        // loads, and each ad is shown when it arrives.
        if (context != null && isAdsEnabled) {
            if (AD_TYPE.equals("Admob")) {


                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        googleFullscreen = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.toString());
                    }
                };

                InterstitialAd.load(context, ADMOB_INTER_AD_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        googleFullscreen = interstitialAd;
                        googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                        googleFullscreen.show((Activity) context);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        googleFullscreen = null;
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.toString());
                    }
                });

            } else {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, FB_INTER_AD_ID);

                InterstitialAdListener interstitialListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        interstitialAd.destroy();
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        interstitialAd.destroy();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialListener)
                                .build());
            }
        }
    }

    //admob banner ads

    public static AdView loadAdMOBBanner(Activity context, AdView small_adView, FrameLayout adContainerView) {
        // Builds a new adaptive AdMob banner, makes it the only child of adContainerView and
        // starts loading it. The small_adView argument is returned unchanged only when context is
        // null or ads are disabled. Otherwise it is replaced by the new view, so the caller must
        // store the returned value, not the one it passed in.
        if (context != null) {
            if (isAdsEnabled) {
                small_adView = new com.google.android.gms.ads.AdView(context);
                small_adView.setAdUnitId(ADMOB_SMALL_BANNER_AD_ID);
                adContainerView.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated calls from stacking banners in the same container.
                adContainerView.removeAllViews();
                adContainerView.addView(small_adView);

                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                // AdMob needs the unit id and the size set on the view before loadAd is called.
                com.google.android.gms.ads.AdSize adSize = getAdSize(context);
                small_adView.setAdSize(adSize);
                small_adView.loadAd(adRequest);
                MyApplication.getInstance().setAdlistner(small_adView);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
        }
        return small_adView;
    }

    //facebook banner ads


    public static com.facebook.ads.AdView loadFBanner(Activity context, com.facebook.ads.AdView fb_small_adView, FrameLayout adContainerView) {
        // Same shape as the AdMob loader, but it uses a fixed 50dp-high Facebook banner and needs
        // no width calculation. The passed view is returned unchanged unless a new one is created.
        if (context != null) {
            if (isAdsEnabled) {
                com.facebook.ads.AdView fb_small_banner_adView = new com.facebook.ads.AdView(context, FB_SMALL_BANNER_AD_ID, AdSize.BANNER_HEIGHT_50);
                adContainerView.setVisibility(View.VISIBLE);
                adContainerView.removeAllViews();
                adContainerView.addView(fb_small_banner_adView);
                fb_small_banner_adView.loadAd();
                fb_small_adView = fb_small_banner_adView;
            } else {
                adContainerView.setVisibility(View.GONE);
            }
        }
        return fb_small_adView;
    }


    /**
     * Converts the full display width from pixels to density-independent pixels, the unit the
     * adaptive banner call takes. For example, 1080 pixels at density 2.75 gives 392.7, which the
     * int cast truncates to 392. The container's own width is not considered.
     */
    public static com.google.android.gms.ads.AdSize getAdSize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels /density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Either argument may be null and is then skipped. Nothing is released if isAdsEnabled is
     * false at the time of the call.
     */
    public static void destroySmallBannerAds(AdView admob_small_adView, com.facebook.ads.AdView fb_small_adView) {
        if (isAdsEnabled) {
            if (admob_small_adView != null) {
                admob_small_adView.removeAllViews();
                admob_small_adView.destroy();
            }
            if (fb_small_adView != null) {
                fb_small_adView.removeAllViews();
                fb_small_adView.destroy();
            }
        }
    }

    /**
     * Only drops the static reference. A load already in progress is not cancelled, and its
     * callback may set the field again.
     */
    public static void destroyInterAds() {
        if (googleFullscreen != null) {
            googleFullscreen = null;
        }
    }

}

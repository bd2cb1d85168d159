package com.ralrinor.a016.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrinor.a016.models.AdsSetting;
import com.ralrinor.a016.utils.Config;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.AdsSettingViews;

import java.util.List;

/**
 * The launcher: loads the ad settings from the server into Config, then opens the main screen. On
 * an error the main screen opens with Config's defaults.
 */
public class SplashActivity extends AppCompatActivity implements AdsSettingViews {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Presenter(this).getAdsSetting();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onErrorLoading(String message) {
        openMain();
    }

    /**
     * Only the first row is used.
     */
    @Override
    public void setAdsSetting(List<AdsSetting> list) {
        if (!list.isEmpty()) {
            AdsSetting setting = list.get(0);
            Config.AD_TYPE = setting.getAd_type();
            Config.ADMOB_SMALL_BANNER_AD_ID = setting.getAdmob_small_bannner_id();
            Config.ADMOB_INTER_AD_ID = setting.getAdmob_inter_id();
            Config.FB_SMALL_BANNER_AD_ID = setting.getFb_small_banner_id();
            Config.FB_INTER_AD_ID = setting.getFb_inter_id();
            Config.SHOW_INTER_ON_CLICKS = setting.getInter_clicks();
        }
        openMain();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

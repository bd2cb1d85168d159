/*
 * Callbacks to show or hide loading, report an error message, and receive AdsSetting items.
 */
package com.ralrinor.a016.views;

import com.ralrinor.a016.models.AdsSetting;

import java.util.List;

public interface AdsSettingViews {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setAdsSetting(List<AdsSetting> list);
}

/*
 * Callbacks to show or hide loading, report an error message, and receive banner Story items.
 */
package com.ralrinor.a016.views;

import com.ralrinor.a016.models.Story;

import java.util.List;

public interface HomeBannerView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setHomeBanner(List<Story> list);
}

/*
 * Callbacks to show or hide loading, report an error message, and receive Category items.
 */
package com.ralrinor.a016.views;

import com.ralrinor.a016.models.Category;

import java.util.List;

public interface CategoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setCategory(List<Category> list);
}

/*
 * Callbacks to show or hide loading, report an error message, and receive a Story list.
 */
package com.ralrinor.a016.views;

import com.ralrinor.a016.models.Story;

import java.util.List;

public interface StoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setStory(List<Story> list);
}

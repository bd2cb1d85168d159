/*
 * Fetches categories, stories, the home slider and ad settings through the Retrofit service from
 * Methods.getApi(), and hands each result to a view callback. Each constructor fills only the view
 * fields it takes, so a method may be called only on a Presenter built with the view that method
 * reports to. Every method follows one order: showLoading, an asynchronous enqueue, then
 * hideLoading before the data or the error is delivered.
 */
package com.ralrinor.a016.utils;

import androidx.annotation.NonNull;

import com.ralrinor.a016.models.AdsSetting;
import com.ralrinor.a016.models.Category;
import com.ralrinor.a016.models.Story;
import com.ralrinor.a016.views.AdsSettingViews;
import com.ralrinor.a016.views.CategoryView;
import com.ralrinor.a016.views.HomeBannerView;
import com.ralrinor.a016.views.StoryView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter {

    /**
     * categoryview and storyView are each set by two constructors, while homeBannerView and
     * adsSettingViews are each set by one; every other constructor leaves them null.
     */
    private CategoryView categoryview;
    private StoryView storyView;
    private HomeBannerView homeBannerView;
    AdsSettingViews adsSettingViews;

    public Presenter(CategoryView categoryview) {
        this.categoryview = categoryview;
    }

    public Presenter(StoryView storyView) {
        this.storyView = storyView;
    }

    public Presenter(AdsSettingViews adsSettingViews) {
        this.adsSettingViews = adsSettingViews;
    }

    public Presenter(HomeBannerView homeBannerView, CategoryView categoryview, StoryView storyView) {
        this.homeBannerView = homeBannerView;
        this.categoryview = categoryview;
        this.storyView = storyView;
    }

    /**
     * Success needs both a 2xx status and a non-null body. A 2xx response with no body falls into
     * the error branch, which passes the HTTP status message, and that message may be empty.
     * Network and conversion failures arrive in onFailure instead and get a fixed text. On
     * Android, Retrofit runs these callbacks on the main thread, so the view can update its
     * widgets directly.
     */
    public void getCategory() {
        categoryview.showLoading();
        Methods.getApi().getCategory("category","andromob").enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                categoryview.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    categoryview.setCategory(response.body());
                } else {
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });
    }

    /**
     * Same flow as getCategory, with limit passed to the request unchanged. Both methods report to
     * setCategory, so the view cannot tell which request produced a list.
     */
    public void getLatestCategory(int limit) {
        categoryview.showLoading();
        Methods.getApi().getLatestCategory("category", limit ,"andromob").enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                categoryview.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    categoryview.setCategory(response.body());
                } else {
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });
    }

    /**
     * Only this method uses homeBannerView, which only the three-view constructor sets. The slider
     * reuses the Story model, so setHomeBanner receives a List<Story>.
     */
    public void getHomeBanner() {
        homeBannerView.showLoading();
        Methods.getApi().getHomeSlider("story",1,"andromob").enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(@NonNull Call<List<Story>> call, @NonNull Response<List<Story>> response) {
                homeBannerView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    homeBannerView.setHomeBanner(response.body());
                } else {
                    homeBannerView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Story>> call, @NonNull Throwable t) {
                homeBannerView.hideLoading();
                homeBannerView.onErrorLoading("please try again");
            }
        });
    }

    /**
     * getStory, getLatestStory, getById and getStoryByCat all report through storyView.setStory.
     * If several run on one Presenter, their lists arrive in the order the network completes them.
     */
    public void getStory() {
        storyView.showLoading();
        Methods.getApi().getStory("story","andromob").enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(@NonNull Call<List<Story>> call, @NonNull Response<List<Story>> response) {
                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Story>> call, @NonNull Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    /**
     * Same flow as getStory; limit goes to the request without any range check.
     */
    public void getLatestStory(int limit) {
        storyView.showLoading();
        Methods.getApi().getLatestStory("story", limit ,"andromob").enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(@NonNull Call<List<Story>> call, @NonNull Response<List<Story>> response) {
                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Story>> call, @NonNull Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }
    /**
     * allids is sent as one string, exactly as given; it is not split or validated here.
     */
    public void getById(String allids) {
        storyView.showLoading();
        Methods.getApi().getById("story",allids,"andromob").enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(@NonNull Call<List<Story>> call, @NonNull Response<List<Story>> response) {
                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Story>> call, @NonNull Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }
    /**
     * The category id goes straight into the request, without any check.
     */
    public void getStoryByCat(int id) {
        storyView.showLoading();
        Methods.getApi().getStoryByCat(id,"andromob").enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(@NonNull Call<List<Story>> call, @NonNull Response<List<Story>> response) {
                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Story>> call, @NonNull Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }


    /**
     * The whole list goes to setAdsSetting; choosing an entry is left to the view. Unlike the
     * other methods, this one also cancels the call in onFailure.
     */
    public void getAdsSetting() {
        adsSettingViews.showLoading();
        Methods.getApi().getAdsSetting("AdsSetting","andromob").enqueue(new Callback<List<AdsSetting>>() {
            @Override
            public void onResponse(@NonNull Call<List<AdsSetting>> call, @NonNull Response<List<AdsSetting>> response) {
                adsSettingViews.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    adsSettingViews.setAdsSetting(response.body());
                } else {
                    adsSettingViews.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<AdsSetting>> call, @NonNull Throwable t) {
                adsSettingViews.hideLoading();
                adsSettingViews.onErrorLoading("please try again");
                call.cancel();
            }
        });
    }
}

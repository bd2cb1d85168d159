/*
 * Fills three lists from one Presenter that gets this fragment as HomeBannerView, CategoryView and
 * StoryView. load asks for the banner, the latest categories and the latest stories one after
 * another, and retry repeats all three. Each answer goes to its own list, while the shared loading
 * and error callbacks switch the whole scroll content, the shimmer and the error panel. Category
 * taps go to MainActivity.showCategory, so the host must be a MainActivity.
 */
package com.ralrinor.a016.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;
import com.ralrinor.a016.adapters.CategoryAdapter;
import com.ralrinor.a016.adapters.StoryAdapter;
import com.ralrinor.a016.models.Category;
import com.ralrinor.a016.models.Story;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.CategoryView;
import com.ralrinor.a016.views.HomeBannerView;
import com.ralrinor.a016.views.StoryView;

import java.util.List;

/**
 * The home screen: the banner stories, the latest categories and the latest stories, loaded
 * together. A tap on a category lists its stories; a tap on a story opens it.
 */
public class HomeFragment extends Fragment implements HomeBannerView, CategoryView, StoryView,
        StoryAdapter.ClickListener, CategoryAdapter.ClickListener {

    /**
     * The limits sent with the latest-category and latest-story requests: 5 and 10.
     */
    static final int LATEST_CATEGORIES = 5;
    static final int LATEST_STORIES = 10;

    @BindView(R.id.homeContent)
    NestedScrollView homeContent;
    @BindView(R.id.bannerRecyclerView)
    RecyclerView bannerRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_story_shimmer)
    LinearLayout item_story_shimmer;
    @BindView(R.id.no_internet)
    RelativeLayout no_internet;
    @BindView(R.id.Retrybtn)
    Button Retrybtn;
    @BindView(R.id.txtErorMsg)
    TextView txtErorMsg;
    Presenter presenter;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_home));
        ButterKnife.bind(this, v);
        // The same fragment is passed once for each view interface, so each list's answer reaches
        // its own callback.
        presenter = new Presenter(this, this, this);
        load();
        return v;
    }

    /**
     * No request waits for another, so the lists may fill in any order.
     */
    private void load() {
        presenter.getHomeBanner();
        presenter.getLatestCategory(LATEST_CATEGORIES);
        presenter.getLatestStory(LATEST_STORIES);
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // While offline a tap does nothing and the error panel keeps its message; getContext is
        // null once the fragment is detached.
        if (getContext() != null && Methods.isNetworkAvailable(getContext())) {
            load();
        }
    }

    /**
     * All three loads show the loading view before any answer arrives, so an error shown by one
     * answer stays when a later answer hides the loading view.
     */
    @Override
    public void showLoading() {
        // The whole scroll content hides, not one list, so a half-filled screen is not shown while
        // loading.
        homeContent.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // no_internet is left as it is here, while showLoading hides it, so only a new load clears
        // an earlier error.
        item_story_shimmer.setVisibility(View.GONE);
        homeContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHomeBanner(List<Story> stories) {
        // Banners scroll sideways; they use the same StoryAdapter type as the vertical list, with
        // this fragment receiving taps from both.
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        bannerRecyclerView.setAdapter(new StoryAdapter(getContext(), stories, this));
    }

    @Override
    public void setCategory(List<Category> categories) {
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(new CategoryAdapter(getContext(), categories, this));
    }

    @Override
    public void setStory(List<Story> stories) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new StoryAdapter(getContext(), stories, this));
    }

    @Override
    public void onErrorLoading(String msg) {
        if (getContext() != null) {
            // The panel shows over the content, with a message that follows the network state when
            // the error arrives.
            txtErorMsg.setText(getString(Methods.isNetworkAvailable(getContext()) ? R.string.try_again : R.string.check_internet));
            no_internet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(Story story) {
        StoryFragment.openStory(this, story);
    }

    /**
     * Both onClick overloads are told apart only by parameter type; requireActivity throws when
     * detached, and the cast requires MainActivity as host.
     */
    @Override
    public void onClick(Category category) {
        ((MainActivity) requireActivity()).showCategory(category);
    }
}

/*
 * Shows the saved favorite stories in a searchable list. The favorites are a string kept in the
 * FAVPREFS preferences under the key title. A value of null or just "," means there are none; any
 * other value is passed whole to Presenter.getById. The presenter reports back through the
 * StoryView callbacks: showLoading and hideLoading swap the shimmer placeholder and the list,
 * setStory builds a new StoryAdapter, and onErrorLoading shows the retry panel. Tapping a story
 * opens ActivityDetail marked as a favorite.
 */
package com.ralrinor.a016.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.ActivityDetail;
import com.ralrinor.a016.adapters.StoryAdapter;
import com.ralrinor.a016.models.Story;
import com.ralrinor.a016.utils.AdsManager;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.StoryView;

import java.util.List;

public class FavoriteFragment extends Fragment implements StoryView, StoryAdapter.ClickListener {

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
    @BindView(R.id.emptyList)
    LinearLayout emptyList;
    Presenter presenter;
    /**
     * The favorites string last read from preferences. onCreateView and onResume reread it, while
     * retry reuses the cached value.
     */
    String favIds;

    StoryAdapter adapter;
    SearchView searchView;
    SharedPreferences sharedPreferences;
    /**
     * The favorites are read under these two names, so they have to be written under the same file
     * name and key.
     */
    public static final String PREFERENCES = "FAVPREFS";
    public static final String TITLE = "title";

    public FavoriteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_fav));
        ButterKnife.bind(this, v);
        // The presenter has to exist before the getById calls below, and its callbacks act on the
        // views bound just above.
        presenter = new Presenter(this);
        setHasOptionsMenu(true);

        sharedPreferences = getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        favIds = sharedPreferences.getString(TITLE, null);

        // A missing entry and a lone "," both show the empty view instead of making a request.
        if (favIds != null) {
            if (favIds.equals(",")) {
                emptyList.setVisibility(View.VISIBLE);
            } else {
                presenter.getById(favIds);
            }
        } else {
            emptyList.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // Retry does nothing while the fragment is detached or offline. Otherwise it repeats the
        // favorites check with the cached favIds, without reading preferences again.
        if (getContext() != null) {
            if (Methods.isNetworkAvailable(getContext())) {
                if (favIds != null) {
                    if (favIds.equals(",")) {
                        emptyList.setVisibility(View.VISIBLE);
                    } else {
                        presenter.getById(favIds);
                    }
                } else {
                    emptyList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        item_story_shimmer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void setStory(List<Story> stories) {
        // Each result builds a fresh layout manager and adapter, so any search filter on the old
        // adapter is dropped and the full list is shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new StoryAdapter(getContext(), stories, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorLoading(String msg) {
        if (getContext() != null) {
            String error_msg;
            // The presenter's msg is not displayed; the text depends only on whether the device is
            // online at this moment.
            if (!Methods.isNetworkAvailable(getContext())) {
                error_msg = getString(R.string.check_internet);
            } else {
                error_msg = getString(R.string.try_again);
            }
            txtErorMsg.setText(error_msg);
            no_internet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(Story story) {
        // AdsManager.showInterAd is called before the detail activity starts.
        AdsManager.showInterAd(getContext());
        Intent intent = new Intent(getContext(), ActivityDetail.class);
        intent.putExtra("id", story.getId());
        intent.putExtra("title", story.getStory_title());
        intent.putExtra("date", story.getDate());
        intent.putExtra("views", story.getViews());
        intent.putExtra("story", story.getStory());
        intent.putExtra("story_img", story.getStory_img());
        // Marks the launch as coming from the favorites list, where StoryFragment.openStory sends
        // false. The other extras use the same keys as openStory.
        intent.putExtra("isfav", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Preferences are read again on every resume, so favorites changed while another screen
        // was open show up. A lone "," also hides the list, and any other value triggers a fresh
        // fetch.
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            favIds = sharedPreferences.getString(TITLE, null);

            if (favIds != null) {
                if (favIds.equals(",")) {
                    emptyList.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyList.setVisibility(View.GONE);
                    presenter.getById(favIds);
                }
            } else {
                emptyList.setVisibility(View.VISIBLE);
            }
            super.onResume();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is cleared first, so only menu_main's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        // The search configuration comes from the hosting activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting only clears focus, because filtering has already run on each text
                // change.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change reruns the title filter over the full list, and an empty query
                // shows every story again. There is no list to filter until one has loaded.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

}

/*
 * Shows a list of stories loaded in one of three ways, chosen from the fragment's arguments: a
 * single story from a notification id, the stories of one category, or all stories when there are
 * no arguments. The presenter reports through the StoryView callbacks, which swap the shimmer
 * placeholder, the list and the retry panel; setStory builds a fresh StoryAdapter. The search box
 * filters the loaded list by title, and a tap opens ActivityDetail through openStory.
 */
package com.ralrinor.a016.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import com.ralrinor.a016.utils.Constant;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.StoryView;

import java.util.List;

public class StoryFragment extends Fragment implements StoryView, StoryAdapter.ClickListener {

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
    StoryAdapter adapter;
    /**
     * Set from the arguments before onCreateView puts it on the action bar.
     */
    String toolbar_title;
    SearchView searchView;

    public StoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, v);
        presenter = new Presenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A notification argument takes precedence over title and id. Its id gets a trailing
            // comma, so "42" is requested as "42,".
            if (bundle.containsKey("notification")) {
                String n_id = bundle.getString("notification") + ",";
                toolbar_title = "Notification";
                presenter.getById(n_id);
                // Only this notification path clears Constant.story; the matching retry path does
                // not.
                Constant.story = null;
            } else {
                toolbar_title = bundle.getString("title");
                // Bundle.getInt returns 0 when there is no id key, so a bundle without one
                // requests category 0.
                presenter.getStoryByCat(bundle.getInt("id"));
            }
        } else {
            toolbar_title = getString(R.string.title_story);
            presenter.getStory();
        }

        Methods.getActionBar(getContext()).setTitle(toolbar_title);
        setHasOptionsMenu(true);

        return v;
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // Retry repeats onCreateView's choice of request, but only while attached and online. It
        // updates toolbar_title without setting it on the action bar again.
        if (getContext() != null) {
            if (Methods.isNetworkAvailable(getContext())) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    if (bundle.containsKey("notification")) {
                        String n_id = bundle.getString("notification") + ",";
                        toolbar_title = "Notification";
                        presenter.getById(n_id);
                    } else {
                        toolbar_title = bundle.getString("title");
                        presenter.getStoryByCat(bundle.getInt("id"));
                    }
                } else {
                    toolbar_title =getString(R.string.title_story);
                    presenter.getStory();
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
        // Each result builds a fresh layout manager and adapter, which drops any search filter
        // that was active on the previous list.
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
            // The presenter's msg is ignored; the text depends only on whether the device is
            // online now.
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
        openStory(this, story);
    }

    /**
     * Static and package-visible, so any fragment in this package can pass itself in. The intent's
     * context and startActivity both come from that fragment. The extras id, title, date, views,
     * story and story_img are copied from the story, with isfav set to false.
     */
    static void openStory(Fragment fragment, Story story) {
        AdsManager.showInterAd(fragment.getContext());
        Intent intent = new Intent(fragment.getContext(), ActivityDetail.class);
        intent.putExtra("id", story.getId());
        intent.putExtra("title", story.getStory_title());
        intent.putExtra("date", story.getDate());
        intent.putExtra("views", story.getViews());
        intent.putExtra("story", story.getStory());
        intent.putExtra("story_img", story.getStory_img());
        intent.putExtra("isfav", false);
        fragment.startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is cleared first, so only menu_main's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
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
                // Each text change filters the full list afresh, not the previous result. There is
                // no list to filter until one has loaded.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
}

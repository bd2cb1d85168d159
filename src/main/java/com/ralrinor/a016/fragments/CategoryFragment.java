/*
 * Lists every category in the fragment_story layout, fed by a Presenter. onCreateView binds the
 * views, builds the Presenter with this fragment as its CategoryView and asks for the categories
 * at once. The CategoryView callbacks switch between the shimmer, the list and the error panel. A
 * tap goes to MainActivity.showCategory, so the host must be a MainActivity.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;
import com.ralrinor.a016.adapters.CategoryAdapter;
import com.ralrinor.a016.models.Category;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.CategoryView;

import java.util.List;

/**
 * Lists all categories; a tap lists the stories of that category.
 */
public class CategoryFragment extends Fragment implements CategoryView, CategoryAdapter.ClickListener {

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
    /**
     * Created in onCreateView and reused by retry.
     */
    Presenter presenter;

    public CategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The story list layout is reused here, since it holds the list, the shimmer and the error
        // panel these callbacks switch between.
        View v = inflater.inflate(R.layout.fragment_story, container, false);
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_category));
        ButterKnife.bind(this, v);
        presenter = new Presenter(this);
        presenter.getCategory();
        return v;
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // While offline a tap does nothing and the error panel keeps its message; getContext is
        // null once the fragment is detached.
        if (getContext() != null && Methods.isNetworkAvailable(getContext())) {
            presenter.getCategory();
        }
    }

    @Override
    public void showLoading() {
        // Hiding the error panel here means each new load clears an old error.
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
    public void setCategory(List<Category> categories) {
        // A new layout manager and adapter are set on each result, so a retried load replaces the
        // earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CategoryAdapter(getContext(), categories, this));
    }

    @Override
    public void onErrorLoading(String msg) {
        if (getContext() != null) {
            // The message follows the network state when the error arrives: connected gives
            // try_again, offline gives check_internet.
            txtErorMsg.setText(getString(Methods.isNetworkAvailable(getContext()) ? R.string.try_again : R.string.check_internet));
            no_internet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host is
     * MainActivity.
     */
    @Override
    public void onClick(Category category) {
        ((MainActivity) requireActivity()).showCategory(category);
    }
}

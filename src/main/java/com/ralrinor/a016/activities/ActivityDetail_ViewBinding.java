/*
 * Connects ActivityDetail's annotated fields and click handlers to the views of its layout;
 * ButterKnife.bind finds this class by the activity's class name plus _ViewBinding. The
 * constructor finds each view by id, casts it, assigns it to the activity's package-private fields
 * and attaches click listeners for the next and previous buttons. unbind reverses this by nulling
 * the fields and detaching those listeners, using the two button views kept for that purpose.
 */
package com.ralrinor.a016.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public class ActivityDetail_ViewBinding implements Unbinder {
    private ActivityDetail target;

    private View btnNextView;
    private View btnPreviousView;

    @UiThread
    public ActivityDetail_ViewBinding(ActivityDetail target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDetail_ViewBinding(final ActivityDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.storyThumb = Utils.findRequiredViewAsType(source, R.id.storyThumb, "field 'storyThumb'", ImageView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", FrameLayout.class);
        // Looked up once as a plain View, so the same reference serves as the field, the click
        // target and the saved view for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'setBtn_next'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", MaterialButton.class);
        btnNextView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs setBtn_next only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtn_next();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'setBtn_previous'");
        target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", MaterialButton.class);
        btnPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtn_previous();
            }
        });
        target.progressBarRound = Utils.findRequiredViewAsType(source, R.id.progressBarRound, "field 'progressBarRound'", ProgressBar.class);
        // The three text views are listed as date, views, content, matching the @BindViews order,
        // because ActivityDetail reads them by index 0, 1 and 2.
        target.storyTV = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textDate, "field 'storyTV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textViews, "field 'storyTV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_storyContent, "field 'storyTV'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDetail target = this.target;
        // A second unbind fails fast instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appBarLayout = null;
        target.storyThumb = null;
        target.collapsingToolbarLayout = null;
        target.progressBar = null;
        target.adContainerView = null;
        target.btn_next = null;
        target.btn_previous = null;
        target.progressBarRound = null;
        target.storyTV = null;

        // Removing the listeners stops the buttons from holding the activity through these
        // callbacks.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnPreviousView.setOnClickListener(null);
        btnPreviousView = null;
    }
}

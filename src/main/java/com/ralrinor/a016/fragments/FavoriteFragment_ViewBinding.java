/*
 * Binds the favorites screen's list, shimmer placeholder, error panel, empty-state view, retry
 * button and error text into the fragment's fields, and routes taps on the retry button to
 * retry(). unbind nulls all six fields and removes the click listener. The button view is kept in
 * its own field for that purpose.
 */
package com.ralrinor.a016.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View retryBtnView;

  @UiThread
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.item_story_shimmer = Utils.findRequiredViewAsType(source, R.id.item_story_shimmer, "field 'item_story_shimmer'", LinearLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", LinearLayout.class);
    View view;
    // The retry button is found once and used both as the Button field, through castView, and as
    // the click target. castView fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    retryBtnView = view;
    // Debouncing collapses taps that arrive together into one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.txtErorMsg = Utils.findRequiredViewAsType(source, R.id.txtErorMsg, "field 'txtErorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.item_story_shimmer = null;
    target.no_internet = null;
    target.emptyList = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}

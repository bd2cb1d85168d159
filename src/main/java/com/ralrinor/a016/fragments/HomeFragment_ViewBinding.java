/*
 * Fills HomeFragment's scroll content, three lists, shimmer, error panel, retry button and message
 * text from its root view, and routes clicks on the retry button to retry. Each lookup fails when
 * an id is missing or has another view type. The retry view is kept so unbind can remove its
 * listener. unbind nulls target first, so a second call throws IllegalStateException, then clears
 * all eight fields.
 */
package com.ralrinor.a016.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View retryBtnView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.homeContent = Utils.findRequiredViewAsType(source, R.id.homeContent, "field 'homeContent'", NestedScrollView.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerRecyclerView, "field 'bannerRecyclerView'", RecyclerView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.item_story_shimmer = Utils.findRequiredViewAsType(source, R.id.item_story_shimmer, "field 'item_story_shimmer'", LinearLayout.class);
    target.no_internet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'no_internet'", RelativeLayout.class);
    View view;
    // findRequiredView keeps the uncast view for retryBtnView; its message names both the field
    // and the method that need the id.
    view = Utils.findRequiredView(source, R.id.Retrybtn, "field 'Retrybtn' and method 'retry'");
    target.Retrybtn = Utils.castView(view, R.id.Retrybtn, "field 'Retrybtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener ignores clicks that come before the main thread runs the task it
    // posts after a click, so a quick double tap starts one round of three requests.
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContent = null;
    target.bannerRecyclerView = null;
    target.categoryRecyclerView = null;
    target.recyclerView = null;
    target.item_story_shimmer = null;
    target.no_internet = null;
    target.Retrybtn = null;
    target.txtErorMsg = null;

    // Removing the listener stops a tap on a view that outlives the binding from reaching the
    // fragment after unbind.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}

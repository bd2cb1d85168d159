/*
 * Wires the about screen's views to its fragment: the version text field, tap handlers that run
 * the fragment's call() and email() from the two cards, and a list holding both cards. unbind
 * undoes each step, including removing the two click listeners. That is why the card views are
 * also kept in their own fields.
 */
package com.ralrinor.a016.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View callCardView;

  private View emailCardView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    target.textView_about_version = Utils.findRequiredViewAsType(source, R.id.textView_about_version, "field 'textView_about_version'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.call_card, "method 'call'");
    callCardView = view;
    // The debouncing listener collapses a burst of taps that arrive together into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_card, "method 'email'");
    emailCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    // Both cards are looked up a second time as CardView, so cardViews holds them in
    // call-then-email order.
    target.cardViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.call_card, "field 'cardViews'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.email_card, "field 'cardViews'", CardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_about_version = null;
    target.cardViews = null;

    callCardView.setOnClickListener(null);
    callCardView = null;
    emailCardView.setOnClickListener(null);
    emailCardView = null;
  }
}

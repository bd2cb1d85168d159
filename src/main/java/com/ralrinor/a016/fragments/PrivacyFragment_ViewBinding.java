/*
 * Assigns the privacy screen's tv_pp text view to its fragment and clears it on unbind. The lookup
 * is required, so a layout without that id fails when binding.
 */
package com.ralrinor.a016.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  @UiThread
  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pp = null;
  }
}

/*
 * Fills a story row holder's title and card fields from its inflated view, and clears them again
 * on unbind. Each lookup is required, so a layout lacking either id fails here, and the error
 * names the quoted field.
 */
package com.ralrinor.a016.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class StoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoryAdapter.MyViewHolder target;

  public StoryAdapter$MyViewHolder_ViewBinding(StoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.storyTitle = Utils.findRequiredViewAsType(source, R.id.storyTitle, "field 'storyTitle'", TextView.class);
    target.storyCard = Utils.findRequiredViewAsType(source, R.id.storyCard, "field 'storyCard'", CardView.class);
  }

  @Override
  public void unbind() {
    StoryAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyTitle = null;
    target.storyCard = null;
  }
}

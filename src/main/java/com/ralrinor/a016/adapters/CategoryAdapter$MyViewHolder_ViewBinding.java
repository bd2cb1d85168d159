/*
 * Fills a category row holder's name text and card from the row view, failing when an id is
 * missing or the view has another type. unbind clears both fields; target is nulled first, so a
 * second unbind throws IllegalStateException.
 */
package com.ralrinor.a016.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrinor.a016.R;

public class CategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.MyViewHolder target;

  public CategoryAdapter$MyViewHolder_ViewBinding(CategoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.categoryCard = Utils.findRequiredViewAsType(source, R.id.categoryCard, "field 'categoryCard'", CardView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.categoryCard = null;
  }
}

/*
 * Feeds a list of Category items to a RecyclerView, one MyViewHolder per row inflated from
 * item_category_card. Each bind writes the row's name and sets a card click listener that passes
 * that row's Category to the ClickListener given to the constructor. The item count is the size of
 * the stored list.
 */
package com.ralrinor.a016.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrinor.a016.R;
import com.ralrinor.a016.models.Category;

import java.util.List;

/**
 * Lists categories as cards; a tap hands the category to the click listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    Context context;
    private List<Category> categoryList;
    private ClickListener clickListener;

    public CategoryAdapter(Context context, List<Category> categoryList, ClickListener clickListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout's params be applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_card, parent,
                false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The Category is captured at each bind, and the card's listener is replaced every time,
        // so a recycled holder reports the item it currently shows.
        final Category category = categoryList.get(position);

        holder.categoryName.setText(category.getCategory_name());

        holder.categoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * The views are looked up once when a row is inflated; later binds only change the text and
     * the listener.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.categoryCard)
        CardView categoryCard;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped category. The fragments that use this adapter list its stories.
     */
    public interface ClickListener {
        void onClick(Category category);
    }

}

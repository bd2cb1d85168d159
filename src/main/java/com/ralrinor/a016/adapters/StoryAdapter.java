/*
 * Shows stories as clickable title cards in a RecyclerView and narrows them with a
 * case-insensitive title search. The constructor keeps the full list, and onBindViewHolder reads
 * from the list currently shown. getFilter builds a Filter whose background pass scans the full
 * list and whose main-thread publish swaps in the result and redraws. A tap on a card hands the
 * story at that row to the ClickListener.
 */
package com.ralrinor.a016.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrinor.a016.R;
import com.ralrinor.a016.models.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stories as cards and filters them by title. Positions and the item count always refer to
 * storyListFiltered, never to storyList.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.MyViewHolder> implements Filterable {

    Context context;
    private List<Story> storyList;
    private ClickListener clickListener;

    /**
     * Starts as the very same list object as storyList. Each filter result replaces it, and an
     * empty query points it back at storyList.
     */
    private List<Story> storyListFiltered;

    public StoryAdapter(Context context, List<Story> storyList, ClickListener clickListener) {
        this.context = context;
        this.storyList = storyList;
        this.storyListFiltered = storyList;
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_card, parent,
                false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Story story = storyListFiltered.get(position);

        holder.storyTitle.setText(story.getStory_title());

        holder.storyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(storyListFiltered.get(position));
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String key = charSequence.toString();
                List<Story> result;
                // An empty query returns the full list object itself rather than a copy, so every
                // story is shown again.
                if (key.isEmpty()) {
                    result = storyList;
                } else {
                    List<Story> lstFiltered = new ArrayList<>();
                    for (Story row : storyList) {
                        // Both sides are lowercased before a substring test. For example, the key
                        // "Fox" keeps "The red fox" and "Foxes" but drops "Wolf".
                        if (row.getStory_title().toLowerCase().contains(key.toLowerCase())) {
                            lstFiltered.add(row);
                        }
                    }
                    result = lstFiltered;
                }
                // This runs on a worker thread, so the shown list is left alone until
                // publishResults swaps it in on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list before notifyDataSetChanged means getItemCount and binding
                // both read the new result on the redraw.
                storyListFiltered = (ArrayList<Story>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return storyListFiltered.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storyTitle)
        TextView storyTitle;
        @BindView(R.id.storyCard)
        CardView storyCard;
        ImageView storyThumb;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the fragments that use this adapter, which open the chosen story.
     */
    public interface ClickListener {
        void onClick(Story story);
    }

}

/*
 * Shows categories by name in a RecyclerView and reports taps by position. Each row is the
 * TextView inflated from R.layout.item. Binding sets the row's text from the Category at that
 * position and attaches a click handler. The handler passes that same position to the
 * CategoryClickListener given at construction, which looks the category up in its own list.
 */
package com.app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.listener.CategoryClickListener;
import com.app.video.model.Category;

import java.util.ArrayList;

import ralvedor.aveeplayertemplate.video.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept as given and read on every bind and count, so changes to the caller's list show only
     * after the adapter is notified.
     */
    private final ArrayList<Category> categories;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; onBindViewHolder casts the
        // root to TextView, so the item layout must be a single TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategoryClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}

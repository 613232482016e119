/*
 * Shows videos as rows of titles in a RecyclerView, one TextView from R.layout.item per row, with
 * no click handling. The list is kept by reference and read on each bind and count.
 */
package com.app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.model.Video;

import java.util.List;

import ralvedor.aveeplayertemplate.video.R;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Video> videos;
    private final Context context;

    public VideoAdapter(List<Video> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; the bind step casts its root to
        // TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(videos.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}

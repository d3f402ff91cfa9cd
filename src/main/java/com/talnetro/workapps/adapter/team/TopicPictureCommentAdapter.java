/*
 * Shows picked image paths, plus a trailing add cell while fewer than MAX are picked. For example,
 * 4 paths give 5 items with add at 4, and 9 paths give 9 items and no add. Deleting removes the
 * path from the very list passed in, so the caller's list changes too.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;

import java.util.List;

/**
 * Pictures picked for a topic comment, each with a delete mark, followed by an "add" cell while
 * fewer than nine are picked.
 */
public class TopicPictureCommentAdapter extends RecyclerView.Adapter<SimpleRecyclerViewViewHolder> {
    private static final int MAX = 9;
    private final Context context;
    private final List<String> paths;
    private Callback callback;

    public TopicPictureCommentAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public SimpleRecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SimpleRecyclerViewViewHolder.getHolder(context, parent, R.layout.adapter_topic_picture_comment);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRecyclerViewViewHolder holder, int position) {
        ImageView image = holder.getView(R.id.iv_comment_img);
        View delete = holder.getView(R.id.iv_delete);
        // position == paths.size() only happens when getItemCount included the add cell.
        boolean add = position == paths.size();
        delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            GlideUtils.loadImage(image, paths.get(position), 0, 0, false);
        }
        image.setOnClickListener(v -> {
            if (callback == null) return;
            if (add) callback.addPicture();
            else callback.imageClick(holder.getAdapterPosition());
        });
        delete.setOnClickListener(v -> {
            // The position is re-read and range-checked because the bound one goes stale after an
            // earlier removal and can be -1. The full refresh brings the add cell back when going
            // from 9 to 8 and renumbers the rows after it.
            int p = holder.getAdapterPosition();
            if (p >= 0 && p < paths.size()) {
                paths.remove(p);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size() < MAX ? paths.size() + 1 : paths.size();
    }

    public interface Callback {
        void addPicture();

        void imageClick(int position);
    }
}

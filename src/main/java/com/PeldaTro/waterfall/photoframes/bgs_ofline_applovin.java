/*
 * Builds each row in code as a full-width ImageView, fills it from the newMovie at that position,
 * and passes taps to the listener given through setOnItemClickListener.
 */
package com.PeldaTro.waterfall.photoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each newMovie's drawable and hands its value (the drawable id) and position to the
 * listener on a tap.
 */
public class bgs_ofline_applovin extends RecyclerView.Adapter<bgs_ofline_applovin.ViewHolder> {
    private Context context;
    private List<Object> items;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a check.
     */
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int value, int position);
    }

    public bgs_ofline_applovin(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With WRAP_CONTENT height, adjustViewBounds lets each row take the height that keeps its
        // image's aspect ratio at full width.
        image.setAdjustViewBounds(true);
        // These are 4 pixels, not dp.
        image.setPadding(4, 4, 4, 4);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Elements are held as Object, so each must be a newMovie or the cast throws.
        final newMovie item = (newMovie) items.get(position);
        holder.image.setImageResource(item.getImage());
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getAdapterPosition reads the row's position at tap time, which can differ from
                // the position it was bound at if items moved since.
                listener.onItemClick(v, item.getValue(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}

/*
 * RecyclerView adapter for lists whose rows all use one layout. It inflates that layout for every
 * row and hands each row's view, item and position to the subclass's bindItem. Row clicks go to an
 * optional listener. Items are held as plain objects, so subclasses cast them. setData replaces
 * the list and redraws everything, while addData appends and notifies only the new range.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器，子类在 bindItem 中绑定每一项
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutId;
    /**
     * The adapter keeps its own list; the callers' lists are copied in, not kept.
     */
    private final List<Object> data = new ArrayList<>();
    private OnLItemClickListener onLItemClickListener;

    public LAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindItem(View view, Object o, int position);

    public void setData(List<?> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<?> list) {
        // The old size is the first new position: 10 items plus 5 more notifies positions 10 to
        // 14.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public void setOnLItemClickListener(OnLItemClickListener listener) {
        onLItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The listener is read at click time, so setting it after rows exist still works. The
        // position is also looked up then, so it reflects any moves since binding.
        view.setOnClickListener(v -> {
            if (onLItemClickListener != null) {
                onLItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }
}

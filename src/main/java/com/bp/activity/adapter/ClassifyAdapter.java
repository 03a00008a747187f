package com.bp.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.ClassifyModel;

import java.util.ArrayList;
import java.util.List;

/** The category list of the "more" panel. */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(ClassifyModel model);
    }

    private final Context context;
    private final List<ClassifyModel> data = new ArrayList<>();
    private OnItemClickListener listener;

    public ClassifyAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ClassifyModel> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setPadding(24, 24, 24, 24);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClassifyModel model = data.get(position);
        ((TextView) holder.itemView).setText(model.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

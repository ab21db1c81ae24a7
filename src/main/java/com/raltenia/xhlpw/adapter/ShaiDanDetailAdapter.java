/*
 * Binds a list of picture URLs to rows that each load one image through Glide, and passes the row
 * position to the listener on a tap. The list belongs to the caller, and upData swaps it in and
 * redraws every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

/**
 * Full-screen pictures of one photo review; a tap reports its position.
 */
public class ShaiDanDetailAdapter extends RecyclerView.Adapter<ShaiDanDetailAdapter.PicHolder> {

    private Context context;
    private List<String> pics;
    private OnItemClickListener onItemClickListener;

    public ShaiDanDetailAdapter(Context context, List<String> pics, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.pics = pics;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list reference instead of copying it; a null list shows zero rows.
     */
    public void upData(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_shaidan_detail_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        GlideApp.with(context).load(pics.get(position)).into(holder.ivImg);
        // The listener is called without a null check, so the constructor needs a non-null one.
        // The position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called on it.
        return pics == null ? 0 : pics.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class PicHolder extends BaseViewHolder {
        private ImageView ivImg;

        public PicHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}

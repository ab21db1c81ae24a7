/*
 * Shows a vertical sequence of product detail images from a list of URLs, each loaded through
 * Glide, scaled with fitCenter and limited by a size override. A null or empty URL list yields no
 * rows.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.ArrayList;

public class GoodsDetailListAdapter extends RecyclerView.Adapter<GoodsDetailListAdapter.OrderListHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<String> urls;

    public GoodsDetailListAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public GoodsDetailListAdapter.OrderListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_list, viewGroup, false);
        view.setOnClickListener(this);
        return new GoodsDetailListAdapter.OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsDetailListAdapter.OrderListHolder orderListHolder, int i) {
        // override(800) asks Glide for an 800 by 800 pixel target, and fitCenter scales the image
        // to fit inside it while keeping the aspect ratio. For example, a 1600×1200 source is
        // decoded at 800×600.
        GlideApp.with(context)
                .load(urls.get(i))
                .fitCenter()
                .override(800)
                .into(orderListHolder.img);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never indexes into it.
        if (urls != null && urls.size() != 0) {
            return urls.size();
        }
        return 0;
    }

    public class OrderListHolder extends BaseViewHolder {
        private ImageView img;

        public OrderListHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * A callback that takes no arguments, so it carries no row position.
     */
    public interface OnOrderListListener {
        void OnOrderListItemClick();
    }
}

/*
 * Inflates a fixed set of eight item_home_center cells, each with a holder that looks up an image
 * view and a title view. upData stores a new theme category list and requests a full redraw.
 * Binding does not read the list, so the cells show whatever their layout defines.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeBeanV1;

import java.util.List;

public class HomeCenterAdapter extends RecyclerView.Adapter<HomeCenterAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<HomeBeanV1.DatasBean.ThemeCategoryBean> mList;

    public HomeCenterAdapter(Context context) {
        this.context = context;
        mList = mList;
    }
    public void upData(List<HomeBeanV1.DatasBean.ThemeCategoryBean> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_home_center,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is always 8, whether mList is null or how many items it holds.
        return 8;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder{
        private ImageView img;
        private TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
            tvTitle=itemView.findViewById(R.id.tv_title);
        }
    }
}

/*
 * Lists notice entries, each with two text lines from tit1 and tit2 and an image view shown only
 * when the entry has a non-blank image URL.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ProductDetailDTBean;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

public class ProductDetailMessageAdapter extends RecyclerView.Adapter<ProductDetailMessageAdapter.ProductDetailMessageHolder>{
    private Context context;
    private List<ProductDetailDTBean.DatasBean.GongGaoListBean> beans;

    public ProductDetailMessageAdapter(Context context, List<ProductDetailDTBean.DatasBean.GongGaoListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ProductDetailMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_product_detail_message,parent,false);
        return new ProductDetailMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailMessageHolder holder, int position) {
        // Both branches set visibility because a recycled holder keeps the state of its last row;
        // without the GONE branch, an entry with a blank imaUrl could keep a visible icon.
        if(!StringUtils.isBlank(beans.get(position).getImaUrl())){
            holder.ivMessage.setVisibility(View.VISIBLE);
        }else{
            holder.ivMessage.setVisibility(View.GONE);
        }

        holder.tv01.setText(beans.get(position).getTit1());
        holder.tv02.setText(beans.get(position).getTit2());
    }
    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed in must be non-null.
        return beans.size();
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public class ProductDetailMessageHolder extends BaseViewHolder{
        private ImageView ivMessage;
        private TextView tv01;
        private TextView tv02;

        public ProductDetailMessageHolder(View view) {
            super(view);
            ivMessage = (ImageView) view.findViewById(R.id.iv_message);
            // tv01 and tv02 map to tv_1 and tv_2, filled from tit1 and tit2.
            tv01 = (TextView) view.findViewById(R.id.tv_1);
            tv02 = (TextView) view.findViewById(R.id.tv_2);
        }
    }
}

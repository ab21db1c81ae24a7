/*
 * Lists recommended products with name, picture and price. Tapping a row opens
 * ProductDetailActivity for that item code, and tapping the cart icon hands the item code to the
 * OnAddShopCarLisenter given at construction. upData replaces the list and redraws all rows, and a
 * null list counts as zero rows.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ProductDetailDTBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.RoundImageView;

import java.util.List;

public class ProductDetailTJAdapter extends RecyclerView.Adapter<ProductDetailTJAdapter.HomeCenterTypeViewHolder> implements View.OnClickListener{
    private Context context;
    private List<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> mList;
    private OnAddShopCarLisenter onAddShopCarLisenter;

    public ProductDetailTJAdapter(Context context, List<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> mList, OnAddShopCarLisenter onAddShopCarLisenter) {
        this.context = context;
        this.mList = mList;
        this.onAddShopCarLisenter=onAddShopCarLisenter;
        // Reads mList.size() at construction, so the first list passed in must be non-null even
        // though getItemCount tolerates null later.
        LogUtil.e("ProductDetailTJAdapter",""+mList.size());
    }
    public void upData(List<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }
    @Override
    public HomeCenterTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_tj, parent, false);
        return new HomeCenterTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCenterTypeViewHolder holder, int position) {
        LogUtil.e("ProductDetailTJAdapter",""+mList.size());
        holder.tvName.setText(mList.get(position).getItemName());
        GlideApp.with(context).load(mList.get(position).getItemPic()).into(holder.ivGoods);
        // Concatenating with "" turns the price into a String; passed as a plain int, setText
        // would take it as a resource id.
        holder.tvPrice.setText(""+mList.get(position).getPrice());
        holder.itemView.setOnClickListener((view)->{
            Intent intent = new Intent(context, ProductDetailActivity.class);
            // The item code travels as a String extra named itemCode; a null code would become the
            // text "null".
            intent.putExtra("itemCode", ""+mList.get(position).getItemCode());
            context.startActivity(intent);
        });
        holder.ivAddShopcar.setOnClickListener((view)->{
            // Called on every tap with no null check, so the listener given at construction must
            // be non-null.
            onAddShopCarLisenter.OnAddShopCarClick(""+mList.get(position).getItemCode());
        });
    }
    @Override
    public int getItemCount() {
        if(mList!=null) {
            return mList.size();
        }else {
            return 0;
        }
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }
    public interface OnAddShopCarLisenter{
        void OnAddShopCarClick(String itemCode);
    }
    public class HomeCenterTypeViewHolder extends BaseViewHolder {
        private TextView tvName;
        private RoundImageView ivGoods;
        private TextView tvPrice;
        private ImageView ivAddShopcar;

        public HomeCenterTypeViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivGoods = (RoundImageView) view.findViewById(R.id.iv_img);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivAddShopcar = view.findViewById(R.id.iv_add_shopcar);
        }
    }

    @Override
    public void onClick(View v) {
    }
}

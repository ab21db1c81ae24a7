/*
 * Lists product reviews, binding each row's round-cropped avatar, nickname and text, plus two
 * nested lists: a horizontal star row built from the review's grade and a four-column grid of the
 * review's images. Each nested list gets a new layout manager and adapter on every bind, so a
 * recycled row drops whatever the previous review had set. upData swaps in a new list and redraws
 * every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ProductDetailJTBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.StarIndicator;

import java.util.List;

public class ProductDetailEvaluateAdapter extends RecyclerView.Adapter<ProductDetailEvaluateAdapter.ProductDetailHolder> implements View.OnClickListener{
    private Context context;
    /**
     * Replaced by upData; it must be non-null because getItemCount reads its size directly.
     */
    private List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> mList;

    public ProductDetailEvaluateAdapter(Context context, List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_product_detail_evaluate,parent,false);
        // Row clicks are routed to this adapter's onClick.
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {
        // CircleCrop turns the avatar into a circle before it is shown.
        GlideApp.with(context).load(mList.get(position).getUserHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getNickName());

        // Rebuilt on every bind; the number of stars comes from the review's commentGrade through
        // DetailEvaluateStarAdapter.
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvStar.setLayoutManager(manager);
        holder.rvStar.setHasFixedSize(true);
        holder.rvStar.setNestedScrollingEnabled(false);
        holder.rvStar.setAdapter(new DetailEvaluateStarAdapter(context,mList.get(position).getCommentGrade()));

        holder.tvDetail.setText(mList.get(position).getCommentContent());

        // Four images per grid row; ProductDetailEvaluateImgAdapter receives the whole review, not
        // just its image list.
        holder.recyclerImg.setLayoutManager(new GridLayoutManager(context,4));
        holder.recyclerImg.setNestedScrollingEnabled(false);
        holder.recyclerImg.setHasFixedSize(true);
        holder.recyclerImg.setAdapter(new ProductDetailEvaluateImgAdapter(context,mList.get(position)));
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ProductDetailHolder extends BaseViewHolder {
        private ImageView ivHead;
        private TextView tvName;
        private StarIndicator starIndicator;
        private TextView tvDetail;
        private RecyclerView recyclerImg;
        private TextView tvAddress;
        private RecyclerView rvStar;

        public ProductDetailHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            starIndicator = (StarIndicator) view.findViewById(R.id.star);
            tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            recyclerImg = (RecyclerView) view.findViewById(R.id.recycler_img);
            rvStar = (RecyclerView) view.findViewById(R.id.rv_star);
        }
    }

    public void upData(List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> mList){
        this.mList=mList;
        // Refreshes every row, since the adapter cannot tell which reviews changed.
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
    }
}

/*
 * Shows one review's images in a grid through GlideApp and, when an image is tapped, opens
 * ImageWatchActivity with the whole review and the tapped index.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ImageWatchActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ProductDetailJTBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.RoundImageView;

public class ProductDetailEvaluateImgAdapter extends RecyclerView.Adapter<ProductDetailEvaluateImgAdapter.ProductDetailHolder> implements View.OnClickListener{
    private Context context;
    private ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean bean;

    public ProductDetailEvaluateImgAdapter(Context context, ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_evaluate_img,parent,false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {
        // Loads the image URL at this position of the review's image list.
        GlideApp.with(context).load(bean.getCommentImgs().get(position)).into(holder.ivEvaluate);
        holder.ivEvaluate.setOnClickListener((v)-> {
                Intent intent = new Intent(context, ImageWatchActivity.class);
                // Putting the bean in an Intent extra requires its class to be Serializable or
                // Parcelable.
                intent.putExtra("img_watch", bean);
                // This is the index captured when the row was bound; this adapter never changes
                // the review after construction.
                intent.putExtra("position", position);
                context.startActivity(intent);
        });
    }
    @Override
    public int getItemCount() {
        // A null or empty image list gives zero rows, so a review without images shows an empty
        // grid and no bind reads the list.
        if (bean.getCommentImgs()!=null&&bean.getCommentImgs().size()>0) {
            return bean.getCommentImgs().size();
        }else{
            return 0;
        }
    }

    public class ProductDetailHolder extends BaseViewHolder {
        private RoundImageView ivEvaluate;

        public ProductDetailHolder(View view) {
            super(view);
            ivEvaluate = (RoundImageView) view.findViewById(R.id.iv_evaluate);
        }
    }

    @Override
    public void onClick(View v) {
    }

}

/*
 * Shows the photos attached to one review bean. A tap opens ImageEvaluateWatchActivity with the
 * whole bean and the tapped index as extras. The item count comes from the bean's image list and
 * is zero when that list is null or empty.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ImageEvaluateWatchActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.base.EvaluateListBean;
import com.raltenia.xhlpw.utils.GlideApp;

public class EvaluateListImgAdapter extends RecyclerView.Adapter<EvaluateListImgAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    private EvaluateListBean.DatasBean.PjListBean bean;

    public EvaluateListImgAdapter(Context context, EvaluateListBean.DatasBean.PjListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public EvaluateListImgAdapter.ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_img, viewGroup, false);
        view.setOnClickListener(this);
        return new EvaluateListImgAdapter.ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateListImgAdapter.ProductDetailHolder productDetailListHolder, int position) {

        // Each row loads the image URL at its own index in the bean's review image list.
        GlideApp.with(context).load(bean.getItemReviewImages().get(position).getImgUrl()).into(productDetailListHolder.ivEvaluate);
        // The listener sits on the image view, not on the row, so the empty row-level onClick
        // plays no part in opening the viewer. The bean travels under "img_watch_" and the index
        // under "position_". Passing the bean this way compiles only because the bean is
        // Serializable or Parcelable.
        productDetailListHolder.ivEvaluate.setOnClickListener(e->{
            Intent login = new Intent(context, ImageEvaluateWatchActivity.class);
            login.putExtra("img_watch_",bean);
            login.putExtra("position_",position);
            context.startActivity(login);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty image list gives zero rows, so onBindViewHolder never indexes into it
        // for such a review.
        if (bean.getItemReviewImages()!=null&&bean.getItemReviewImages().size()>0){
            return bean.getItemReviewImages().size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    public class ProductDetailHolder extends BaseViewHolder {
        private ImageView ivEvaluate;

        public ProductDetailHolder(View itemView) {
            super(itemView);
            ivEvaluate = itemView.findViewById(R.id.iv_evaluate);
        }
    }

}

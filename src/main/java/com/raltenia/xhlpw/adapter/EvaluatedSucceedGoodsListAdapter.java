/*
 * Displays the images of a finished review, one Glide-loaded image per item, with no click
 * handling. A null or empty list yields zero rows.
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
import com.raltenia.xhlpw.bean.EvaluateSucceedBean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

public class EvaluatedSucceedGoodsListAdapter extends RecyclerView.Adapter<EvaluatedSucceedGoodsListAdapter.EvaluatedSucceedListHolder> {

    private Context context;
    private List<EvaluateSucceedBean.DatasBean.ReviewBean.ItemReviewImagesBean> mList;

    public EvaluatedSucceedGoodsListAdapter(Context context, List<EvaluateSucceedBean.DatasBean.ReviewBean.ItemReviewImagesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public EvaluatedSucceedListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_succeed_goods, viewGroup, false);
        return new EvaluatedSucceedListHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluatedSucceedListHolder evaluateOrderListHolder, int i) {
        // A null context skips the image load entirely.
        if (context != null) {
            GlideApp.with(context)
                    .load(mList.get(i).getImgUrl())
                    .into(evaluateOrderListHolder.ivEvaluate);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero, so onBindViewHolder never indexes into a null list.
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they carry no identity when items move.
        return position;
    }

    public class EvaluatedSucceedListHolder extends BaseViewHolder {
        public ImageView ivEvaluate;

        public EvaluatedSucceedListHolder(View itemView) {
            super(itemView);
            ivEvaluate = itemView.findViewById(R.id.iv_evaluate);
        }
    }
}

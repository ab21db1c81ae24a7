/*
 * Displays a list of image URLs, one Glide-loaded image per row, and reports row taps to an
 * optional OnOrderItemClick. Each inflated row view gets the adapter itself as its click listener.
 * Bind stores the row position as the view tag, and onClick reads that tag back to name the tapped
 * row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.interfaces.OnOrderItemClick;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.viewholder.EvaluateImgsHolder;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

public class EvaluateImgsAdapter extends RecyclerView.Adapter<EvaluateImgsHolder> implements View.OnClickListener{

    private Context context;
    private List<String> mList;

    public EvaluateImgsAdapter(Context context,List<String> mList){
        this.context = context;
        this.mList = mList;
    }

    private OnOrderItemClick onOrderItemClick = null;

    /**
     * The list is replaced only when the new one is non-empty. An empty list keeps the old data
     * and shows a toast instead. The adapter is refreshed either way, and the pager argument is
     * not read.
     */
    public void upData(List<String> mList,int pager){
        LogUtil.e("listlist2",""+this.mList.size());
        if (mList.size() > 0) {
            this.mList = mList;
        }else{
            MyToastView.MakeMyToast(context, 1, "没有数据了");
        }
        notifyDataSetChanged();
    }

    @Override
    public EvaluateImgsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_image, viewGroup, false);
        view.setOnClickListener(this);
        return new EvaluateImgsHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateImgsHolder evaluateImgsHolder, int i) {
        // The tag is set on every bind because onClick casts it to int. A recycled view then
        // carries the position of its new row.
        evaluateImgsHolder.itemView.setTag(i);
        if (context!=null) {
            Glide.with(context)
                    .load(mList.get(i))
                    .into(evaluateImgsHolder.goodsImg);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick){
        this.onOrderItemClick = onOrderItemClick;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while no listener is set.
        if (onOrderItemClick != null){
            onOrderItemClick.OnItemClick((int) view.getTag());
        }
    }
}

/*
 * Shows cake type options from BrandCakeBean entries as text rows, marking a checked entry with
 * blue text and a check drawable on the right. Selection lives in each bean's check flag. upData
 * sets the flag on entries whose cake name equals the given type. A tap either clears every flag
 * and sets the tapped one, or clears the tapped one if it was already set. Each tap reports the
 * type code and name, or two empty strings on deselect, to OnBrandListListener.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.BrandCakeBean;
import com.raltenia.xhlpw.utils.LogUtil;

import java.util.ArrayList;

public class BrandCakeListAdapter extends RecyclerView.Adapter<BrandCakeListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Name of the type to preselect, last passed to upData.
     */
    private String type;
    private Context context;
    private ArrayList<BrandCakeBean.DatasBean> mList;
    /**
     * Check mark loaded once in the constructor and shared by every row.
     */
    private Drawable drawable;
    private OnBrandListListener onBrandListListener;

    public BrandCakeListAdapter(Context context, ArrayList<BrandCakeBean.DatasBean> mList, OnBrandListListener onBrandListListener) {
        this.mList = mList;
        this.context = context;
        this.onBrandListListener = onBrandListListener;
        drawable = context.getResources().getDrawable(R.drawable.icon_seleted_check_list);
        // setCompoundDrawables draws only within explicit bounds, so the drawable is sized to its
        // minimum width and height; with the default empty bounds nothing would appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_cake_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getCake());
        if (mList.get(position).isCheck()) {
            LogUtil.e("caketype", "1111");
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_344C95));
            // Both branches set the compound drawables, so a recycled row loses a check mark it
            // showed before.
            holder.tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            LogUtil.e("caketype", "2222");
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_232323));
            holder.tvTitle.setCompoundDrawables(null, null, null, null);
        }

        holder.itemView.setOnClickListener(v -> {
            // Works as a single-choice toggle. The click handler does not call
            // notifyDataSetChanged, so rows show the new flags only after the adapter is next
            // refreshed.
            if (!mList.get(position).isCheck()) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                onBrandListListener.onBrandListItemClick(mList.get(position).getTypeCode(), mList.get(position).getCake());
            } else {
                mList.get(position).setCheck(false);
                onBrandListListener.onBrandListItemClick("", "");
            }

        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Matches by exact string equality on the cake name: type "Mousse" checks only entries whose
     * getCake is "Mousse". A null type leaves every entry unchecked, and an empty list simply
     * redraws nothing.
     */
    public void upData(ArrayList<BrandCakeBean.DatasBean> mList, String type) {
        this.mList = mList;
        this.type = type;
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.mList.get(i).getCake().equals(this.type)) {
                this.mList.get(i).setCheck(true);
            } else {
                this.mList.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);

        }
    }

    /**
     * Receives the type code and cake name of the newly checked entry, or "" and "" when the
     * selection is cleared.
     */
    public interface OnBrandListListener {
        void onBrandListItemClick(String typeCode, String cake);
    }
}

/*
 * Shows one flat list that mixes two bean kinds: getItemViewType sorts each entry by its runtime
 * class, onCreateViewHolder inflates the header or chip layout into the same TypeHolder, and
 * onBindViewHolder casts the entry back to fill the text. The adapter keeps no selection of its
 * own. Chip colours come from each choice's isSelected, so a changed flag shows only once that row
 * is bound again.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.XGListBean;

import java.util.ArrayList;

/**
 * Filter grid of the category list: a classification (view type 0, full row) followed by its
 * choices (view type 1). A tap on a choice reports position, type code and text.
 */
public class XGTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied. Entries must be ClassificationsBean or MapBean, since
     * any other entry is cast to MapBean at bind time.
     */
    private ArrayList<Object> items;
    private OnTypeListener onTypeListener;

    public XGTypeAdapter(Context context, ArrayList<Object> items, OnTypeListener onTypeListener) {
        this.context = context;
        this.items = items;
        this.onTypeListener = onTypeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof XGListBean.DatasBean.ClassificationsBean ? 0 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_xg_type_title : R.layout.item_xg_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tv = ((TypeHolder) holder).tv;
        if (items.get(position) instanceof XGListBean.DatasBean.ClassificationsBean) {
            tv.setText(((XGListBean.DatasBean.ClassificationsBean) items.get(position)).getType());
            return;
        }
        XGListBean.DatasBean.ClassificationsBean.MapBean bean = (XGListBean.DatasBean.ClassificationsBean.MapBean) items.get(position);
        tv.setText(bean.getText());
        tv.setBackgroundResource(bean.isSelected() ? R.drawable.shape_orange_radius_50 : R.drawable.shape_gray_50);
        tv.setTextColor(context.getResources().getColor(bean.isSelected() ? R.color.color_white : R.color.color_232628));
        // The position is the one captured at bind time, so it matches the list only while the
        // list is unchanged since that bind.
        tv.setOnClickListener(v -> onTypeListener.onTypeClick(position, bean.getTypeCode(), bean.getText()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public interface OnTypeListener {
        void onTypeClick(int position, String typeCode, String text);
    }

    public class TypeHolder extends BaseViewHolder {
        private TextView tv;

        public TypeHolder(View itemView) {
            super(itemView);
            // Lets both layouts share one holder: a root that is itself a TextView is used as is,
            // otherwise tv_name is looked up inside it.
            tv = itemView instanceof TextView ? (TextView) itemView : itemView.findViewById(R.id.tv_name);
        }
    }
}

/*
 * Renders sort choices from TJBean items. The selected bean gets the highlight colour and a
 * visible check mark; the others get the plain colour and a hidden mark. Selection is only read
 * from the beans, never changed here. A tap hands position, code and text to the listener, so
 * showing a new selection depends on the caller updating the beans and notifying.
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
import com.raltenia.xhlpw.bean.TJBean;

import java.util.ArrayList;

/**
 * Sort choices of the category list; the selected one is highlighted. A tap reports position,
 * orderBy code and text; the caller moves the selection.
 */
public class TJListAdapter extends RecyclerView.Adapter<TJListAdapter.TJHolder> {

    private Context context;
    private ArrayList<TJBean> mList;
    private OnTJClickListener onTJClickListener;

    public TJListAdapter(Context context, ArrayList<TJBean> mList, OnTJClickListener onTJClickListener) {
        this.context = context;
        this.mList = mList;
        this.onTJClickListener = onTJClickListener;
    }

    @NonNull
    @Override
    public TJHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TJHolder(LayoutInflater.from(context).inflate(R.layout.item_tj_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TJHolder holder, int position) {
        TJBean bean = mList.get(position);
        holder.tvName.setText(bean.getText());
        holder.tvName.setTextColor(context.getResources().getColor(bean.isSelected() ? R.color.color_FF5E5B : R.color.color_232628));
        // INVISIBLE rather than GONE keeps the check's space, so the text does not shift when the
        // selection moves.
        holder.ivCheck.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The values come from the bean at bind time; after the caller moves the selection, a
        // notify is needed before the highlight follows.
        holder.itemView.setOnClickListener(v -> onTJClickListener.onTJClick(position, bean.getCode(), bean.getText()));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnTJClickListener {
        /**
         * order carries the bean's code and text its label.
         */
        void onTJClick(int position, String order, String text);
    }

    public class TJHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView ivCheck;

        public TJHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}

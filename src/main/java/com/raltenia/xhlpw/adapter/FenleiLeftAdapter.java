/*
 * Renders a vertical list of category names. The selected one gets a gray background with 14sp
 * bold text, and all others get a white background with 12sp normal text. Tapping a name calls
 * XGTypeAdapter.OnTypeListener with the position, type code and text. The adapter never changes
 * the selected flags itself, so the highlight follows whatever the list's owner sets in the beans
 * before calling upData or another notify.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.XGListBean;
import com.raltenia.xhlpw.utils.LogUtil;

import java.util.List;

public class FenleiLeftAdapter extends RecyclerView.Adapter<FenleiLeftAdapter.FenleiLeftViewHolder> implements View.OnClickListener {

    private Context context;
    private List<XGListBean.DatasBean.ClassificationsBean.MapBean> mList;
    private XGTypeAdapter.OnTypeListener onTypeListener;

    public FenleiLeftAdapter(Context context, List<XGListBean.DatasBean.ClassificationsBean.MapBean> mList, XGTypeAdapter.OnTypeListener onTypeListener) {
        this.context = context;
        this.mList = mList;
        this.onTypeListener = onTypeListener;
    }

    /**
     * Swaps in the new list and redraws every row. A null list is tolerated, because getItemCount
     * then returns zero.
     */
    public void upData(List<XGListBean.DatasBean.ClassificationsBean.MapBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public FenleiLeftViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fenlei_left, viewGroup, false);
        return new FenleiLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FenleiLeftViewHolder fenleiLeftViewHolder, int i) {
        fenleiLeftViewHolder.tvName.setText(mList.get(i).getText());
        // Logs the selected flag of each row as it is bound.
        LogUtil.e("fenleileft2", "" + mList.get(i).isSelected());
        // Both branches set the background, text size and typeface, so a recycled row never keeps
        // the previous row's style. setTextSize with a bare number uses sp units.
        if (mList.get(i).isSelected()) {
            fenleiLeftViewHolder.tvName.setBackgroundResource(R.drawable.shape_gray_e9e9e9);
            fenleiLeftViewHolder.tvName.setTextSize(14);
            fenleiLeftViewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            fenleiLeftViewHolder.tvName.setBackgroundResource(R.drawable.shape_white_all);
            fenleiLeftViewHolder.tvName.setTextSize(12);
            fenleiLeftViewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        fenleiLeftViewHolder.tvName.setOnClickListener(e -> {
            // The listener is called without a check, so it must be non-null. It gets the position
            // together with that item's type code and display text.
            onTypeListener.onTypeClick(i, mList.get(i).getTypeCode(), mList.get(i).getText());
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class FenleiLeftViewHolder extends BaseViewHolder {
        private TextView tvName;

        public FenleiLeftViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}

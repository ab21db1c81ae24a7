/*
 * Shows a row of category chips for a home section; the first chip is drawn as selected and does
 * nothing on tap. Tapping any other chip switches the main screen to bottom tab 1 and posts a
 * sticky XGTypeEvent through EventBus. The event carries that category's item type and type code,
 * so the receiving screen gets it even if it subscribes afterwards. upData swaps the list and
 * redraws.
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
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.bean.XGTypeEvent;
import com.raltenia.xhlpw.utils.BuryPointUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCenterTypeAdapter extends RecyclerView.Adapter<HomeCenterTypeAdapter.HomeCenterTypeViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeBeanV1.DatasBean.Scene1Bean.CatesBean> mList;
    private XGTypeAdapter.OnTypeListener onTypeListener;

    public HomeCenterTypeAdapter(Context context, List<HomeBeanV1.DatasBean.Scene1Bean.CatesBean> mList, XGTypeAdapter.OnTypeListener onTypeListener) {
        this.context = context;
        this.mList = mList;
        this.onTypeListener = onTypeListener;
    }

    public void upData(List<HomeBeanV1.DatasBean.Scene1Bean.CatesBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeCenterTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_center_type, parent, false);
        return new HomeCenterTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCenterTypeViewHolder holder, int position) {
        holder.tvType.setText(mList.get(position).getName());
        // Position 0 gets the white-on-orange style, and its click listener is cleared because a
        // recycled holder may still carry the listener from another position.
        if (position == 0) {
            holder.tvType.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.tvType.setBackgroundResource(R.drawable.shape_orange_radius_50);
            holder.tvType.setOnClickListener(null);
        } else {
            holder.tvType.setTextColor(context.getResources().getColor(R.color.color_232628));
            holder.tvType.setBackgroundResource(R.drawable.shape_gray_circle_radius_50);
            holder.tvType.setOnClickListener(v -> {
                MainActivity.toBottomView(1);
                // Uses the position captured at bind time to pick the category whose type and code
                // are sent.
                EventBus.getDefault().postSticky(new XGTypeEvent(mList.get(position).getItemType(), mList.get(position).getTypeCode()));
                // Positions 1 and 2 also log their own click points; other positions log none.
                if (position == 1) {
                    BuryPointUtils.initClickPoint("SongzhangbeiButtonClick");
                } else if (position == 2) {
                    BuryPointUtils.initClickPoint("SongpengyouButtonClick");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero chips.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class HomeCenterTypeViewHolder extends BaseViewHolder {
        private TextView tvType;

        public HomeCenterTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}

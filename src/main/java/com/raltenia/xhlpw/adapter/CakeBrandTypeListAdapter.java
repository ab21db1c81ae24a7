/*
 * Shows cake brand type names as pill-shaped labels: blue with white text for a checked entry,
 * white with dark text otherwise, going by each bean's check flag. Only unchecked pills respond to
 * taps. A tap passes the position to BaseItemClickListener and then redraws every row, so a flag
 * change the listener makes before returning shows at once. upData replaces the list and redraws.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.CakeBrandTypeBean;
import com.raltenia.xhlpw.interfaces.BaseItemClickListener;

import java.util.List;

public class CakeBrandTypeListAdapter extends RecyclerView.Adapter<CakeBrandTypeListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CakeBrandTypeBean> mList;
    private BaseItemClickListener baseItemClickListener;

    public CakeBrandTypeListAdapter(Context context, List<CakeBrandTypeBean> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener = baseItemClickListener;
    }

    public void upData(List<CakeBrandTypeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cake_brand_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Both branches set the colour and the background, because a recycled holder keeps the
        // style of its previous row.
        if (mList.get(position).isCheck()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_radius_bg_50));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_232628));
            holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_white_radius_bg_50));
        }

        // A checked pill gets a null listener, so tapping the current choice does nothing.
        // Clearing it matters because a recycled holder could still carry a listener from an
        // unchecked row.
        if (!mList.get(position).isCheck()) {

            holder.tvName.setOnClickListener(v -> {
                baseItemClickListener.onItemClick(position);
                // Runs after the listener returns, so the redraw picks up whatever check flags the
                // listener changed.
                notifyDataSetChanged();
            });
        } else {
            holder.tvName.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }


}

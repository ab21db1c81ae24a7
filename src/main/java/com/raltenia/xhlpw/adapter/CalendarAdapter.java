/*
 * Fills calendar day cells from CalendarBean entries, where a null entry becomes a blank cell that
 * ignores taps. A day cell shows the day number on top and one label below, chosen by priority
 * from three festival fields, then a today marker, then getIDayCn. Checked days get a background
 * image and white text. Unchecked selectable days get dark text, an orange label when a festival
 * is set, and a click listener that reports the position to BaseItemClickListener. Unselectable
 * days are greyed out and ignore taps. upData swaps the list and redraws.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.DeliVeryListBean;
import com.raltenia.xhlpw.interfaces.BaseItemClickListener;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<DeliVeryListBean.DatasBean.CalendarBean> mList;
    private BaseItemClickListener itemClickListener;

    public CalendarAdapter(Context context, List<DeliVeryListBean.DatasBean.CalendarBean> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.itemClickListener = baseItemClickListener;
    }

    public void upData(List<DeliVeryListBean.DatasBean.CalendarBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        // The adapter is only the first listener on each cell; onBindViewHolder replaces or clears
        // it for blank and unchecked cells.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // A null entry blanks both texts, hides the background and removes the listener, so a
        // recycled holder does not keep the previous day's handler.
        if (mList.get(position)== null ) {
            holder.tvTop.setText("");
            holder.tvBottom.setText("");
            holder.ivBg.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);

        } else {
            // Concatenating with "" makes a String, so setText never gets a number, which it would
            // take as a resource id.
            holder.tvTop.setText("" + mList.get(position).getCDay());

            // The first non-blank of WFestival, IFestival and CFestival wins: a day with both
            // IFestival and CFestival set shows IFestival.
            if (!StringUtils.isBlank(mList.get(position).getWFestival())) {
                holder.tvBottom.setText(mList.get(position).getWFestival());
            } else if (!StringUtils.isBlank(mList.get(position).getIFestival())) {
                holder.tvBottom.setText(mList.get(position).getIFestival());
            } else if (!StringUtils.isBlank(mList.get(position).getCFestival())) {
                holder.tvBottom.setText(mList.get(position).getCFestival());
            } else if (mList.get(position).isIsToday()) {
                // The fixed label "今天" appears only on today's cell when no festival field is set.
                holder.tvBottom.setText("今天");
            } else {
                holder.tvBottom.setText(mList.get(position).getIDayCn());
            }
            // A checked day takes the highlighted style whether or not it is selectable.
            if (mList.get(position).getCheck()) {
                holder.ivBg.setVisibility(View.VISIBLE);
                holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                holder.ivBg.setVisibility(View.GONE);
                if (mList.get(position).isSelectable()) {

                    holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_232628));
                    // The label turns orange only when at least one festival field is non-blank,
                    // which matches the festival branches that picked the label above.
                    if (StringUtils.isBlank(mList.get(position).getWFestival()) && StringUtils.isBlank(mList.get(position).getIFestival()) && StringUtils.isBlank(mList.get(position).getCFestival())) {
                        holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_71797f));
                    } else {
                        holder.tvBottom.setTextColor(context.getResources().getColor(R.color.base_orange));
                    }


                    // Only selectable, unchecked days report taps, and they report the position
                    // captured when the cell was bound.
                    holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
                } else {
                    holder.itemView.setOnClickListener(null);
                    // Unselectable days share one grey for both lines, whatever the label is.
                    holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                    holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                }

            }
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
        TextView tvTop, tvBottom;
        ImageView ivBg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTop = itemView.findViewById(R.id.tv_top);
            tvBottom = itemView.findViewById(R.id.tv_bottom);
            ivBg = itemView.findViewById(R.id.iv_bg);

        }
    }


}

/*
 * Shows shipment tracking for an order, with one row per shipment, each listing its tracking
 * events in a collapsible panel. onBindViewHolder rebuilds the event list from scratch on every
 * bind and highlights the latest event in orange. When there is more than one event, it sets the
 * panel to a fixed 170-pixel height with an expand toggle. The first row can carry an urge button
 * that calls OnUrgeListener, and a copy button puts the tracking number on the clipboard. A tap on
 * a row passes its position, stored as the view tag, to an optional OnOrderItemClick.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.WuLiuBean;
import com.raltenia.xhlpw.interfaces.OnOrderItemClick;
import com.raltenia.xhlpw.utils.PhoneUtils;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

/**
 * 物流
 */
public class GoodsWuliuAdapter extends RecyclerView.Adapter<GoodsWuliuAdapter.GoodsWuliuListHolder> implements View.OnClickListener {
    private Context context;
    List<WuLiuBean.DatasBean.OrderTracesBean> OrderTracesBean;
    private OnOrderItemClick onOrderItemClick = null;
    private int height;
    /**
     * Unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean ShowUrgeButton;
    private OnUrgeListener onUrgeListener;

    public GoodsWuliuAdapter(Context context, List<WuLiuBean.DatasBean.OrderTracesBean> OrderTracesBean, Boolean ShowUrgeButton, OnUrgeListener onUrgeListener) {
        this.context = context;
        this.OrderTracesBean = OrderTracesBean;
        this.ShowUrgeButton = ShowUrgeButton;
        this.onUrgeListener = onUrgeListener;
    }

    @NonNull
    @Override
    public GoodsWuliuListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_wuliu_list, viewGroup, false);
        // The adapter itself handles row taps; onClick reads the position from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new GoodsWuliuListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsWuliuListHolder viewHolder, int i) {
        // Stored for onClick, which casts the tag back to Integer.
        viewHolder.itemView.setTag(i);
        // Shipment labels such as "商品2" for position 1 appear only when there are two or more
        // shipments.
        if (OrderTracesBean.size() > 1) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText("商品" + (i + 1));
        // Only the first row can show the urge button; all other rows hide it.
        if (ShowUrgeButton && (i == 0)) {
            viewHolder.tvUrge.setVisibility(View.VISIBLE);
            viewHolder.tvUrge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUrgeListener.onUrgeClick();
                }
            });
        } else {
            viewHolder.tvUrge.setVisibility(View.GONE);
        }
        // A shipment without a carrier name hides the block that holds the carrier and the
        // tracking number.
        if (OrderTracesBean.get(i).getSentCompany() == null) {
            viewHolder.relativeWuliu.setVisibility(View.GONE);
        } else {
            viewHolder.wuliuId.setText(OrderTracesBean.get(i).getLogisticCode());
            viewHolder.wuliuName.setText(OrderTracesBean.get(i).getSentCompany());
            viewHolder.relativeWuliu.setVisibility(View.VISIBLE);
        }
        // Clears events added by an earlier bind of this recycled holder before adding the current
        // ones.
        viewHolder.linearDetail.removeAllViews();
        // newest trace first
        for (int j = OrderTracesBean.get(i).getTraces().size() - 1; j >= 0; j--) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_goods_wuliu, null, false);
            height = view.getMeasuredHeight();
            ImageView image_circle = view.findViewById(R.id.img_circle);
            TextView tv_wuliu_detaile = view.findViewById(R.id.wuliu_detaile);
            TextView tv_wuliu_time = view.findViewById(R.id.wuliu_time);
            View line = view.findViewById(R.id.line);
            // With a single event the connecting line is hidden.
            if (OrderTracesBean.get(i).getTraces().size() == 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            tv_wuliu_detaile.setText(OrderTracesBean.get(i).getTraces().get(j).getAcceptStation());
            tv_wuliu_time.setText(OrderTracesBean.get(i).getTraces().get(j).getAcceptTime());
            // Index size-1 is the latest event and is added first, in orange; the rest are gray.
            // For three events, index 2 appears orange at the top, followed by 1 and 0 in gray.
            if (j == (OrderTracesBean.get(i).getTraces().size() - 1)) {
                image_circle.setImageResource(R.drawable.shape_wuliu_orange);
                tv_wuliu_detaile.setTextColor(context.getResources().getColor(R.color.base_orange));
                tv_wuliu_time.setTextColor(context.getResources().getColor(R.color.base_orange));
            } else {
                image_circle.setImageResource(R.drawable.shape_wuliu_gray);
                tv_wuliu_detaile.setTextColor(context.getResources().getColor(R.color.color_71797f));
                tv_wuliu_time.setTextColor(context.getResources().getColor(R.color.color_71797f));
            }

            viewHolder.linearDetail.addView(view);
        }
        // The same params object is changed here and later by the toggle listener, so each change
        // is followed by setLayoutParams to apply it.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.linearDetail.getLayoutParams();
        params.height = 170;
        viewHolder.linearDetail.setLayoutParams(params);
        // With zero or one event the panel uses MATCH_PARENT (-1) and the toggle is hidden.
        // Otherwise it starts collapsed at 170 pixels with the expand text and a downward arrow.
        if (OrderTracesBean.get(i).getTraces().size() <= 1) {
            params.height = -1;
            viewHolder.linearDetail.setLayoutParams(params);
            viewHolder.linearShowAll.setVisibility(View.GONE);
        } else {
            params.height = 170;
            viewHolder.linearDetail.setLayoutParams(params);
            viewHolder.linearShowAll.setVisibility(View.VISIBLE);
            viewHolder.tvShowMore.setText("展开详细信息");
            viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);
        }
        viewHolder.linearShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state lives only in the label text, which contains "收起" only while
                // expanded. The click therefore collapses the panel to 170 pixels in that case and
                // expands it to MATCH_PARENT otherwise.
                if (viewHolder.tvShowMore.getText().toString().contains("收起")) {
                    //收起
                    params.height = 170;
                    viewHolder.linearDetail.setLayoutParams(params);
                    viewHolder.tvShowMore.setText("展开详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);
                } else {
                    //全部显示
                    params.height = -1;
                    viewHolder.linearDetail.setLayoutParams(params);
                    viewHolder.tvShowMore.setText("收起详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_top);
                }
            }
        });
        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text currently shown in the tracking number view, then confirms with
                // a toast.
                PhoneUtils.copyText(context, viewHolder.wuliuId, false);
                MyToastView.MakeMyToast(context, Toast.LENGTH_SHORT, "已复制到粘贴板");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The trace list must not be null.
        return OrderTracesBean.size();
    }


    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until setOnOrderItemClick supplies a listener.
        if (onOrderItemClick != null) {
            onOrderItemClick.OnItemClick((Integer) view.getTag());
        }
    }


    public class GoodsWuliuListHolder extends BaseViewHolder {
        public TextView tvName;
        public LinearLayout linearDetail;
        public LinearLayout linearShowAll;
        public ImageView imgShowAll;
        public ImageView imgCar;
        public TextView wuliuName;
        public TextView wuliuId;
        public TextView tvCopy;
        public RelativeLayout relativeWuliu;

        public TextView tvShowMore;
        public TextView tvUrge;
        private View line;

        public GoodsWuliuListHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            linearDetail = itemView.findViewById(R.id.linearDetail);
            linearShowAll = itemView.findViewById(R.id.linearShowAll);
            imgShowAll = itemView.findViewById(R.id.imgShowAll);
            imgCar = itemView.findViewById(R.id.img_car);
            wuliuName = itemView.findViewById(R.id.wuliu_name);
            wuliuId = itemView.findViewById(R.id.wuliu_id);
            tvCopy = itemView.findViewById(R.id.tv_copy);
            relativeWuliu = itemView.findViewById(R.id.relative_wuliu);
            tvShowMore = itemView.findViewById(R.id.tvShowMore);
            tvUrge = itemView.findViewById(R.id.tv_urge);
            line = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

    /**
     * Callback for the first row's urge button.
     */
    public interface OnUrgeListener {
        void onUrgeClick();
    }
}

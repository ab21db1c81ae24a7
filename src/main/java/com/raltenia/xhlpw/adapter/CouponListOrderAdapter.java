/*
 * Binds the coupons offered for an order into a RecyclerView. Each CouponBaseListBean gets one
 * item_coupon_list row, and a null or empty list gets a single common_null_coupon row instead.
 * getItemCount and getItemViewType check the list the same way, so an empty list gives count 1 and
 * type VIEW_TYPE_NULL. onCreateViewHolder maps that type to NullDataHolder, which onBindViewHolder
 * leaves unbound. Each coupon row takes its text from the bean, folds long limit tips behind an
 * arrow after layout, and styles its status button by coupon type, date range and chosen flag. A
 * row tap sends its position to the listener, and upData swaps the list and redraws.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.CouponBaseListBean;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

/**
 * 订单使用的优惠券列表
 */

public class CouponListOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Raw list; onBindViewHolder casts each element to CouponBaseListBean, so an element of any
     * other type throws ClassCastException when its row is bound.
     */
    private List mList;
    private OnCouponListOrderLisenter onCouponListOrderLisenter;
    /**
     * Only compared against "0": that value shows the status button on every row, and any other
     * value, including null, hides it.
     */
    private String type;

    /**
     * Negative so it cannot clash with the 0 that RecyclerView.Adapter.getItemViewType returns by
     * default for coupon rows.
     */
    private static final int VIEW_TYPE_NULL = -1;

    public CouponListOrderAdapter(Context context, List list, String type, OnCouponListOrderLisenter onCouponListOrderLisenter) {
        this.context = context;
        this.mList = list;
        this.type = type;
        this.onCouponListOrderLisenter = onCouponListOrderLisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_NULL gets the empty-state layout; every other view type, including the
        // default 0, inflates a coupon row.
        if (VIEW_TYPE_NULL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, parent, false);
            return new NullDataHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference and rebinds every row; passing null or an empty list switches
     * the adapter to its single empty-state row.
     */
    public void upData(List list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 coupons, positions 0 to 2 get the default type; with none, the only
        // position, 0, gets VIEW_TYPE_NULL.
        if (mList != null && mList.size() > 0) {
            return super.getItemViewType(position);
        }
        return VIEW_TYPE_NULL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // NullDataHolder rows carry no data here, so only coupon rows are filled in.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvCouponType.setText(((CouponBaseListBean) mList.get(position)).getCouponTypeName());
            ((ViewHolder) holder).tvCouponName.setText(((CouponBaseListBean) mList.get(position)).getCouponName());
            ((ViewHolder) holder).tvCouponCondition.setText(((CouponBaseListBean) mList.get(position)).getDiscountTips());
            ((ViewHolder) holder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidStartDate()
                    + "~" + ((CouponBaseListBean) mList.get(position)).getValidEndDate());

            // A blank limit hides the tips line, and its expand arrow is hidden too.
            if (StringUtils.isBlank(((CouponBaseListBean) mList.get(position)).getDiscountLimit())) {
                ((ViewHolder) holder).tvDiscountTips.setVisibility(View.GONE);
                ((ViewHolder) holder).ivAllTips.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tvDiscountTips.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvDiscountTips.setText(((CouponBaseListBean) mList.get(position)).getDiscountLimit());
                ((ViewHolder) holder).tvDiscountTips.setMaxLines(100);
                ((ViewHolder) holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                ((ViewHolder) holder).tvDiscountTips.post(() -> {
                    // Posted so the line count is read after the TextView has laid out its text.
                    // Max lines were reset to 100 just before, so a recycled row left collapsed
                    // measures its full text again. Example: tips wrapping to 3 lines give a count
                    // of 3, so the row collapses to one ellipsized line and shows the arrow; a
                    // 1-line tip hides the arrow.
                    if (((ViewHolder) holder).tvDiscountTips.getLineCount() > 1) {
                        ((ViewHolder) holder).tvDiscountTips.setMaxLines(1);
                        ((ViewHolder) holder).tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).ivAllTips.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).ivAllTips.setOnClickListener(view -> {
                            // A max-lines value of 1 marks the collapsed state: a tap expands to
                            // 100 lines and switches to the bottom arrow, and the next tap
                            // collapses back to 1 with the top arrow.
                            if (((ViewHolder) holder).tvDiscountTips.getMaxLines() == 1) {
                                ((ViewHolder) holder).tvDiscountTips.setMaxLines(100);
                                ((ViewHolder) holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                            } else {
                                ((ViewHolder) holder).tvDiscountTips.setMaxLines(1);
                                ((ViewHolder) holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                            }
                        });
                    } else {
                        ((ViewHolder) holder).ivAllTips.setVisibility(View.GONE);
                    }
                    // Logs the measured line count each time the posted check runs.
                    LogUtil.e("行数：", ((ViewHolder) holder).tvDiscountTips.getLineCount() + "");
                });
            }

            // Types 1 to 3 show the currency sign and type 4 the discount mark; any other type
            // leaves both views as the recycled row last had them.
            switch (((CouponBaseListBean) mList.get(position)).getCouponType()) {
                case 1://满减
                case 2://包邮
                case 3://返题数
                    ((ViewHolder) holder).tvRMB.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvZhe.setVisibility(View.GONE);
                    break;
                case 4://折扣券
                    ((ViewHolder) holder).tvRMB.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvZhe.setVisibility(View.VISIBLE);
                    break;
            }

            ((ViewHolder) holder).tvPrice.setText(((CouponBaseListBean) mList.get(position)).getDiscount());
            ((ViewHolder) holder).itemView.setOnClickListener(view -> onCouponListOrderLisenter.OnCouponListOrderClick(position));

            // The button text and colours below are set for every row, but the button is only
            // visible when type is "0".
            if ("0".equals(type)) {//可使用优惠券
                ((ViewHolder) holder).tvCouponUse.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tvCouponUse.setVisibility(View.GONE);
            }

            // Only type 4 gets the discount backgrounds; every other value, known or not, gets the
            // default ones.
            if (((CouponBaseListBean) mList.get(position)).getCouponType() == 4) {//折扣券
                ((ViewHolder) holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                ((ViewHolder) holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));
            } else {
                ((ViewHolder) holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                ((ViewHolder) holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
            }

            // The chosen flag is only checked inside the valid date range, so an out-of-date
            // coupon shows "不可用" even when it is marked chosen.
            if (((CouponBaseListBean) mList.get(position)).isIsInUseDate()) {//当前使用时间范围内可使用
                if (((CouponBaseListBean) mList.get(position)).isIsChosen()) {
                    ((ViewHolder) holder).tvCouponUse.setText("已选");
                    ((ViewHolder) holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                    ((ViewHolder) holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_used));
                } else {
                    ((ViewHolder) holder).tvCouponUse.setText("选择");
                    ((ViewHolder) holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    ((ViewHolder) holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_circle_selected));
                }
            } else {
                ((ViewHolder) holder).tvCouponUse.setText("不可用");
                ((ViewHolder) holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                ((ViewHolder) holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
            }
        }
    }

    /**
     * Matches getItemViewType: a null or empty list still counts as one row, so the empty-state
     * view has a position to occupy.
     */
    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 1;
        }
    }

    /**
     * Uses the position as the id, so an id follows the row slot, not the coupon shown in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the item_coupon_list views found when the holder is created, so each bind reuses them
     * instead of looking them up.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvCouponType, tvCouponName, tvCouponCondition, tvCouponTime, tvDiscountTips, tvRMB,
                tvZhe, tvPrice, tvCouponUse;
        LinearLayout llCouponLeft, llBg;
        ImageView ivAllTips;

        public ViewHolder(View view) {
            super(view);
            tvCouponType = (TextView) view.findViewById(R.id.tv_coupon_type);
            tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = (TextView) view.findViewById(R.id.tv_coupon_condition);
            tvCouponTime = (TextView) view.findViewById(R.id.tv_coupon_time);
            tvDiscountTips = (TextView) view.findViewById(R.id.tv_discount_tips);
            tvRMB = (TextView) view.findViewById(R.id.tv_rmb);
            tvZhe = (TextView) view.findViewById(R.id.tv_zhe);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            llCouponLeft = (LinearLayout) view.findViewById(R.id.ll_coupon_left);
            llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            tvCouponUse = (TextView) view.findViewById(R.id.tv_coupon_use);
            ivAllTips = (ImageView) view.findViewById(R.id.iv_all_tips);
        }
    }

    /**
     * Empty-state holder with no fields; nothing is bound into it.
     */
    public class NullDataHolder extends BaseViewHolder {

        public NullDataHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the adapter position of the tapped coupon row; the caller resolves it against the
     * list it handed to the adapter.
     */
    public interface OnCouponListOrderLisenter {
        void OnCouponListOrderClick(int position);
    }
}

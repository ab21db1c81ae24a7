/*
 * Shows the user's own coupons in a RecyclerView. Each CouponBaseListBean gets one
 * item_coupon_list row, and a null or empty list gets one common_null_coupon row, with the same
 * pairing of count and view type as the order list. The type string selects the tab, and it drives
 * the time line, the status button, the backgrounds, the empty-state tip and whether rows can be
 * clicked. Long limit tips are measured after layout and folded behind an expand arrow. On the "0"
 * tab, a tap reaches the listener only if the row's button does not read "不可用"; otherwise the tap
 * shows a toast.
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
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

/**
 * 我的优惠券列表
 */

public class CouponListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Raw list; each element is cast to CouponBaseListBean when its row is bound.
     */
    private List mList;
    private OnCouponListUserListener onCouponListUserListener;
    /**
     * Must be non-null whenever a coupon row is bound, because onBindViewHolder switches on it and
     * a switch on a null String throws NullPointerException.
     */
    private String type;

    /**
     * Negative so it stays apart from the default view type 0 used for coupon rows.
     */
    private static final int VIEW_TYPE_NULL = -1;

    public CouponListUserAdapter(Context context, List list, String type, OnCouponListUserListener onCouponListUserListener) {
        this.context = context;
        this.mList = list;
        this.type = type;
        this.onCouponListUserListener = onCouponListUserListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_NULL gets the empty-state layout, whose NullDataHolder then finds its tip
        // text view.
        if (VIEW_TYPE_NULL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, parent, false);
            return new NullDataHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the list and rebinds every row; null or empty falls back to the single empty-state
     * row.
     */
    public void upData(List list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an empty list gives count 1 and VIEW_TYPE_NULL at position 0, which lands in
        // the else branch of onBindViewHolder.
        if (mList != null && mList.size() > 0) {
            return super.getItemViewType(position);
        }
        return VIEW_TYPE_NULL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The else branch below casts to NullDataHolder, the only other holder this adapter
        // creates.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvCouponType.setText(((CouponBaseListBean) mList.get(position)).getCouponTypeName());
            ((ViewHolder) holder).tvCouponName.setText(((CouponBaseListBean) mList.get(position)).getCouponName());
            ((ViewHolder) holder).tvCouponCondition.setText(((CouponBaseListBean) mList.get(position)).getDiscountTips());

            // Only these three values write the time line; any other type leaves whatever text the
            // recycled row last had.
            switch (type) {
                case "0"://可使用优惠券
                    ((ViewHolder) holder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidStartDate()
                            + "~" + ((CouponBaseListBean) mList.get(position)).getValidEndDate());
                    break;
                case "1"://已使用优惠券
                    ((ViewHolder) holder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getUsedDate() + " 已使用");
                    break;
                case "2"://已失效优惠券
                    ((ViewHolder) holder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidEndDate() + " 已失效");
                    break;
            }
            // A blank limit hides the tips line and its expand arrow.
            if (StringUtils.isBlank(((CouponBaseListBean) mList.get(position)).getDiscountLimit())) {
                ((ViewHolder) holder).tvDiscountTips.setVisibility(View.GONE);
                ((ViewHolder) holder).ivAllTips.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tvDiscountTips.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvDiscountTips.setMaxLines(100);
                ((ViewHolder) holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                ((ViewHolder) holder).tvDiscountTips.setText(((CouponBaseListBean) mList.get(position)).getDiscountLimit());
                ((ViewHolder) holder).tvDiscountTips.post(() -> {
                    // Posted so the line count is read after layout. Max lines were reset to 100
                    // just before, so a row recycled in its collapsed state measures its full
                    // text. Tips of two or more lines collapse to one ellipsized line with a
                    // visible arrow, and a single line hides the arrow.
                    if (((ViewHolder) holder).tvDiscountTips.getLineCount() > 1) {
                        ((ViewHolder) holder).tvDiscountTips.setMaxLines(1);
                        ((ViewHolder) holder).tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).ivAllTips.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).ivAllTips.setOnClickListener(view -> {
                            // A max-lines value of 1 marks the collapsed state: a tap expands to
                            // 100 lines with the bottom arrow, and the next tap collapses back to
                            // 1.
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
                    // Logs the measured line count every time the posted check runs.
                    LogUtil.e("行数：", ((ViewHolder) holder).tvDiscountTips.getLineCount() + "");
                });
            }

            // Types 1 to 3 show the currency sign and type 4 the discount mark; other values keep
            // the visibility the recycled row had.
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

            // Only tab "0" shows the status button, the backgrounds that depend on coupon type,
            // and a click handler. Other tabs share one greyed style and clear the click listener,
            // so a row recycled from tab "0" stops responding to taps.
            if ("0".equals(type)) {
                ((ViewHolder) holder).tvCouponUse.setVisibility(View.VISIBLE);

                // Every type other than 4 takes the default usable backgrounds.
                if (((CouponBaseListBean) mList.get(position)).getCouponType() == 4) {//折扣券
                    ((ViewHolder) holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                    ((ViewHolder) holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));
                } else {
                    ((ViewHolder) holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                    ((ViewHolder) holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
                }

                // Inside the valid date range the button invites use; outside it, the button reads
                // "不可用", which the click handler below checks.
                if (((CouponBaseListBean) mList.get(position)).isIsInUseDate()) {//当前使用时间范围内可使用
                    ((ViewHolder) holder).tvCouponUse.setText("去使用");
                    ((ViewHolder) holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    ((ViewHolder) holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_use));
                } else {
                    ((ViewHolder) holder).tvCouponUse.setText("不可用");
                    ((ViewHolder) holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                    ((ViewHolder) holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
                }

                ((ViewHolder) holder).itemView.setOnClickListener(view -> {
                    // Decides from the button text set a few lines above, so this check and that
                    // label have to stay identical. If they differ, out-of-date coupons reach the
                    // listener instead of the toast.
                    if ("不可用".equals(((ViewHolder) holder).tvCouponUse.getText().toString().trim())) {
                        MyToastView.MakeMyToast(context, 1, "不在可使用的时间范围内");
                    } else {
                        // Sends the position captured when this row was bound.
                        onCouponListUserListener.OnCouponListUserClick(position);
                    }
                });
            } else {
                ((ViewHolder) holder).itemView.setOnClickListener(null);

                ((ViewHolder) holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_bky));

                ((ViewHolder) holder).tvCouponUse.setVisibility(View.GONE);
                ((ViewHolder) holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_used));
            }
        } else {
            // Empty-state row: the tip text is shown only when type is "0", so other tabs show the
            // layout without it.
            if ("0".equals(type)) {
                ((NullDataHolder) holder).tvTipsNull.setVisibility(View.VISIBLE);
            } else {
                ((NullDataHolder) holder).tvTipsNull.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty list still counts as one row for the empty-state view, matching
     * getItemViewType.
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
     * The position doubles as the id, so ids follow row slots, not coupons.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the item_coupon_list views found at creation for reuse across bindings.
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
     * Empty-state holder; onBindViewHolder toggles tvTipsNull according to type.
     */
    public class NullDataHolder extends BaseViewHolder {
        TextView tvTipsNull;

        public NullDataHolder(View view) {
            super(view);
            tvTipsNull = (TextView) view.findViewById(R.id.tv_tips_null);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Gets the adapter position of a tapped row on tab "0" whose button was not showing "不可用".
     */
    public interface OnCouponListUserListener {
        void OnCouponListUserClick(int position);
    }
}

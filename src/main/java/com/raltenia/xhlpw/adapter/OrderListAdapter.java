/*
 * Renders the order list as one card per order. Each card shows the time, state, amount, item
 * count and up to three product thumbnails, plus refund, buy-again, change-order and
 * state-dependent action buttons. When the list is null or empty, getItemCount and getItemViewType
 * together produce a single placeholder row instead. Refund and buy-again taps go back to the
 * caller as string order ids through listener interfaces. Other buttons start activities directly,
 * passing the order id as an extra. updata replaces the list and rebinds every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ChangeOrderActivity;
import com.raltenia.xhlpw.activity.EvaluateSucceedActivity;
import com.raltenia.xhlpw.activity.EvaluatedGoodsListActivity;
import com.raltenia.xhlpw.activity.OrderDetailActivity;
import com.raltenia.xhlpw.activity.PayChoiceNewActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.OrderBaseListBean;
import com.raltenia.xhlpw.dialog.TuikuanDetaiDialog;
import com.raltenia.xhlpw.views.NoTouchRecyclerView;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Marks the placeholder row. Real rows keep the superclass default view type, which is 0.
     */
    private static final int VIEW_TYPE_NULL = -1;
    private Context context;
    private OnOrderListListener onOrderListListener;
    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList;
    private BuyAgainOrderListener buyAgainOrderListener;
    private TuikuanOrderListener tuikuanOrderListener;

    public class OrderListHolder extends BaseViewHolder {
        private TextView tvTime;
        private TextView tvStatus;
        private TextView tvPrice;
        private TextView tvNum;
        private TextView tvContent;
        private NoTouchRecyclerView rvImg;
        private TextView buttonStatus;
        private TextView tvBuyAgain;
        private TextView tvTuikuan;
        private TextView tvChangeOrder;

        public OrderListHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_order_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvImg = itemView.findViewById(R.id.rv_img);
            buttonStatus = itemView.findViewById(R.id.tv_button_status);
            tvBuyAgain = itemView.findViewById(R.id.tv_buy_again);
            tvTuikuan = itemView.findViewById(R.id.tv_tuikuan);
            tvChangeOrder = itemView.findViewById(R.id.tv_change_order);
        }
    }

    public class NullDataHolder extends BaseViewHolder {
        public NullDataHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The refund and buy-again listeners are called from click handlers without a null check, so
     * they must be non-null when those buttons can be tapped.
     */
    public OrderListAdapter(Context context, ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList,
                            OnOrderListListener onOrderListListener, BuyAgainOrderListener buyAgainOrderListener, TuikuanOrderListener tuikuanOrderListener) {
        this.context = context;
        this.onOrderListListener = onOrderListListener;
        this.mList = mList;
        this.buyAgainOrderListener = buyAgainOrderListener;
        this.tuikuanOrderListener = tuikuanOrderListener;

    }

    /**
     * A non-empty list makes every position a normal order row. Otherwise the single position that
     * getItemCount reports becomes the placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0)
            return super.getItemViewType(position);
        else
            return VIEW_TYPE_NULL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder uses the common_null_date layout and a holder with nothing to bind.
        if (VIEW_TYPE_NULL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_date, parent, false);
            return new NullDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
            return new OrderListHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders skip the whole bind, since they display no order data.
        if (holder instanceof OrderListHolder) {
            // Each branch sets visibility, text, listener and background together, so a recycled
            // card never keeps another order's refund state. For example, 1 reports the order id
            // to the refund listener, 2 opens the refund detail dialog, 3 shows a label with no
            // listener, and any other value hides the button.
            switch (mList.get(position).getMayRefundStatus()) {
                case 1:
                    ((OrderListHolder) holder).tvTuikuan.setVisibility(View.VISIBLE);
                    ((OrderListHolder) holder).tvTuikuan.setText("申请退款");
                    ((OrderListHolder) holder).tvTuikuan.setOnClickListener(v -> tuikuanOrderListener.OnTuikuanOrderClick(mList.get(position).getOrderId() + ""));
                    ((OrderListHolder) holder).tvTuikuan.setBackgroundResource(R.drawable.shape_gray_circle_50);
                    break;
                case 2:
                    ((OrderListHolder) holder).tvTuikuan.setVisibility(View.VISIBLE);
                    ((OrderListHolder) holder).tvTuikuan.setText("退款中");
                    ((OrderListHolder) holder).tvTuikuan.setBackgroundResource(R.drawable.shape_gray_circle_50);
                    ((OrderListHolder) holder).tvTuikuan.setOnClickListener(v -> {
                        new TuikuanDetaiDialog(context).show();
                    });
                    break;
                case 3:
                    ((OrderListHolder) holder).tvTuikuan.setVisibility(View.VISIBLE);
                    ((OrderListHolder) holder).tvTuikuan.setText("退款成功");
                    ((OrderListHolder) holder).tvTuikuan.setOnClickListener(null);
                    ((OrderListHolder) holder).tvTuikuan.setBackgroundResource(R.drawable.shape_gray_50);
                    break;
                default:
                    ((OrderListHolder) holder).tvTuikuan.setVisibility(View.GONE);
                    ((OrderListHolder) holder).tvTuikuan.setText("");
                    ((OrderListHolder) holder).tvTuikuan.setOnClickListener(null);
                    ((OrderListHolder) holder).tvTuikuan.setBackgroundResource(R.drawable.shape_gray_50);
                    break;
            }
            ((OrderListHolder) holder).tvTime.setText(mList.get(position).getRegTime() + "");
            ((OrderListHolder) holder).tvStatus.setText(mList.get(position).getOrderState());
            ((OrderListHolder) holder).tvBuyAgain.setOnClickListener(v -> buyAgainOrderListener.OnBuyAgainOrderClick(mList.get(position).getOrderId() + ""));
            // Orders awaiting payment, under either label, swap buy-again for change-order. All
            // other states do the reverse and clear the change-order listener so that a recycled
            // card cannot reach it.
            if ("待付款".equals(mList.get(position).getOrderState()) || "待支付".equals(mList.get(position).getOrderState())) {
                ((OrderListHolder) holder).tvBuyAgain.setVisibility(View.GONE);
                ((OrderListHolder) holder).tvChangeOrder.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tvChangeOrder.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ChangeOrderActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrderId() + "");
                    context.startActivity(intent);
                });
            } else {
                ((OrderListHolder) holder).tvBuyAgain.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tvChangeOrder.setVisibility(View.GONE);
                ((OrderListHolder) holder).tvChangeOrder.setOnClickListener(null);
            }
            ((OrderListHolder) holder).tvPrice.setText("¥" + mList.get(position).getOrderAmount());
            // The count comes from getItemNum, not from the product list's size, but it is shown
            // only when that list is non-null.
            if (mList.get(position).getList() != null) {
                ((OrderListHolder) holder).tvNum.setText("共" + mList.get(position).getItemNum() + "件");
            } else {
                ((OrderListHolder) holder).tvNum.setText("");
            }
            // The product name appears only when the order has exactly one product. With several
            // products, the thumbnails alone represent them.
            if (mList.get(position).getList() != null && mList.get(position).getList().size() == 1) {
                ((OrderListHolder) holder).tvContent.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tvContent.setText(mList.get(position).getList().get(0).getProductName());
            } else {
                ((OrderListHolder) holder).tvContent.setText("");
                ((OrderListHolder) holder).tvContent.setVisibility(View.GONE);
            }
            // A fresh layout manager and child adapter are built on each bind, so the horizontal
            // strip always matches this card's order. The child adapter caps the strip at three
            // images.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            ((OrderListHolder) holder).rvImg.setLayoutManager(manager);
            ((OrderListHolder) holder).rvImg.setNestedScrollingEnabled(false);
            ((OrderListHolder) holder).rvImg.setHasFixedSize(true);
            ((OrderListHolder) holder).rvImg.setAdapter(new OrderListProduceImgAdapter(context, mList.get(position).getList()));

            ((OrderListHolder) holder).rootView.setOnClickListener(v -> {
                // Tapping anywhere on the card's root view opens the order detail screen with the
                // order id as a string.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", mList.get(position).getOrderId() + "");
                context.startActivity(intent);
            });
            // Visibility comes from the action status code, while the label comes from
            // getActionStatusText. The switch below can still hide the button when the label is
            // unrecognised.
            if (mList.get(position).getActionStatus() == null || "".equals(mList.get(position).getActionStatus())) {
                ((OrderListHolder) holder).buttonStatus.setVisibility(View.GONE);
                ((OrderListHolder) holder).buttonStatus.setText("");
            } else {
                ((OrderListHolder) holder).buttonStatus.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).buttonStatus.setText(mList.get(position).getActionStatusText());
            }

            // Styling and target are chosen by the label text, not a status code. A null label
            // is treated as an empty one. Unknown labels hide the button,
            // overriding the visibility set just above.
            switch (mList.get(position).getActionStatusText() == null ? "" : mList.get(position).getActionStatusText()) {
                case "去支付": /*0*/
                    ((OrderListHolder) holder).buttonStatus.setBackgroundResource(R.drawable.shape_order_pay_orange);
                    ((OrderListHolder) holder).buttonStatus.setTextColor(context.getResources().getColor(R.color.color_white));
                    ((OrderListHolder) holder).buttonStatus.setOnClickListener(v -> {
                                // The pay screen receives the order id and amount as strings, plus
                                // this card's list position as "index".
                                Intent intent = new Intent(context, PayChoiceNewActivity.class);
                                intent.putExtra("orderId", mList.get(position).getOrderId() + "");
                                intent.putExtra("orderAmount", mList.get(position).getOrderAmount() + "");
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                            }
                    );
                    break;
                case "评价有礼": /*1*/
                case "评价得积分": /*2*/
                    ((OrderListHolder) holder).buttonStatus.setBackgroundResource(R.drawable.shape_order_orange);
                    ((OrderListHolder) holder).buttonStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
                    ((OrderListHolder) holder).buttonStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, EvaluatedGoodsListActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrderId() + "");
                        context.startActivity(intent);
                    });
                    break;
                case "查看评价": /*3*/
                    ((OrderListHolder) holder).buttonStatus.setBackgroundResource(R.drawable.shape_order_gray);
                    ((OrderListHolder) holder).buttonStatus.setTextColor(context.getResources().getColor(R.color.base_tv_sub_color));
                    ((OrderListHolder) holder).buttonStatus.setOnClickListener(v -> {
                        // With two or more products the evaluated-goods list opens. With exactly
                        // one, EvaluateSucceedActivity opens with that item's code as "pp". A null
                        // or empty product list sends "pp" as an empty string.
                        Intent intent;
                        if (mList.get(position).getList() != null && mList.get(position).getList().size() > 1) {
                            intent = new Intent(context, EvaluatedGoodsListActivity.class);
                        } else {
                            intent = new Intent(context, EvaluateSucceedActivity.class);
                            if (mList.get(position).getList() != null && mList.get(position).getList().size() > 0)
                                intent.putExtra("pp", mList.get(position).getList().get(0).getItemCode() + "");
                            else
                                intent.putExtra("pp", "");
                        }
                        intent.putExtra("orderId", mList.get(position).getOrderId() + "");
                        context.startActivity(intent);
                    });
                    break;
                default:
                    ((OrderListHolder) holder).buttonStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list, to make room for the placeholder. Otherwise it
        // reports one row per order.
        return (mList == null || mList.size() == 0 ) ? 1 : mList.size();
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnOrderListListener {
        void OnOrderListItemClick();
    }

    //再次购买 接口
    public interface BuyAgainOrderListener {
        void OnBuyAgainOrderClick(String orderId);
    }

    public interface TuikuanOrderListener {
        void OnTuikuanOrderClick(String orderId);
    }

    /**
     * Takes the list as given. Passing null or an empty list switches the view to the single
     * placeholder row.
     */
    public void updata(ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}

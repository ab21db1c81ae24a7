/*
 * Lists purchased goods with image, name and price. When needEvaluate is true, each row also gets
 * an action button whose look and behaviour depend on the item's comment state. Items in state 0
 * get an orange button and a points label, and their button calls EvaluateOrderListener with the
 * item's gmrid and position. All other items get a gray button that opens EvaluateSucceedActivity
 * for that item. Row taps go separately, through the view tag, to an optional OnOrderItemClick.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.EvaluateSucceedActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.EvaluatedGoodsListBean;
import com.raltenia.xhlpw.interfaces.OnOrderItemClick;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

public class EvaluatedGoodsListAdapter extends RecyclerView.Adapter<EvaluatedGoodsListAdapter.EvaluatedGoodsListHolder> implements View.OnClickListener {
    /**
     * Receives the item's gmrid as a string together with its row position.
     */
    public interface EvaluateOrderListener {
        void evaluate(String gmrid, int position);
    }

    private Context context;
    private List<EvaluatedGoodsListBean.ItemsBean> mList;
    /**
     * A boxed Boolean that onBindViewHolder unboxes, so it must be non-null whenever rows are
     * bound.
     */
    private Boolean needEvaluate;
    private EvaluateOrderListener evaluateOrderListener;

    public EvaluatedGoodsListAdapter(Context context, List<EvaluatedGoodsListBean.ItemsBean> mList, Boolean needEvaluate, EvaluateOrderListener evaluateOrderListener) {
        this.context = context;
        this.mList = mList;
        this.needEvaluate = needEvaluate;
        this.evaluateOrderListener = evaluateOrderListener;
    }

    /**
     * The list is replaced only when the new one is non-empty. Otherwise a toast is shown and the
     * previous rows stay. The adapter refreshes in both cases, and pager is not read.
     */
    public void upData(List<EvaluatedGoodsListBean.ItemsBean> mList,int pager){
        LogUtil.e("listlist2",""+this.mList.size());
        if (mList.size()>0){
            this.mList = mList;
        }else{
            MyToastView.MakeMyToast(context, "没有数据了");
        }
        notifyDataSetChanged();
    }

    @Override
    public EvaluatedGoodsListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluated_goods_list, viewGroup, false);
        view.setOnClickListener(this);
        return new EvaluatedGoodsListHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluatedGoodsListHolder evaluateOrderListHolder, int i) {
        // onClick reads this tag back to report which row was tapped.
        evaluateOrderListHolder.itemView.setTag(i);
        if (context != null) {
            Glide.with(context)
                    .load(mList.get(i).getItemImageUrl())
                    .into(evaluateOrderListHolder.goodsImg);
        }
        evaluateOrderListHolder.goodsName.setText(mList.get(i).getCpmc());
        // The yen sign is joined to the raw getCpjg value with no formatting, so a value of 12.5
        // shows as "¥12.5".
        evaluateOrderListHolder.goodsPrice.setText("¥" + mList.get(i).getCpjg());
        // Every branch sets the visibility of both the button and the points label, so a recycled
        // holder never keeps the previous row's state.
        if (needEvaluate) {
            // Comment state 0 takes the evaluate branch; any other value takes the branch that
            // opens the existing review.
            if (mList.get(i).getCommentState() == 0) {
                evaluateOrderListHolder.buttonStatus.setVisibility(View.VISIBLE);
                evaluateOrderListHolder.buttonStatus.setText("评价得积分");
                evaluateOrderListHolder.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
                evaluateOrderListHolder.buttonStatus.setBackgroundResource(R.drawable.shape_order_orange);
                evaluateOrderListHolder.goodsJF.setVisibility(View.VISIBLE);
                // The points text is chosen by adapter position alone, not by item data: only the
                // row at position 0 gets the first label, and every later row gets the second.
                if (i == 0) {
                    evaluateOrderListHolder.goodsJF.setText("最高可得700积分");
                } else {
                    evaluateOrderListHolder.goodsJF.setText("评价可得100积分");
                }
                evaluateOrderListHolder.buttonStatus.setOnClickListener(e -> {
                    // Joining the gmrid with an empty string turns it into the string the callback
                    // expects.
                    evaluateOrderListener.evaluate("" + mList.get(i).getGmrid(), i);

                });
            } else {
                evaluateOrderListHolder.buttonStatus.setVisibility(View.VISIBLE);
                evaluateOrderListHolder.buttonStatus.setText("查看评价");
                evaluateOrderListHolder.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_tv_sub_color));
                evaluateOrderListHolder.buttonStatus.setBackgroundResource(R.drawable.shape_order_gray);
                evaluateOrderListHolder.goodsJF.setVisibility(View.GONE);
                evaluateOrderListHolder.buttonStatus.setOnClickListener(e -> {
                    // The extras "orderId" and "pp" carry the gmrid and the getCppp value, both as
                    // strings.
                    Intent login = new Intent(context, EvaluateSucceedActivity.class);
                    login.putExtra("orderId", "" + mList.get(i).getGmrid());
                    login.putExtra("pp", "" + mList.get(i).getCppp());
                    context.startActivity(login);
                });
            }

        } else {
            // Without needEvaluate, a row shows only its image, name and price.
            evaluateOrderListHolder.buttonStatus.setVisibility(View.GONE);
            evaluateOrderListHolder.goodsJF.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class EvaluatedGoodsListHolder extends BaseViewHolder {
        public ImageView goodsImg;
        public TextView goodsName;
        public TextView goodsPrice;
        public TextView goodsNum;
        public TextView buttonStatus;
        public TextView goodsJF;


        public EvaluatedGoodsListHolder(View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            buttonStatus = itemView.findViewById(R.id.button_status);
            goodsJF = itemView.findViewById(R.id.tv_jifen);
        }
    }

    private OnOrderItemClick onOrderItemClick = null;

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnOrderItemClick supplies a listener.
        if (onOrderItemClick != null) {
            onOrderItemClick.OnItemClick((int) v.getTag());
        }
    }
}

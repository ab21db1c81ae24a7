/*
 * Renders product rows: each bind loads the product image, fills name, recommendation text, price
 * and sale count, and toggles the same-day, new and hot badges. Taps go to OnGoodsListInListener
 * with the item code and a type string, and are also sent to analytics. Each row holds a nested
 * horizontal RecyclerView of labels that gets a fresh HomeLabelsAdapter on every bind. A marquee
 * of evaluations appears only for items that are not new.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeBean;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.UMengEvenUtils;
import com.raltenia.xhlpw.views.MyMarqueeView;
import com.raltenia.xhlpw.views.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeGoodsListInAdapter extends RecyclerView.Adapter<HomeGoodsListInAdapter.HomeGoodsListInHolder> implements View.OnClickListener
{
    private Context context;
    private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> beans;
    /**
     * Receives both kinds of tap and is called without a null check, so the constructor needs a
     * real listener.
     */
    private OnGoodsListInListener onGoodsListInListener;

    public HomeGoodsListInAdapter(Context context, ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> beans,
                                  OnGoodsListInListener onGoodsListInListener)
    {
        this.context = context;
        this.onGoodsListInListener = onGoodsListInListener;
        this.beans = beans;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list_in, parent, false);
        // The listener set on itemView in onBindViewHolder replaces this one.
        view.setOnClickListener(this);
        HomeGoodsListInHolder holder = new HomeGoodsListInHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position)
    {
        LogUtil.e("hualist复用","创建");
        holder.ivAddShopCar.setOnClickListener(v ->
        {

        });

        // override(600) makes Glide load the image at 600 by 600 pixels rather than at the view's
        // own size.
        GlideApp.with(context).load(beans.get(position).getItemPic()).override(600).into(holder.img);
        // A whole-row tap sends an empty type string to mark a plain product open. The analytics
        // map gets the 1-based position, so row 0 sends "1".
        holder.itemView.setOnClickListener(v ->
        {
            onGoodsListInListener.OnGoodsListInClick(beans.get(position).getItemCode(),"");
            MobclickAgent.onEvent(context, "umeng_click_home_product",
                    UMengEvenUtils.onEventMap(position + 1 + ""));
        });
        holder.tvGoodsName.setText(beans.get(position).getName());
        holder.tvGoodsDP.setText(beans.get(position).getHuaYiShiDianPin());
        holder.tvPrice.setText(beans.get(position).getPrice() + "");

        // Visibility is set in both branches because holders are reused, and a row must not keep
        // the badge state of the row it showed before.
        if (beans.get(position).isIsTodayArrive())
        {
            holder.tvTodaySend.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tvTodaySend.setVisibility(View.GONE);
        }

        // Replaces the empty listener set above. The cart icon reports the same item code with
        // type "shopcar" and records a click point.
        holder.ivAddShopCar.setOnClickListener(v ->
        {
            onGoodsListInListener.OnGoodsListInClick(beans.get(position).getItemCode(),"shopcar");
            BuryPointUtils.initClickPoint("FirstFragmentmAddCartIconClick");
        });

        //是否展示新品
        if ("true".equals(beans.get(position).getIsNewItem()))
        {
            holder.myMarqueeView.setVisibility(View.GONE);
            holder.llNewGoods.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.llNewGoods.setVisibility(View.GONE);
            // The marquee appears only for items with at least one evaluation; otherwise it is
            // hidden and its data is reset to null.
            if (beans.get(position).getEvaluations() != null && beans.get(position).getEvaluations().size() > 0)
            {
                holder.myMarqueeView.setVisibility(View.VISIBLE);
                holder.myMarqueeView.setData(beans.get(position).getEvaluations());
            }
            else
            {
                holder.myMarqueeView.setVisibility(View.GONE);
                holder.myMarqueeView.setData(null);
            }
        }

        // Places the sale count between fixed prefix and suffix text; for example, 12 gives
        // "已售12件".
        holder.tvSale.setText("已售" + beans.get(position).getSaleCount() + "件");
        //标签列表
        LinearLayoutManager layoutManagers = new LinearLayoutManager(context);
        layoutManagers.setOrientation(OrientationHelper.HORIZONTAL);
        holder.rvGoodsLabel.setLayoutManager(layoutManagers);
        holder.rvGoodsLabel.setNestedScrollingEnabled(false);
        holder.rvGoodsLabel.setHasFixedSize(true);
        if(beans.get(position).getTuiJianLabels()!=null&&beans.get(position).getTuiJianLabels().size()!=0)
        {
            holder.rvGoodsLabel.setVisibility(View.VISIBLE);
            // The product's hot flag is passed along with its labels.
            HomeLabelsAdapter homeLabelsAdapter = new HomeLabelsAdapter(context,beans.get(position).getTuiJianLabels(), beans.get(position).getIsHotItem());
            holder.rvGoodsLabel.setAdapter(homeLabelsAdapter);
        }
        else
        {
            // INVISIBLE, unlike GONE, keeps the strip's room in the layout for rows without
            // labels; the adapter is cleared as well.
            holder.rvGoodsLabel.setVisibility(View.INVISIBLE);
            holder.rvGoodsLabel.setAdapter(null);
        }


        //是否展示热销
        if ("true".equals(beans.get(position).getIsHotItem()))
        {
            holder.llRX.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.llRX.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows.
        if (beans != null && beans.size() != 0)
        {
            return beans.size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Callback for product taps: type is "" for a row tap and "shopcar" for the cart icon.
     */
    public interface OnGoodsListInListener
    {
        void OnGoodsListInClick(String itemCode,String type);
    }

    /**
     * Caches the row's child views once at creation, so binding does not search the view hierarchy
     * each time.
     */
    public class HomeGoodsListInHolder extends BaseViewHolder
    {

        private RoundImageView img;


        private TextView tvGoodsName, tvGoodsLabel, tvContent, tvGoodsDP, tvPrice, tvTodaySend, tvBuySoon, tvSale;
        private LinearLayout llNewGoods, llRX;
        private RelativeLayout rlDpAll;
        private RecyclerView rvGoodsLabel;
        private MyMarqueeView myMarqueeView;
        private ImageView ivAddShopCar;

        public HomeGoodsListInHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.iv_goods);

            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            rvGoodsLabel = itemView.findViewById(R.id.rv_goods_label);
            tvGoodsDP = itemView.findViewById(R.id.tv_goods_dp);
            tvTodaySend = itemView.findViewById(R.id.tv_today_send);
            rlDpAll = itemView.findViewById(R.id.rl_dp_all);
            tvBuySoon = itemView.findViewById(R.id.tv_buy_soon);
            myMarqueeView = itemView.findViewById(R.id.my_marquee);
            tvSale = itemView.findViewById(R.id.tv_sale);
            //热销
            llRX = itemView.findViewById(R.id.ll_rx);
            //新品
            llNewGoods = itemView.findViewById(R.id.ll_new);
            //加入购物车
            ivAddShopCar = itemView.findViewById(R.id.iv_add_shopcar);
        }
    }
}

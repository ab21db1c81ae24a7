/*
 * Shows a product list in a RecyclerView and falls back to a single placeholder row when the list
 * is null or empty. getItemCount and getItemViewType agree on that case, so onCreateViewHolder
 * inflates the empty layout and onBindViewHolder leaves it alone. Each product row loads its
 * picture, name, description, selling-point tag, price, optional sold count and an in-cart marker.
 * Tapping the cart area reports to the OnGoodsListListener and marks the item as in cart, while
 * tapping the row opens the product detail screen. upData swaps the list and the display type and
 * redraws everything.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.XGListBean;
import com.raltenia.xhlpw.interfaces.OnGoodsListInListener;
import com.raltenia.xhlpw.interfaces.OnGoodsListListener;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.RoundImageView;

import java.util.ArrayList;

public class GoodsListXGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener , OnGoodsListInListener {
    private Context context;
    private ArrayList<XGListBean.DatasBean.ItemListBean> mList;
    /**
     * Display mode; only the value "0" shows the sold-count text in each row.
     */
    private String type;
    /**
     * View type for the placeholder row; it differs from 0, the value super.getItemViewType
     * returns for product rows.
     */
    private static final int VIEW_TYPE_NULL = -1;
    private OnGoodsListListener onGoodsListListener;

    public GoodsListXGAdapter(Context context, ArrayList<XGListBean.DatasBean.ItemListBean> mList,String type,OnGoodsListListener onGoodsListListener) {
        this.context = context;
        this.onGoodsListListener = onGoodsListListener;
        this.mList = mList;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // VIEW_TYPE_NULL comes from getItemViewType only when the list is null or empty.
        if (i == VIEW_TYPE_NULL) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_null_order, viewGroup, false);
            return new NullDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_xg, viewGroup, false);
            return new GoodsListXGHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Placeholder holders fall through with nothing to bind.
        if (viewHolder instanceof GoodsListXGHolder) {
            GlideApp.with(context)
                    .load(mList.get(i).getItemPic())
                    .into(((GoodsListXGHolder) viewHolder).ivImg);
            ((GoodsListXGHolder) viewHolder).tvName.setText(mList.get(i).getName());
            ((GoodsListXGHolder) viewHolder).tvContent.setText(mList.get(i).getStuff());
            // Each branch below sets visibility both ways because holders are recycled and would
            // otherwise keep the previous row's state. A blank tag uses INVISIBLE, which keeps its
            // space, whereas the sold count uses GONE.
            if(!StringUtils.isBlank(mList.get(i).getSellingPoint())){
                ((GoodsListXGHolder) viewHolder).tvTag.setVisibility(View.VISIBLE);
                ((GoodsListXGHolder) viewHolder).tvTag.setText(mList.get(i).getSellingPoint()+"");
            }else{
                ((GoodsListXGHolder) viewHolder).tvTag.setVisibility(View.INVISIBLE);
                ((GoodsListXGHolder) viewHolder).tvTag.setText("");
            }
            ((GoodsListXGHolder) viewHolder).tvPrice.setText(mList.get(i).getPrice()+"");
            // For example, type "0" with a saleCount of 12 gives "已售12件".
            if("0".equals(type)){
                ((GoodsListXGHolder) viewHolder).tvSale.setVisibility(View.VISIBLE);
                ((GoodsListXGHolder) viewHolder).tvSale.setText("已售"+mList.get(i).getSaleCount()+"件");
            }else{
                ((GoodsListXGHolder) viewHolder).tvSale.setVisibility(View.GONE);
                ((GoodsListXGHolder) viewHolder).tvSale.setText("");
            }
            LogUtil.e("requestShopcarData",""+mList.get(i).isIsCartList());
            // The in-cart marker follows the item's flag, which the cart click below sets to true.
            if(mList.get(i).isIsCartList()){
                ((GoodsListXGHolder) viewHolder).tvJiaGou.setVisibility(View.VISIBLE);
            }else{
                ((GoodsListXGHolder) viewHolder).tvJiaGou.setVisibility(View.GONE);
            }
            ((GoodsListXGHolder) viewHolder).rlAddShopCar.setOnClickListener(v -> {
                // Passes the position captured at bind time, the item code, an empty type string
                // and the cart icon view to the listener. It then marks the item as in cart and
                // rebinds just that row so the in-cart marker appears.
                onGoodsListListener.onGoodsListClick(i,mList.get(i).getItemCode(),"",((GoodsListXGHolder) viewHolder).ivAddShopCar);
                mList.get(i).setIsCartList(true);
                notifyItemChanged(i);
                BuryPointUtils.initClickPoint("ClassifyAddCartBtnClick");
            });
            // Opens the detail screen and passes the item code under the extra key "itemCode".
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("itemCode", mList.get(i).getItemCode());
                context.startActivity(intent);
            });
        }

    }


    @Override
    public int getItemCount() {
        LogUtil.e("itemcount",(null != mList ? mList.size() : 0)+"");
        // Returns 1, not 0, for a null or empty list so the placeholder row is shown; otherwise
        // returns the list size.
        return (null != mList && mList.size() != 0) ? this.mList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with getItemCount: a null or empty list yields VIEW_TYPE_NULL for its
        // single row.
        return (null != mList && mList.size() > 0) ? super.getItemViewType(position) : VIEW_TYPE_NULL;
    }

    public class GoodsListXGHolder extends BaseViewHolder {
        private ImageView ivAddShopCar;
        private RelativeLayout rlAddShopCar;
        private RoundImageView ivImg;
        private TextView tvName;
        private TextView tvContent;
        private TextView tvTag;
        private TextView tvSale;
        private TextView tvPrice;
        private TextView tvJiaGou;

        public GoodsListXGHolder(@NonNull View itemView) {
            super(itemView);
            ivAddShopCar = itemView.findViewById(R.id.iv_add_shopcar);
            rlAddShopCar = itemView.findViewById(R.id.rl_add_shopcar);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvJiaGou = itemView.findViewById(R.id.tv_jiagou);
        }
    }

    //空页面Holder
    public class NullDataHolder extends BaseViewHolder {
        public NullDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



    @Override
    public void onClick(View view) {


    }

    @Override
    public void OnGoodsListInClick(int i, String itemCode, String type, ImageView imageView) {
        // Forwards a click from a nested list to the same outer listener unchanged.
        onGoodsListListener.onGoodsListClick(i,itemCode,type,imageView);
    }

    /**
     * Replaces the list reference and the type and redraws all rows, including a switch to or from
     * the placeholder.
     */
    public void upData(ArrayList<XGListBean.DatasBean.ItemListBean> mList,String type){
        this.mList=mList;
        this.type=type;
        notifyDataSetChanged();
    }
}

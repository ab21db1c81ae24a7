/*
 * Lists order items with their chocolate brand text, showing the item name and the current
 * content, or a grey placeholder when none is set. Tapping a row's brand area opens
 * CakeCardActivity with the item code, the order id given at construction and a fixed payType of
 * "stayPay", so the editing happens on that screen. The list is fixed at construction and there is
 * no update method.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.CakeCardActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ChangeOrderBean;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

public class ChocolateBrandListAdapter extends RecyclerView.Adapter<ChocolateBrandListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ChangeOrderBean.DatasBean.OrderChocolateBean> mList;
    private String orderId;

    public ChocolateBrandListAdapter(Context context, List<ChangeOrderBean.DatasBean.OrderChocolateBean> mList,String orderId) {
        this.context = context;
        this.mList = mList;
        this.orderId = orderId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chocolate_brand, parent, false);
        // The adapter is only a placeholder listener; taps that do something come from the llBrand
        // listener set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.tvName.setText(mList.get(i).getItemName());
        // Blank content gets the muted colour and the fixed placeholder "选填"; any other content is
        // shown in dark text. Both lines test the same blank check, so the colour and the text
        // always agree.
        if (StringUtils.isBlank(mList.get(i).getChocolateBrandContent())) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.color_71797f));

        } else {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.color_232628));
        }

        holder.tvContent.setText(StringUtils.isBlank(mList.get(i).getChocolateBrandContent())?"选填":mList.get(i).getChocolateBrandContent());

        holder.llBrand.setOnClickListener(v->{
            // The activity is started from the adapter's context, so that context must be an
            // Activity; otherwise starting it would need FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(context, CakeCardActivity.class);
            intent.putExtra("itemCode", mList.get(i).getItemCode());
            intent.putExtra("orderId", orderId);
            intent.putExtra("payType","stayPay");
            context.startActivity(intent);
        });


    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {

        private TextView tvName, tvContent;
        private LinearLayout llBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvContent=itemView.findViewById(R.id.tv_content);
            llBrand=itemView.findViewById(R.id.ll_brand);
        }
    }
}

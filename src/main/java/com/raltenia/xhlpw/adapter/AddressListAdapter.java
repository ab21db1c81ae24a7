/*
 * Renders consignee addresses in a RecyclerView, one item_address_list row per entry, showing the
 * name, the phone with spaces stripped, a composed address line and a tag for entries whose add
 * code is 1. The list is supplied at construction and replaced whole through upData, which
 * triggers a full rebind. Tapping the edit icon sends the position and address id to the
 * AddressEditListener. Tapping anywhere else on the row sends only the position to the
 * BaseItemClickListener. When the trade flag is set, the first row also carries a check mark.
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
import com.raltenia.xhlpw.bean.AddressListBean;
import com.raltenia.xhlpw.interfaces.AddressEditListener;
import com.raltenia.xhlpw.interfaces.BaseItemClickListener;
import com.raltenia.xhlpw.utils.ZxCityUtils;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<AddressListBean.DatasBean.ConsigneeAddressBean> mList;
    private AddressEditListener addressEditListener;
    private BaseItemClickListener baseItemClickListener;
    /**
     * Boxed flag read on every bind; when true, row 0 shows the check icon and every other row
     * hides it.
     */
    private Boolean IsTrade;

    public AddressListAdapter(Context context, List<AddressListBean.DatasBean.ConsigneeAddressBean> mList, AddressEditListener addressEditListener, BaseItemClickListener baseItemClickListener, Boolean IsTrade) {
        this.context = context;
        this.mList = mList;
        this.addressEditListener = addressEditListener;
        this.baseItemClickListener = baseItemClickListener;
        this.IsTrade = IsTrade;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every row; passing null
     * makes getItemCount report zero.
     */
    public void upData(List<AddressListBean.DatasBean.ConsigneeAddressBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Spaces are removed only for display, so "138 0000 0000" is shown as "13800000000".
        holder.tvPhone.setText(mList.get(position).getToMobile().replace(" ", ""));
        // The address is built by joining fields with no separator, chosen by the state in this
        // order: when ZxCityUtils.isZxCity accepts it the city is left out, when isGATCity accepts
        // it city and area are left out, and otherwise state, city, area and street are all
        // joined.
        if (ZxCityUtils.isZxCity(mList.get(position).getToState())) {
            holder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToArea() + mList.get(position).getToAddress());
        } else if (ZxCityUtils.isGATCity(mList.get(position).getToState())) {
            holder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToAddress());
        } else {
            holder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToCity() + mList.get(position).getToArea() + mList.get(position).getToAddress());
        }

        holder.tvName.setText(mList.get(position).getToName());
        // Only addCode 1 shows the tag. The else branch is needed because a recycled holder keeps
        // the visibility from its previous row.
        if (mList.get(position).getAddCode() == 1) {
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        holder.ivAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address id is turned into a String by concatenation and passed with the
                // position captured when this row was bound.
                addressEditListener.onAddressEditLister(position, mList.get(position).getAddId() + "");

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseItemClickListener.onItemClick(position);
            }
        });
        // Every branch sets the visibility explicitly, so a holder that showed the check at row 0
        // loses it when reused for another row.
        if (IsTrade) {
            if (position == 0) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * The item id equals the adapter position, so ids follow positions rather than particular
     * addresses.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvName, tvAddress, tvPhone, tvTag;
        ImageView ivAddressEdit, ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTag = itemView.findViewById(R.id.tv_tag);
            ivAddressEdit = itemView.findViewById(R.id.iv_address_edit);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }


}

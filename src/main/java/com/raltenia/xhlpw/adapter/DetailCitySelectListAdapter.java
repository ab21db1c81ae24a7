/*
 * Lists saved addresses for an address dialog, one item_detail_city_select_list row per
 * ItemUserAddressBean. Each row shows a check icon taken from the bean's selected flag and an
 * address line whose parts depend on the kind of province. Tapping the row's address area sends
 * its position, region parts and id to an AddressDetailDialog.OnAreaSelectListener. upData
 * replaces the list and redraws.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ItemUserAddressBean;
import com.raltenia.xhlpw.dialog.AddressDetailDialog;
import com.raltenia.xhlpw.utils.ZxCityUtils;

import java.util.List;

public class DetailCitySelectListAdapter extends RecyclerView.Adapter<DetailCitySelectListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * May be null; getItemCount treats null and empty alike as zero rows, so no row is bound from
     * such a list.
     */
    private List<ItemUserAddressBean> mList;
    private AddressDetailDialog.OnAreaSelectListener onAreaSelectListener;


    public DetailCitySelectListAdapter(Context context, List<ItemUserAddressBean> list, AddressDetailDialog.OnAreaSelectListener onAreaSelectListener) {
        this.context = context;
        this.mList = list;
        this.onAreaSelectListener = onAreaSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_city_select_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The selected state is read from the bean on every bind; this adapter never changes it.
        holder.ivCheck.setImageResource(mList.get(position).isIsSelect() ? R.drawable.icon_detail_city_checked : R.drawable.icon_detail_city_uncheck);

        //直辖市 和 港澳台地址
        if (ZxCityUtils.isZxCity(mList.get(position).getProvince())) {
            // Provinces accepted by isZxCity skip the city part, those accepted by isGATCity keep
            // only province and street address, and all others join province, city, area and
            // address with no separator.
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getArea() + mList.get(position).getAddress());
        } else if (ZxCityUtils.isGATCity(mList.get(position).getProvince())) {
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getAddress());
        } else {
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getCity() + mList.get(position).getArea() + mList.get(position).getAddress());
        }

        holder.llAddress.setOnClickListener(view -> {
            // The array order is province, city, area, area code. The id is appended to an empty
            // string, so an id of 12 reaches the listener as "12".
            String[] str = new String[]{mList.get(position).getProvince(), mList.get(position).getCity(), mList.get(position).getArea(), mList.get(position).getAreaCode()};
            onAreaSelectListener.onAreaSelectClick(position, str, mList.get(position).getAddId() + "");
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so unlike the coupon lists there is no empty-state
        // row.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void upData(List<ItemUserAddressBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the check icon, the address text and the tappable address container.
     */
    public class ViewHolder extends BaseViewHolder {

        private ImageView ivCheck;
        private TextView tvAddress;
        private LinearLayout llAddress;

        public ViewHolder(View view) {
            super(view);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
        }
    }
}

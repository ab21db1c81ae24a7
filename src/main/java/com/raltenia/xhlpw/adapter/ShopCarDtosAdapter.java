/*
 * Flattens the promotion groups into a single row list. rows holds either a group, which becomes a
 * header, or a cart line, and groups holds at the same index the group that row belongs to. The
 * view type comes from the class of the row object. Line controls never change the data here: they
 * post a ShopCarEvent on the default EventBus, and the rows are redrawn only when upData receives
 * fresh groups.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ShopCarEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean;
import com.raltenia.xhlpw.bean.ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean;
import com.raltenia.xhlpw.dialog.DeleteShopCarDialog;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart lines grouped by promotion: a labelled group gets a header row, then its lines. Every line
 * change (choose, quantity, delete) is posted as a ShopCarEvent for the cart screen to send.
 */
public class ShopCarDtosAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_LINE = 1;
    private Context context;
    /**
     * Mixed PcDtosBean headers and CartListBean lines in display order; getItemViewType and
     * onBindViewHolder tell them apart with instanceof.
     */
    private List<Object> rows = new ArrayList<>();
    /**
     * Parallel to rows: groups.get(i) is the group of rows.get(i), which lets a line find its
     * promotion id by position.
     */
    private List<PcDtosBean> groups = new ArrayList<>();

    public ShopCarDtosAdapter(Context context, List<PcDtosBean> pcDtos) {
        this.context = context;
        setRows(pcDtos);
    }

    public void upData(List<PcDtosBean> pcDtos) {
        setRows(pcDtos);
        notifyDataSetChanged();
    }

    private void setRows(List<PcDtosBean> pcDtos) {
        // Both lists are cleared together and filled in step, so they always have the same length.
        rows.clear();
        groups.clear();
        // pcDtos and each group's cart list are iterated directly, so neither may be null.
        for (PcDtosBean group : pcDtos) {
            // A group with a blank label gets no header row. For example, groups A (labelled, 2
            // lines) and B (blank label, 1 line) give rows A, a1, a2, b1.
            if (!StringUtils.isBlank(group.getLabel())) {
                rows.add(group);
                groups.add(group);
            }
            for (CartListBean line : group.getCartList()) {
                rows.add(line);
                groups.add(group);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof PcDtosBean ? TYPE_TITLE : TYPE_LINE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar_dtos_title, parent, false));
        }
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar_dtos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            PcDtosBean group = (PcDtosBean) rows.get(position);
            ((TitleHolder) holder).tvLabel.setText(group.getLabel());
            ((TitleHolder) holder).tvHints.setText(group.getHints());
            return;
        }
        LineHolder h = (LineHolder) holder;
        CartListBean line = (CartListBean) rows.get(position);
        // Taken from the parallel groups list at the same position and turned into text for the
        // event.
        String promotionId = groups.get(position).getPromotionId() + "";
        String code = line.getProductCode();
        // The minimum is at least 1 even when the server sends 0 or less: minBuyNum 0 gives 1, and
        // 3 gives 3.
        int min = Math.max(1, line.getMinBuyNum());
        GlideApp.with(context).load(line.getItemPic()).into(h.ivGoods);
        h.tvName.setText(line.getProductName());
        h.tvSku.setText(line.getSkuName());
        h.tvPrice.setText("¥" + line.getPrice());
        h.tvNum.setText(line.getCpsl() + "");
        h.ivCheck.setImageResource(line.getIsChooseBuy() == 1 ? R.drawable.check_blue : R.drawable.check_gray);
        // Posts the opposite of the current choice: a chosen line (1) sends 0, any other value
        // sends 1, always with quantity 1.
        h.ivCheck.setOnClickListener(v -> post(code, "choose", "1", promotionId, line.getIsChooseBuy() == 1 ? "0" : "1"));
        h.tvReduce.setOnClickListener(v -> {
            // At the minimum the decrease is refused with a toast. For example, cpsl 3 with min 3
            // shows the toast, while cpsl 4 posts update with 3.
            if (line.getCpsl() <= min) {
                MyToastView.MakeMyToast(context, 1, "该商品最少购买" + min + "件");
            } else {
                // The quantity is sent as the new total, not as a change.
                post(code, "update", line.getCpsl() - 1 + "", promotionId, "");
            }
        });
        // No upper limit is checked here; cpsl 2 posts update with 3.
        h.tvAdd.setOnClickListener(v -> post(code, "update", line.getCpsl() + 1 + "", promotionId, ""));
        // The delete event is posted only from the dialog's callback, with quantity 1.
        h.tvDelete.setOnClickListener(v -> new DeleteShopCarDialog(context, position,
                p -> post(code, "delete", "1", promotionId, "")).show());
        h.ivGoods.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", code);
            context.startActivity(intent);
        });
    }

    /**
     * Wraps the arguments in a ShopCarEvent with an empty fifth field and posts it on the default
     * EventBus; nothing is sent over the network here.
     */
    private void post(String itemCode, String operationStatus, String quantity, String promotionId, String selectOrNo) {
        EventBus.getDefault().post(new ShopCarEvent(itemCode, operationStatus, quantity, promotionId, "", selectOrNo));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class TitleHolder extends BaseViewHolder {
        private TextView tvLabel, tvHints;

        public TitleHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
            tvHints = itemView.findViewById(R.id.tv_hints);
        }
    }

    public class LineHolder extends BaseViewHolder {
        private ImageView ivCheck, ivGoods;
        private TextView tvName, tvSku, tvPrice, tvReduce, tvNum, tvAdd, tvDelete;

        public LineHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSku = itemView.findViewById(R.id.tv_sku);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvReduce = itemView.findViewById(R.id.tv_reduce);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}

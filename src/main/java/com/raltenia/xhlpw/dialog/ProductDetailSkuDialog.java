/*
 * Bottom sheet that lists a product's SKUs as tappable text chips. onCreate pins the window to the
 * bottom at full width, preselects a SKU, adds one TextView per SKU to llSku, then calls select to
 * style the chosen chip and show its price, name and image. The field selected is shared by the
 * chips, select and the confirm button. Confirming with nothing chosen shows a toast and keeps the
 * sheet open.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.ProductDetailDTBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

/**
 * Bottom sheet to pick one SKU of a product. Confirming hands the chosen SKU's item code and the
 * priceStatus given at construction ("" add to cart, "soonBuy" buy now) to the listener.
 */
public class ProductDetailSkuDialog extends Dialog {

    private Context context;
    private String itemCode;
    private List<ProductDetailDTBean.DatasBean.ItemSKUsBean> skus;
    private OnAddShopCarListener onAddShopCarListener;
    private String priceStatus;
    /**
     * Index into skus of the chosen SKU; -1 means none, and it stays -1 when every candidate for
     * preselection is sold out.
     */
    private int selected = -1;
    private LinearLayout llSku;
    private ImageView ivGoods;
    private TextView tvPrice, tvSku;

    public ProductDetailSkuDialog(Context context, String itemCode, List<ProductDetailDTBean.DatasBean.ItemSKUsBean> skus,
                                  OnAddShopCarListener onAddShopCarListener, String priceStatus) {
        super(context, R.style.Theme_dialog_bottom);
        this.context = context;
        this.itemCode = itemCode;
        this.skus = skus;
        this.onAddShopCarListener = onAddShopCarListener;
        this.priceStatus = priceStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_sku);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        llSku = findViewById(R.id.ll_sku);
        ivGoods = findViewById(R.id.iv_goods);
        tvPrice = findViewById(R.id.tv_price);
        tvSku = findViewById(R.id.tv_sku);
        TextView tvSure = findViewById(R.id.tv_sure);
        // The label depends only on priceStatus: "soonBuy" reads as buy now, and any other value
        // reads as confirm.
        tvSure.setText("soonBuy".equals(priceStatus) ? "立即购买" : "确定");
        tvSure.setOnClickListener(v -> {
            if (selected < 0) {
                MyToastView.MakeMyToast(context, 1, "请选择规格");
                return;
            }
            // The dialog dismisses before the listener runs, so the listener sees a closed sheet.
            dismiss();
            onAddShopCarListener.OnAddShopCarClick(skus.get(selected).getOptionItemCode(), priceStatus);
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        // The SKU marked selected by the server comes first, then the one matching the shown item.
        for (int i = 0; i < skus.size(); i++) {
            // The loop runs to the end, so the last non-sold-out SKU flagged selected wins, and an
            // item-code match counts only while nothing is chosen yet. Example: for [A matching
            // itemCode, B flagged selected], selected becomes 0 at A and then 1 at B. Sold-out
            // SKUs are never chosen here.
            if (!skus.get(i).isSaleOut() && (skus.get(i).isSelected() || (selected < 0 && skus.get(i).getOptionItemCode().equals(itemCode)))) {
                selected = i;
            }
        }
        // Chips are added in the same order as skus, so child i of llSku maps to skus.get(i),
        // which select relies on.
        for (int i = 0; i < skus.size(); i++) {
            int index = i;
            TextView tv = new TextView(context);
            tv.setPadding(24, 16, 24, 16);
            tv.setText(skus.get(i).getOptionName() + (skus.get(i).isSaleOut() ? "（已售罄）" : ""));
            // A disabled chip does not perform clicks, so a sold-out SKU cannot reach select
            // through a tap.
            tv.setEnabled(!skus.get(i).isSaleOut());
            tv.setOnClickListener(v -> select(index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 12;
            llSku.addView(tv, params);
        }
        // This runs even with -1 so that every chip gets the unselected style; the price, name and
        // image views then keep their layout content.
        select(selected);
    }

    /**
     * Restyles every chip and highlights only the one at index. The header is filled from that SKU
     * when index is 0 or more, and a negative index leaves the header unchanged.
     */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < llSku.getChildCount(); i++) {
            TextView tv = (TextView) llSku.getChildAt(i);
            tv.setBackgroundResource(i == index ? R.drawable.shape_orange_radius_50 : R.drawable.shape_gray_50);
            tv.setTextColor(context.getResources().getColor(i == index ? R.color.color_white : R.color.color_232628));
        }
        if (index >= 0) {
            ProductDetailDTBean.DatasBean.ItemSKUsBean sku = skus.get(index);
            tvPrice.setText("¥" + sku.getOptionPrice());
            tvSku.setText("已选：" + sku.getOptionName());
            GlideApp.with(context).load(sku.getOptionImage()).into(ivGoods);
        }
    }

    public interface OnAddShopCarListener {
        void OnAddShopCarClick(String itemcode, String pricestatus);
    }
}

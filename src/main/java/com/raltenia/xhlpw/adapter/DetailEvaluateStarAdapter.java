/*
 * Repeats the item_detail_evaluate_star layout num times, so num 4 gives four identical rows.
 * Binding sets nothing, so each row shows the layout as inflated. The count is fixed when the
 * adapter is built, since no method changes num.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;

public class DetailEvaluateStarAdapter extends RecyclerView.Adapter<DetailEvaluateStarAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    private int num;

    public DetailEvaluateStarAdapter(Context context, int num) {
        this.context = context;
        this.num = num;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_evaluate_star, parent, false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is exactly the num passed to the constructor, with no bounds check.
        return num;
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {

    }

    @Override
    public void onClick(View view) {

    }

    public class ProductDetailHolder extends BaseViewHolder {

        public ProductDetailHolder(View view) {
            super(view);
        }
    }
}

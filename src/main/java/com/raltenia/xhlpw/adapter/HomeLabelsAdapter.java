/*
 * Shows a list of text labels, inflating one item_home_labels row per string.
 * HomeGoodsListInAdapter creates a fresh instance for each product row, passing that product's
 * label list and hot flag.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeLabelsAdapter extends RecyclerView.Adapter<HomeLabelsAdapter.ViewHolder> implements View.OnClickListener
{

    private Context context;
    private ArrayList<String> mList;
    private String isHot;

    public HomeLabelsAdapter(Context context, ArrayList<String> mList, String isHot)
    {
        this.isHot = isHot;
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_labels, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.tvLabel.setText(mList.get(position));
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows, so no label is bound at all.
        if (mList != null&&mList.size()>0)
        {
            return mList.size();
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

    @Override
    public long getItemId(int position)
    {
        // The item id equals the position, so an id tells where a label sits, not which label it
        // is.
        return position;
    }

    /**
     * Holds the label text view and its container, looked up once for each created row.
     */
    public class ViewHolder extends BaseViewHolder
    {
        LinearLayout llLabel;
        TextView tvLabel;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
            llLabel = itemView.findViewById(R.id.ll_label);
        }
    }
}

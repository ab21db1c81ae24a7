/*
 * Shows a list of preset text snippets and passes the tapped snippet's text to the
 * OnItemClickListener given at construction. upData swaps the list and refreshes all rows, and a
 * null list yields no rows.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;

import java.util.List;

public class QuickMessageAdapter extends RecyclerView.Adapter<QuickMessageAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<String> mList;
    private OnItemClickListener baseItemClickListener;

    public QuickMessageAdapter(Context context, List<String> mList,OnItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener=baseItemClickListener;
    }
    public void upData(List<String> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }
    @Override
    public QuickMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_quick_message,parent,false);
        return new QuickMessageAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder (QuickMessageAdapter.ViewHolder holder, int position){
        holder.tvContent.setText(mList.get(position));
        // The listener sits on the text view rather than the whole row, so only taps on the text
        // fire it; the listener passed in must be non-null.
        holder.tvContent.setOnClickListener((view) -> {
            // Passes the string itself, not its position, so the receiver needs no access to the
            // list.
            baseItemClickListener.OnItemClick(mList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        if(mList!=null){
            return mList.size();
        }else{
            return 0;
        }
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
    public interface OnItemClickListener{
        void OnItemClick(String item);
    }
}

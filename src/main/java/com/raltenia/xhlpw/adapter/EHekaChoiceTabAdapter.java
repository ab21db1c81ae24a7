/*
 * Shows a row of picture thumbnails from a list of picture beans, one rounded image per item, with
 * a background overlay visible only on items whose select flag is set. Taps on an image pass its
 * position to the listener given in the constructor. The adapter itself never changes the select
 * flags, so a change in the highlight has to come from the list's owner, followed by a notify
 * call.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.EHekaChoiceBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.RoundImageView;

import java.util.List;

public class EHekaChoiceTabAdapter extends RecyclerView.Adapter<EHekaChoiceTabAdapter.EHekaChoiceTabHolder> {

    private Context context;
    /**
     * The list is kept by reference, so the caller's later edits to it appear after a notify call.
     */
    private List<EHekaChoiceBean.DatasBean.ECardPicBean> mList;

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    private OnItemClickListener onItemClickListener = null;

    public EHekaChoiceTabAdapter(Context context, List<EHekaChoiceBean.DatasBean.ECardPicBean> mList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they carry no identity when items move.
        return position;
    }

    @Override
    public EHekaChoiceTabHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_e_heak_choice_tab, viewGroup, false);
        return new EHekaChoiceTabHolder(view);
    }

    @Override
    public void onBindViewHolder(EHekaChoiceTabHolder eHekaChoiceTabHolder, int i) {
        // The thumbnail loads through the app's generated Glide API. The click listener is
        // attached again on every bind, so a recycled holder reports the position it is now
        // showing.
        GlideApp.with(context).load(mList.get(i).getThumbnail()).into(eHekaChoiceTabHolder.img);
        eHekaChoiceTabHolder.img.setOnClickListener(e -> {
            onItemClickListener.OnItemClick(i);
        });
        // Both branches set the overlay visibility because holders are recycled. Without the else
        // branch, an unselected row could keep the overlay of the row it showed before.
        if (mList.get(i).isIsSelect()){
            eHekaChoiceTabHolder.iv_bg.setVisibility(View.VISIBLE);
        }else{
            eHekaChoiceTabHolder.iv_bg.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class EHekaChoiceTabHolder extends BaseViewHolder {
        public RoundImageView img;
        private ImageView iv_bg;

        public EHekaChoiceTabHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            iv_bg = itemView.findViewById(R.id.iv_bg);

        }
    }


}

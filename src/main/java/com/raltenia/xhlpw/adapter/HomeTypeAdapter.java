/*
 * Shows category tiles, each with a label and an image, and decides on tap where to go. A tile
 * with an H5 link opens BaseWebActivity on that link. Otherwise the code calls
 * MainActivity.toBottomView(1) and posts a sticky XGTypeEvent carrying the tile's type code, which
 * a subscriber can pick up even if it registers after the post. upData replaces the list and
 * redraws all tiles.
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
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.bean.XGTypeEvent;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.ViewHolder> implements View.OnClickListener
{
    private Context context;
    private List<HomeBeanV1.DatasBean.ThemeCategoryBean> mList;

    public HomeTypeAdapter(Context context, List<HomeBeanV1.DatasBean.ThemeCategoryBean> mList)
    {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged to rebind every tile; a null list
     * simply shows nothing.
     */
    public void upData(List<HomeBeanV1.DatasBean.ThemeCategoryBean> mList)
    {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.tvTitle.setText(mList.get(position).getLabelName());
        GlideApp.with(context).load(mList.get(position).getImageUrl()).into(holder.img);
        holder.itemView.setOnClickListener(v ->
        {
            // Blankness is judged by StringUtils.isBlank, and a non-blank link takes priority over
            // the type code.
            if(!StringUtils.isBlank(mList.get(position).getH5Url())){
                Intent i = new Intent(context, BaseWebActivity.class);
                // The link is passed under the extra key "url"; whatever reads this Intent has to
                // use the same key to find it.
                i.putExtra("url", mList.get(position).getH5Url());
                context.startActivity(i);
            }
            else {
                MainActivity.toBottomView(1);
                // postSticky keeps the last event of this type in EventBus, so a subscriber
                // registered after the view switch still receives it. "flower" is fixed for every
                // tile.
                EventBus.getDefault().postSticky(new XGTypeEvent("flower", mList.get(position).getTypeCode()));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        if (mList != null)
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
        // The id equals the position, so ids follow list order rather than tile content.
        return position;
    }

    public class ViewHolder extends BaseViewHolder
    {
        private TextView tvTitle;
        private ImageView img;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}

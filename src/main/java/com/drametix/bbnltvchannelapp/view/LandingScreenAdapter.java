/*
 * Binds a list of language entries from a channel category response to RecyclerView rows. Each row
 * shows the entry's title and a logo image that Glide loads from the entry's mobile logo address.
 * Rows are inflated from one item layout. A tap on a row passes the row's adapter position to
 * whichever OnItemStateListener was set last.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.remote.ChannelCategoryResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class LandingScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages;
    public OnItemStateListener mListener;

    LandingScreenAdapter(Context mContext, List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages) {
        this.mContext = mContext;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        // A null list makes the size call throw; catching that here reports zero rows instead of
        // crashing the RecyclerView.
        try {
            return languages.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder)holder;
        ChannelCategoryResponse.BodyBean.LanguagesBean languagesBean = languages.get(position);
        recyclerViewHolder.tipText.setText(languagesBean.getLangtitle());
        Glide.with(mContext).load(languagesBean.getLanglogomob()).into(recyclerViewHolder.itemImage);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the item layout's root layout_ attributes are not applied
        // against the RecyclerView.
        return new RecyclerViewHolder(View.inflate(mContext, R.layout.item_recyclerview_auto, null));
    }


    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tipText;
        LinearLayout mainLayout;
        ImageView itemImage;

        RecyclerViewHolder(View itemView)
        {
            super(itemView);
            tipText = itemView.findViewById(R.id.tv_item_tip);
            mainLayout = itemView.findViewById(R.id.fl_main_layout);
            itemImage = itemView.findViewById(R.id.iv_item);
            // The holder itself handles clicks on the whole row and forwards them to the adapter's
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while a row is being removed, and that value is passed
            // on unchanged.
            if(mListener!=null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemStateListener {
        void onItemClick(View view, int position);

    }
}

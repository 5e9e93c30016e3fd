/*
 * Supplies a RecyclerView with channel rows, each showing a title, number and logo, and reports
 * the channel of a tapped row to a listener. The constructor keeps the list by reference. The
 * listener is a static field set through setOnItemStateListener and shared by every adapter
 * instance. Each holder installs its own click handler, and onBindViewHolder then replaces it with
 * one that calls the listener without a null check, so the listener must be set before any bound
 * row is tapped.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlayerScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    List<ChannelListResponse.BodyBean.ChannelsBean> channels;
    /**
     * Static, so setting it from one screen replaces it for all adapters, and it outlives any
     * single adapter.
     */
    public static OnItemStateListener mListener;



    PlayerScreenAdapter(Context context, List<ChannelListResponse.BodyBean.ChannelsBean> channelsBeans){

        this.channels=channelsBeans;
        mContext=context;



    }

    public static void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }



    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch turns that into zero rows.
        try {
            return channels.size();
        }catch (Exception e){
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates RecyclerViewHolder.
        RecyclerViewHolder mHolder=(RecyclerViewHolder) holder;
        ChannelListResponse.BodyBean.ChannelsBean channel=channels.get(position);
        mHolder.channelNameView.setText(channel.getChtitle());
        mHolder.channelNumberView.setText(channel.getChno());
        // Glide loads the logo asynchronously into the recycled ImageView, and binding that view
        // again replaces any earlier load for it.
        Glide.with(mContext).load(channel.getChlogo()).into(mHolder.logoView);


        // This replaces the listener that the holder installed in its constructor, so a tap on a
        // bound row calls mListener directly with the channel captured here, skipping the holder's
        // null check and notifyDataSetChanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, channel);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item layout's root are not
        // applied against the RecyclerView.
        return new RecyclerViewHolder(View.inflate(mContext, R.layout.player_listitem,null));
    }


    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


         TextView channelNameView;
         TextView channelNumberView;
         ImageView logoView;

        RecyclerViewHolder(View view){
            super(view);

            channelNameView = view.findViewById(R.id.channel_name);
            channelNumberView = view.findViewById(R.id.channel_number);
         logoView = view.findViewById(R.id.iv_item);
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // Looks up the channel by the holder's current adapter position rather than a captured
            // one, then redraws every row through notifyDataSetChanged.
            if (mListener != null) {
                mListener.onItemClick(view, channels.get(getAdapterPosition()));
                notifyDataSetChanged();
            }

        }
    }

    public interface OnItemStateListener {
        void onItemClick(View view, ChannelListResponse.BodyBean.ChannelsBean channel);
    }

}

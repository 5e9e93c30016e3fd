/*
 * Shows one cell per channel record from the channel-list response, inflated from player_listitem,
 * with its title, number and a logo that Glide loads from the record's logo URL. The adapter keeps
 * the list the caller passes in, so the caller's later changes appear at the next bind. Each
 * cell's holder listens for its own clicks and hands the channel at the cell's current position to
 * the one OnItemStateListener set on the adapter. No click is reported until that listener is set.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;

import java.util.List;

/**
 * A grid cell per channel (logo, title, number); clicks go to this adapter's listener.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {

    private final Context mContext;
    /**
     * May be null, which getItemCount turns into an empty grid, so onBindViewHolder is never
     * reached with a null list.
     */
    private final List<ChannelListResponse.BodyBean.ChannelsBean> channels;
    /**
     * Null until setOnItemStateListener is called; clicks before that are dropped in onClick.
     */
    private OnItemStateListener mListener;

    public ChannelListAdapter(Context context, List<ChannelListResponse.BodyBean.ChannelsBean> channels) {
        this.mContext = context;
        this.channels = channels;
    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item layout's own outer layout parameters are not applied, so the
        // RecyclerView's layout manager gives the cell its default ones.
        return new ChannelViewHolder(View.inflate(mContext, R.layout.player_listitem, null));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        ChannelListResponse.BodyBean.ChannelsBean channel = channels.get(position);
        holder.channelNameView.setText(channel.getChtitle());
        holder.channelNumberView.setText(channel.getChno());
        // The load is asynchronous and tied to mContext; a recycled cell's new request replaces
        // the one still pending on that ImageView.
        Glide.with(mContext).load(channel.getChlogo()).into(holder.logoView);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView channelNameView;
        TextView channelNumberView;
        ImageView logoView;

        ChannelViewHolder(View view) {
            super(view);
            channelNameView = view.findViewById(R.id.channel_name);
            channelNumberView = view.findViewById(R.id.channel_number);
            logoView = view.findViewById(R.id.iv_item);
            // The listener is set once when the holder is made, not on every bind, so the channel
            // has to be looked up at click time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at the moment of the click, so a cell that has moved reports
            // its current channel; NO_POSITION, for a cell being removed or not yet laid out,
            // sends nothing.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemClick(view, channels.get(getAdapterPosition()));
            }
        }
    }

    public interface OnItemStateListener {
        void onItemClick(View view, ChannelListResponse.BodyBean.ChannelsBean channel);
    }
}

/*
 * On creation the fragment inflates expiry_list, binds its views and calls init, which sends the
 * channel request with code 1014 while the progress view spins. The answer lands in
 * requestFinished, which fills a three-column grid with ChannelListAdapter or shows the server's
 * message. requestFailed hides the spinner and shows the error as a toast. The back button leaves
 * by starting SettingsActivity and finishing the hosting activity.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;

/**
 * Subscribed-channels list: sends a channel request with grid "subs" and shows the answer's
 * channels.
 */
public class SubscribedListFragment extends Fragment implements Servermanager.ServerResponseHandler{
    ImageView backButton;
    TextView headerText;
    View progressView;
    SessionManager sessionManager;
    Servermanager serverManager;
    private RecyclerView recyclerView;

    /**
     * Must be called after progressView is bound in onCreateView. This fragment is the
     * Servermanager's handler.
     */
    private void init() {
        serverManager = new Servermanager(getContext(), this);
        sessionManager = new SessionManager(getContext());
            // The spinner is shown until the answer or a failure arrives.
            progressView.setVisibility(View.VISIBLE);
            ChannelListRequest channelListRequest = new ChannelListRequest();
            // Every user field of the request comes from the user stored in the session, read
            // through a separate GetUser call for each field.
            channelListRequest.setUserid(sessionManager.GetUser().getUserid());
            channelListRequest.setMobile(sessionManager.GetUser().getMobile());
            channelListRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
            channelListRequest.setMac_address(sessionManager.GetUser().getMac_address());
            channelListRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
            channelListRequest.setGrid("subs");
            channelListRequest.setBcid("");
            channelListRequest.setLangid("");
            channelListRequest.setSearch("");
            // 1014 comes back as requestCode, but requestFinished does not check it.
            serverManager.GET_CHANNEL_LIST(channelListRequest, 1014);

        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.expiry_list, container, false);
        backButton = v.findViewById(R.id.back_iv);
        headerText = v.findViewById(R.id.text_id);
        progressView=v.findViewById(R.id.playback_progress);
        recyclerView = v.findViewById(R.id.my_recycler_view);

        headerText.setText(R.string.subscribed_channels);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP brings up SettingsActivity and finishes the activities above it if it
                // is already in the task; the hosting activity is then finished as well.
                getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getActivity().finish();

            }
        });
        // Runs only after progressView and recyclerView are bound, since init shows the spinner
        // and the answer fills the recycler view.
        init();

        return v;
    }


    @Override
    public void requestFailed(String error, int requestCode) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestFinished(Object responseObject, int requestCode) {
        progressView.setVisibility(View.GONE);
        ChannelListResponse channelListResponse = (ChannelListResponse) responseObject;
        // Success needs both err_code 0 and a non-empty body; only the first body element's
        // channels are shown, so a body of two elements still yields one list. An error code or an
        // empty body shows err_msg instead.
        if (channelListResponse.getStatus().getErr_code() == 0 && !channelListResponse.getBody().isEmpty()) {
            // The layout manager is set again on each successful answer, with three columns per
            // row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(new ChannelListAdapter(getContext(), channelListResponse.getBody().get(0).getChannels()));
        } else {
            Toast.makeText(getContext(), channelListResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListRequest;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;

/**
 * Subscribed-channels list. It builds a channel request with grid "subs", and its response
 * callbacks are empty.
 */
public class SubscribedListFragment extends Fragment implements Servermanager.ServerResponseHandler{
    ImageView backButton;
    TextView headerText;
    View progressView;
    SessionManager sessionManager;
    Servermanager serverManager;
    private RecyclerView recyclerView;

    /**
     * Must be called after progressView is bound in onCreateView. The Servermanager here is
     * created without a handler.
     */
    private void init() {
        serverManager = new Servermanager(getContext());
        sessionManager = new SessionManager(getContext());
            // The spinner is shown, and the callbacks here never hide it.
            progressView.setVisibility(View.VISIBLE);
            ChannelListRequest channelListRequest = new ChannelListRequest();
            // GetUser() is read once per field, and each read must return a non-null user.
            channelListRequest.setUserid(sessionManager.GetUser().getUserid());
            channelListRequest.setMobile(sessionManager.GetUser().getMobile());
            channelListRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
            channelListRequest.setMac_address(sessionManager.GetUser().getMac_address());
            channelListRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
            channelListRequest.setGrid("subs");
            // Empty broadcaster, language and search values mean no filtering.
            channelListRequest.setBcid("");
            channelListRequest.setLangid("");
            channelListRequest.setSearch("");

        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.expiry_list, container, false);
        backButton = (ImageView) v.findViewById(R.id.back_iv);
        headerText = (TextView) v.findViewById(R.id.text_id);
        progressView=v.findViewById(R.id.playback_progress);
        recyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);

        headerText.setText(R.string.subscribed_channels);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP goes back to an existing SettingsActivity, and finishing the host
                // removes this screen.
                getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getActivity().finish();

            }
        });
        init();

        return v;
    }


    @Override
    public void requestFailed(String error, int requestCode) {

    }

    @Override
    public void requestFinished(Object responseObject, int requestCode) {

    }
}

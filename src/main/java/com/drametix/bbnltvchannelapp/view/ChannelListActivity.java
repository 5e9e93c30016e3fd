/*
 * Works through two requests: onCreate sends the channel list request for the chosen language id,
 * and a grid click sends the stream request for that channel. Both replies reach the same handler
 * methods, which tell them apart by GET_CHANNEL and GET_CHANNELSTREAM. The list reply fills the
 * adapter and is kept in channels. A click stores the picked channel, and a successful stream
 * reply copies both, with the stream reply, into AppManager before opening PlayerActivity and
 * finishing. Back always returns to the landing screen rather than the previous entry in the
 * stack.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ChannelCategoryResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.model.User;

import java.util.List;

/**
 * The channels of the category that the landing screen selected, in a grid. A click asks for the
 * channel's stream and opens the player.
 */
public class ChannelListActivity extends AppCompatActivity implements
        Servermanager.ServerResponseHandler, ChannelListAdapter.OnItemStateListener {
    /**
     * Request codes passed to Servermanager and compared in the callbacks; they need only differ
     * from each other within this activity.
     */
    public static final int GET_CHANNEL = 1012;
    public static final int GET_CHANNELSTREAM = 1013;
    TextView headerText;
    TextView errorText;
    ImageView backButton;
    ImageView searchIcon;
    View playbackProgress;
    RecyclerView channelRecyclerView;
    Servermanager serverManager;
    SessionManager sessionManager;
    /**
     * Set only from a successful list reply, which is also when the grid gets its adapter, so it
     * is filled before any click can send a stream request.
     */
    List<ChannelListResponse.BodyBean.ChannelsBean> channels;
    /**
     * Remembered at click time because the stream reply carries no reference to the channel; a
     * second click before the reply replaces it, so the last click wins.
     */
    ChannelListResponse.BodyBean.ChannelsBean clickedChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        headerText = findViewById(R.id.text_id);
        errorText = findViewById(R.id.error_txt);
        backButton = findViewById(R.id.back_iv);
        searchIcon = findViewById(R.id.search_iv);
        playbackProgress = findViewById(R.id.playback_progress);
        channelRecyclerView = findViewById(R.id.tv_recycler_view);
        channelRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // This activity implements the handler interface, so the one-argument constructor binds
        // it.
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);

        ChannelCategoryResponse.BodyBean.LanguagesBean category = AppManager.getSelectedCategory();
        // A "category" extra takes precedence over the selected category's langid; with neither,
        // an empty langid is sent.
        String langid = getIntent().getStringExtra("category");
        if (langid == null && category != null)
            langid = category.getLangid();
        headerText.setText(category != null ? category.getLangtitle() : "Channels");

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChannelListActivity.this, SearchActivity.class);
                intent.putExtra("onpress", "channellist");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        User user = sessionManager.GetUser();
        ChannelListRequest request = new ChannelListRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setDevice_name(user.getDevice_name());
        request.setDevice_type(user.getDevice_type());
        request.setMac_address(user.getMac_address());
        request.setGrid("");
        request.setBcid("");
        request.setLangid(langid == null ? "" : langid);
        request.setSearch("");
        LogUtil.Logs("Request", request.toString());
        // Shown until either callback hides it; the stream request in onItemClick does not show it
        // again.
        playbackProgress.setVisibility(View.VISIBLE);
        serverManager.GET_CHANNEL_LIST(request, GET_CHANNEL);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to an existing landing screen and drops what is above it; finish then
        // removes this activity as well.
        Intent intent = new Intent(this, LandingScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemClick(View view, ChannelListResponse.BodyBean.ChannelsBean channel) {
        clickedChannel = channel;
        User user = sessionManager.GetUser();
        ChannelStreamRequest request = new ChannelStreamRequest();
        request.setUserid(user.getUserid());
        request.setChid(channel.getChid());
        request.setChno(channel.getChno());
        request.setMobile(user.getMobile());
        // The IP comes from the session store rather than the user object, unlike the other device
        // fields.
        request.setIp_address(sessionManager.getIpAddress());
        request.setMac_address(user.getMac_address());
        request.setDevice_name(user.getDevice_name());
        request.setDevice_type(user.getDevice_type());
        LogUtil.Logs("Request", request.toString());
        serverManager.GET_CHANNEL_STREAM(request, GET_CHANNELSTREAM);
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        playbackProgress.setVisibility(View.GONE);
        // A failed list load shows inline text; a failed stream request only shows a toast,
        // leaving the grid usable.
        if (requestCode == GET_CHANNEL) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        playbackProgress.setVisibility(View.GONE);
        if (requestCode == GET_CHANNEL) {
            ChannelListResponse channelListResponse = (ChannelListResponse) response;
            // An HTTP success can still carry a server error, so err_code must be 0 and the body
            // non-empty before index 0 is read.
            if (channelListResponse.getStatus().getErr_code() != 0 || channelListResponse.getBody().isEmpty()) {
                errorText.setText(channelListResponse.getStatus().getErr_msg());
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            channels = channelListResponse.getBody().get(0).getChannels();
            // With no channels, the error view is shown without its text being set.
            errorText.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
            ChannelListAdapter adapter = new ChannelListAdapter(this, channels);
            adapter.setOnItemStateListener(this);
            channelRecyclerView.setAdapter(adapter);
        } else if (requestCode == GET_CHANNELSTREAM) {
            ChannelStreamResponse channelStreamResponse = (ChannelStreamResponse) response;
            if (channelStreamResponse.getStatus().getErr_code() == 0) {
                // Stored before PlayerActivity starts so that it can read them from AppManager
                // rather than from intent extras.
                AppManager.setSelectedChannelist(channels);
                AppManager.setSelectedChannel(clickedChannel);
                AppManager.setChannelStreamResponse(channelStreamResponse);
                startActivity(new Intent(this, PlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                // Finishing here means back from the player does not return to this list unless
                // the player starts it again.
                finish();
            } else {
                Toast.makeText(this, channelStreamResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

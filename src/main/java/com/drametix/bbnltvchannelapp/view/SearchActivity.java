/*
 * Lets the user search channels by text and start playback of one. Every text edit, search-icon
 * tap, or Enter/Done key calls requestServer. That method builds a channel-list request from the
 * session user and the current query and sends it with code GET_CHANNEL. requestFinished then
 * shows the returned channels in a three-column grid, subscribed channels first. Tapping a channel
 * leads through onItemClick to a stream request with code GET_CHANNELSTREAM; a zero error code
 * stores the response in AppManager and opens PlayerActivity. The request codes are what route
 * each server callback to the right branch in requestFinished and requestFailed.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity  implements
        Servermanager.ServerResponseHandler,ChannelListAdapter.OnItemStateListener{
    EditText searchText;
    ImageView searchButton;
    ImageView backButton;
    RecyclerView channelRecyclerView;
    TextView errorText;
    /**
     * Request codes sent with each server call and handed back to the callbacks, so list results
     * can be told apart from stream results.
     */
    public static int GET_CHANNEL = 1027;
    public static int GET_CHANNELSTREAM = 1028;
    /**
     * Holds which screen opened the search, read from the "onpress" extra in init. "landing" sends
     * the back button to LandingScreenActivity; any other value sends it to ChannelListActivity.
     */
    String onPressSource = " ";


    /**
     * Splits the channels into two groups and keeps server order inside each, so [A(false),
     * B(true), C(true)] becomes [B, C, A]. Every result builds a new adapter and layout manager,
     * replacing the grid already shown.
     */
    private void setChannelAdapter(List<ChannelListResponse.BodyBean.ChannelsBean> channels) {

        ChannelListAdapter channelAdapter ;
        List<ChannelListResponse.BodyBean.ChannelsBean> allChannels = new ArrayList<ChannelListResponse.BodyBean.ChannelsBean>();
        final List<ChannelListResponse.BodyBean.ChannelsBean> subscribedChannels = new ArrayList<ChannelListResponse.BodyBean.ChannelsBean>();
        final List<ChannelListResponse.BodyBean.ChannelsBean> unsubscribedChannels = new ArrayList<ChannelListResponse.BodyBean.ChannelsBean>();
        // subscribed channels are listed before unsubscribed ones
        for (ChannelListResponse.BodyBean.ChannelsBean channel : channels)
        {
            String subscribed = channel.getSubscribed();
            // Only the exact string "true" counts as subscribed; any other value, such as "True"
            // or "1", goes to the unsubscribed group.
            if(subscribed.equals("true"))
            {
                subscribedChannels.add(channel);
            }
            else
            {
                unsubscribedChannels.add(channel);
            }
        }
        allChannels.addAll(subscribedChannels);
        allChannels.addAll(unsubscribedChannels);
        channelAdapter = new ChannelListAdapter(SearchActivity.this, allChannels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 3);
        channelRecyclerView.setLayoutManager(gridLayoutManager);
        // Registers this activity so taps on a channel reach onItemClick.
        channelAdapter.setOnItemStateListener(this);
        channelRecyclerView.setAdapter(channelAdapter);
    }
    public void init(){
        searchButton = findViewById(R.id.search_icon);
        backButton = findViewById(R.id.back_iv);
        channelRecyclerView = findViewById(R.id.tv_recycler_view);
        errorText = findViewById(R.id.error_txt);
        searchText = findViewById(R.id.search_text);
        // The error text starts hidden; the two server callbacks switch between it and the grid.
        errorText.setVisibility(View.GONE);
        onPressSource = getIntent().getStringExtra("onpress");

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestServer();
            }
        });

        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends a full channel-list request after every edit, including deletions;
                // clearing the field sends an empty search string.
                requestServer();

            }
        };
        searchText.addTextChangedListener(fieldValidatorTextWatcher);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(onPressSource.equals("landing")){
                    intent = new Intent(SearchActivity.this,LandingScreenActivity.class);
                }
                else{
                    intent = new Intent(SearchActivity.this,ChannelListActivity.class);
                }
                // With CLEAR_TOP, an existing instance of the target screen in the task is reused
                // and the activities above it, this one included, are dropped.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        searchText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both a hardware Enter key event and the soft keyboard's Done action;
                // event is null for IME actions, hence the null check.
                if ((event != null &&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                    requestServer();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Keeps the soft keyboard open on entry so the query can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        init();

    }

    @Override
    public void onItemClick(View v, ChannelListResponse.BodyBean.ChannelsBean model) {
        // Builds the stream request from the tapped channel's chid and chno plus the session
        // user's identity and device fields. The answer comes back to requestFinished under
        // GET_CHANNELSTREAM.
        ChannelStreamRequest channelRequest =  new ChannelStreamRequest();
        SessionManager sessionManager = new SessionManager(SearchActivity.this);
        channelRequest.setUserid(sessionManager.GetUser().getUserid());
        channelRequest.setChid(model.getChid());
        channelRequest.setChno(model.getChno());
        channelRequest.setMobile(sessionManager.GetUser().getMobile());
        channelRequest.setIp_address(sessionManager.getIpAddress());
        channelRequest.setMac_address(sessionManager.GetUser().getMac_address());
        channelRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        channelRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        Log.d("Request",channelRequest.toString());
        Servermanager serverManager = new Servermanager(this);
        serverManager.GET_CHANNEL_STREAM(channelRequest,GET_CHANNELSTREAM);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the transition animation, matching the NO_ANIMATION flag used on back
        // navigation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void requestFailed(String err_msg, int requestCode) {
        // A failed channel-list search replaces the grid with the error text. Any other failure,
        // such as a stream request, only shows the server message as a toast.
        if(requestCode==GET_CHANNEL){
            channelRecyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
        else {
            Toast.makeText(SearchActivity.this, err_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        if(requestCode==GET_CHANNEL)
        {
            channelRecyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            ChannelListResponse channelListResponse = (ChannelListResponse) response;
            // Only the first body element is used; its channel list is passed to
            // setChannelAdapter.
            ChannelListResponse.BodyBean bodyBean = channelListResponse.getBody().get(0);
            setChannelAdapter(bodyBean.getChannels());


        }else if (requestCode== GET_CHANNELSTREAM)
        {
            LogUtil.Logs("parsing1","parsing");
            ChannelStreamResponse channelStreamResponse =(ChannelStreamResponse)response;
            // Error code 0 means the stream is available. Any other code shows the server's
            // err_msg and stays on this screen.
            if(channelStreamResponse.getStatus().getErr_code()==0)
            {
                // The stream response itself is kept in AppManager; the intent carries only the
                // "imfrom" and "onpress" strings.
                AppManager.setChannelStreamResponse(channelStreamResponse);
                LogUtil.Logs("ChannelStreamurl",channelStreamResponse.toString());
                String onpress = getIntent().getStringExtra("onpress");
                Intent intent = new Intent(SearchActivity.this,PlayerActivity.class);
                intent.putExtra("imfrom","search");
                intent.putExtra("onpress",onpress);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Closes the search screen, so it is not left under the player.
                finish();

            }
            else
            {
                Toast.makeText(SearchActivity.this, channelStreamResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sends the current text as the search term, with grid, bcid and langid left empty. The answer
     * arrives in requestFinished or requestFailed under GET_CHANNEL.
     */
    public void requestServer(){

        String searchTextString =  searchText.getText().toString();
        SessionManager sessionManager = new SessionManager(SearchActivity.this);

        ChannelListRequest channelListRequest=new ChannelListRequest();
        channelListRequest.setUserid(sessionManager.GetUser().getUserid());
        channelListRequest.setMobile(sessionManager.GetUser().getMobile());
        channelListRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        channelListRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        channelListRequest.setMac_address(sessionManager.GetUser().getMac_address());
        channelListRequest.setGrid("");
        channelListRequest.setBcid("");
        channelListRequest.setLangid("");
        channelListRequest.setSearch(searchTextString);
        Servermanager serverManager= new Servermanager(this);
        LogUtil.Logs("parsingrequest",channelListRequest.toString());
        serverManager.GET_CHANNEL_LIST(channelListRequest,GET_CHANNEL);

    }
}

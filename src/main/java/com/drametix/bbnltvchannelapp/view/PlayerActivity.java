/*
 * Plays a live TV channel and lets the user switch channels with the D-pad, typed digits or a
 * horizontal channel strip. Each switch builds a ChannelStreamRequest that Servermanager sends
 * with request code 1011. requestFinished takes the reply, stores it and a ChannelsBean built from
 * its first stream in AppManager, and swaps in a fresh PlayerFragment. AppManager's selected
 * channel and channel list are the shared state that neighbour stepping reads, so they must be set
 * before onCreate and kept current by each reply. onCreate must run initViews before onResume,
 * which relies on the serverManager and sessionManager it creates.
 */
package com.drametix.bbnltvchannelapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.AppLockRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.drametix.bbnltvchannelapp.data.remote.LogoutRequest;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Registers itself for all three callbacks it implements: server replies through Servermanager,
 * resolution text from PlayerFragment, and channel clicks from PlayerScreenAdapter.
 */
public class PlayerActivity extends AppCompatActivity implements Servermanager.ServerResponseHandler, PlayerFragment.VideoResolutionInterface, PlayerScreenAdapter.OnItemStateListener {

    @BindView(R.id.error_stream_layout)
    LinearLayout errorStreamLayout;
    @BindView(R.id.chnl_no)
    TextView chnlNo;
    @BindView(R.id.chnl_name)
    TextView chnlName;
    @BindView(R.id.div_1)
    View div1;
    @BindView(R.id.epg_to)
    TextView epgTo;

    @BindView(R.id.epg_title1)
    TextView epgTitle1;
    @BindView(R.id.epg_starttime1)
    TextView epgStarttime1;
    @BindView(R.id.epg_endtime1)
    TextView epgEndtime1;
    @BindView(R.id.epg_discription1)
    TextView epgDiscription1;
    @BindView(R.id.epg_title2)
    TextView epgTitle2;
    @BindView(R.id.epg_starttime2)
    TextView epgStarttime2;
    @BindView(R.id.epg_endtime2)
    TextView epgEndtime2;
    @BindView(R.id.epg_discription2)
    TextView epgDiscription2;
    @BindView(R.id.epg_title3)
    TextView epgTitle3;
    @BindView(R.id.epg_starttime3)
    TextView epgStarttime3;
    @BindView(R.id.epg_endtime3)
    TextView epgEndtime3;
    @BindView(R.id.epg_discription3)
    TextView epgDiscription3;
    @BindView(R.id.epg_lefttime)
    TextView epgLefttime;
    @BindView(R.id.epg_head)
    TextView epgHead;
    @BindView(R.id.epg_ly)
    LinearLayout epgLy;
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;


    Servermanager serverManager;
    /**
     * Keyed by chid; onCreate fills one entry per listed channel, true only for the channel in the
     * current stream reply, and neighbour stepping sets the matched channel to true again.
     */
    HashMap<String, Boolean> channelSelectionMap;
    SessionManager sessionManager;

    PlayerFragment playerFragment;
    @BindView(R.id.info_field)
    LinearLayout infoField;
    @BindView(R.id.costaint_ly)
    ConstraintLayout costaintLy;
    @BindView(R.id.epg_left)
    TextView epgLeft;
    @BindView(R.id.vide_res)
    TextView videRes;
    @BindView(R.id.volume_control)
    LinearLayout volumeControl;
    @BindView(R.id.okay_et)
    LinearLayout okayEt;
    @BindView(R.id.tv_recycler_view)
    RecyclerView tvRecyclerView;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.no_viewers)
    TextView noViewers;
    @BindView(R.id.no_viewers1)
    ImageView noViewers1;
    @BindView(R.id.epg_from)
    TextView epgFrom;
    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.user_name1)
    ImageView userName1;
    @BindView(R.id.userdetailly1)
    RelativeLayout userdetailly1;
    @BindView(R.id.user_name2)
    ImageView userName2;
    @BindView(R.id.userdetailly)
    RelativeLayout userdetailly;
    @BindView(R.id.no_viewers2)
    ImageView noViewers2;

    /**
     * Digit buffer for direct channel entry; null until the first digit and reset to "" after each
     * timed request.
     */
    String typedChannelNumber;

    /**
     * Only cancelled in onDestroy; the digit-entry countdowns use separate CountDownTimer objects.
     */
    Timer timer = new Timer();

    /**
     * Static, so the list outlives this activity instance; onCreate copies it from AppManager and
     * neighbour stepping reads it.
     */
    public static List<ChannelListResponse.BodyBean.ChannelsBean> selectedChannelist;
    String videoQualityText = "";


    /**
     * Steps to the neighbour of the currently playing channel: direction 1 (D-pad left) moves to
     * the previous entry, any other value (D-pad right) to the next. The current position is found
     * by matching chid against AppManager's selected channel, so that value must be kept up to
     * date by requestFinished. If no entry matches, no request is sent.
     */
    private void getNextChannelFromList(int direction) {
        if (selectedChannelist != null) {
            LogUtil.Logs("selectedsize", "getNextChannelFromList: " + selectedChannelist.size() + direction);
            for (int j = 0; j < selectedChannelist.size(); j++) {
                ChannelListResponse.BodyBean.ChannelsBean channelBean = selectedChannelist.get(j);
                try
                {
                    // A null selected channel throws here inside the try, so the catch then
                    // requests the first channel.
                    LogUtil.Logs("selectedchnl", "selectedchnl"+ AppManager.getSelectedChannel().getChtitle());
                    if (channelBean.getChid().equals(AppManager.getSelectedChannel().getChid())) {
                        channelSelectionMap.put(channelBean.getChid(), true);
                        // Example: five channels with the current one at index 2 gives index 1 for
                        // direction 1 and index 3 otherwise; at index 0, get(-1) throws and the
                        // catch requests index 0.
                        if (direction == 1) {
                            ChannelListResponse.BodyBean.ChannelsBean channelsBean = selectedChannelist.get(j - 1);
                            requestServerForStream(channelsBean);
                            return;
                        } else {
                            // A next entry with a null chno ends the method without any request.
                            if (selectedChannelist.get(j + 1).getChno() != null) {
                                requestServerForStream(selectedChannelist.get(j + 1));
                            }

                            return;
                        }

                    }
                }
                catch (Exception e)
                {
                    // out of range at either end of the list: fall back to the first channel
                    requestServerForStream(selectedChannelist.get(0));
                    return;
                }


            }
        }
    }

    /**
     * Must run before onResume and any key handling, since those use serverManager and
     * sessionManager; starts playback from the stream reply AppManager already holds.
     */
    private void initViews() {
        serverManager = new Servermanager(this);
        sessionManager=new SessionManager(this);
        loadChannelStreamFragment(AppManager.getChannelStreamResponse());
    }

    /**
     * Each call builds a new PlayerFragment that replaces whatever occupies contentContainer and
     * registers this activity for its resolution callback.
     */
    private void loadChannelStreamFragment(ChannelStreamResponse response) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        playerFragment = new PlayerFragment();
        playerFragment.setVideoResolutionInterfaceListener(this);
        fragmentTransaction.replace(R.id.contentContainer, playerFragment);
        fragmentTransaction.commit();
    }


    /**
     * Sends an empty chid with the typed number in chno. The reply comes back under code 1011,
     * like every other channel switch, so requestFinished handles it the same way.
     */
    private void requestByChannelNumber(String trim) {
        ChannelStreamRequest channelStreamRequest = new ChannelStreamRequest();
        channelStreamRequest.setUserid(sessionManager.GetUser().getUserid());
        channelStreamRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        channelStreamRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
        channelStreamRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        channelStreamRequest.setMobile(sessionManager.GetUser().getMobile());
        channelStreamRequest.setIp_address(sessionManager.getIpAddress());
        channelStreamRequest.setChid("");
        channelStreamRequest.setChno(trim);
        serverManager.GET_CHANNEL_STREAM(channelStreamRequest, 1011);
        LogUtil.Logs("channelStreamRequest", "channelStreamRequest" + channelStreamRequest.toString());
    }


    /**
     * Builds its own SessionManager rather than using the field, so it works even if initViews has
     * not set one, but it still needs serverManager.
     */
    private void requestServerForStream(ChannelListResponse.BodyBean.ChannelsBean channelsBean) {
        ChannelStreamRequest channelStreamRequest = new ChannelStreamRequest();
        SessionManager sessionManager = new SessionManager(this);
        channelStreamRequest.setUserid(sessionManager.GetUser().getUserid());
        channelStreamRequest.setChid(channelsBean.getChid());
        channelStreamRequest.setChno(channelsBean.getChno());
        channelStreamRequest.setMobile(sessionManager.GetUser().getMobile());
        channelStreamRequest.setIp_address(sessionManager.getIpAddress());
        channelStreamRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
        channelStreamRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        channelStreamRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        serverManager.GET_CHANNEL_STREAM(channelStreamRequest, 1011);

    }

    /**
     * PlayerScreenAdapter's listener is set through a static method, so clicks reach whichever
     * activity registered last.
     */
    private void setChannelAdapter(List<ChannelListResponse.BodyBean.ChannelsBean> channels) {
        LogUtil.Logs("listresponse2", "listresponse2" + channels);
        final PlayerScreenAdapter adapter = new PlayerScreenAdapter(this, channels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tvRecyclerView.setLayoutManager(layoutManager);
        PlayerScreenAdapter.setOnItemStateListener(this);
        tvRecyclerView.setAdapter(adapter);
        // Posting defers the refresh until the RecyclerView has handled the layout manager and
        // adapter just set.
        tvRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }


    // Collects up to four typed digits; the first digit starts a 7 second timer after which the channel is requested
    private void typevalue(String typednumber) {
        if (typedChannelNumber == null) {
            typedChannelNumber = "";
        }
        // Caps the buffer at four digits; later digits are dropped until the timer fires and
        // resets it.
        if (typedChannelNumber.length() < 4) {
            typedChannelNumber = typedChannelNumber + typednumber;
        }

        // Only the first digit starts a countdown. Later digits ride on it, so the whole number
        // must be typed within 7 seconds of the first key.
        if (typedChannelNumber.length() == 1) {
            new CountDownTimer(7000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.Logs("Tick", "" + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    LogUtil.Logs("Timer", "D");
                    // Example: typing 1, 2 and 5 within the window sends "125"; after the reset
                    // the next digit starts a fresh countdown.
                    requestByChannelNumber(typedChannelNumber);
                    typedChannelNumber = "";
                }
            }.start();


        }

    }



    /**
     * Selects the default route for live video so the player does not stay on a remote route; the
     * call is skipped below API 18.
     */
    public void disconnect() {
        MediaRouter mediaRouter = (MediaRouter) getApplicationContext()
                .getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (Build.VERSION.SDK_INT >= 18) {
            mediaRouter.selectRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mediaRouter.getDefaultRoute());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reopens the channel list without animation after the superclass back handling.
        startActivity(new Intent(this, ChannelListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    }


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            this.disconnect();
        }
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        initViews();
        // A null list from AppManager still goes to the adapter; the loop below then throws and
        // the empty catch leaves channelSelectionMap empty.
        selectedChannelist = AppManager.getSelectedChannelist();
        setChannelAdapter(selectedChannelist);
        channelSelectionMap = new HashMap<>();
        try {


            for (ChannelListResponse.BodyBean.ChannelsBean channelsBean :selectedChannelist) {
                // Compares each chid with the channelid of the first stream in the first body
                // entry of the stored reply; a missing reply or empty list also ends in the empty
                // catch.
                if (channelsBean.getChid().equals(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChannelid()))
                    channelSelectionMap.put(channelsBean.getChid(), true);
                else
                    channelSelectionMap.put(channelsBean.getChid(), false);



            }
        } catch (Exception e) {
        }

    }


    /**
     * The two user_name views share the same handler logic; okay_et only hides the volume and EPG
     * panels.
     */
    @OnClick({R.id.no_viewers1, R.id.user_name1, R.id.user_name2, R.id.okay_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_viewers1:
                volumeControl.setVisibility(View.GONE);
                epgLy.setVisibility(View.GONE);
                // Toggles between two states: info panel, volume control and channel strip shown
                // with userdetailly1, or all of them hidden with userdetailly shown. The EPG panel
                // is hidden in both.
                if (infoField.getVisibility() == View.GONE) {
                    userdetailly.setVisibility(View.GONE);
                    userdetailly1.setVisibility(View.VISIBLE);
                    infoField.setVisibility(View.VISIBLE);
                    volumeControl.setVisibility(View.VISIBLE);
                    tvRecyclerView.setVisibility(View.VISIBLE);
                } else if (infoField.getVisibility() == View.VISIBLE) {
                    userdetailly1.setVisibility(View.GONE);
                    userdetailly.setVisibility(View.VISIBLE);
                    infoField.setVisibility(View.GONE);
                    volumeControl.setVisibility(View.GONE);
                    tvRecyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.user_name1:
                userdetailly.setVisibility(View.GONE);
                userdetailly1.setVisibility(View.GONE);
                infoField.setVisibility(View.GONE);
                volumeControl.setVisibility(View.GONE);
                tvRecyclerView.setVisibility(View.GONE);
                // The EPG panel and volume control toggle together, while the info panel, channel
                // strip and both user detail layouts stay hidden.
                if (epgLy.getVisibility() == View.GONE) {
                    volumeControl.setVisibility(View.VISIBLE);
                    epgLy.setVisibility(View.VISIBLE);
                } else if (epgLy.getVisibility() == View.VISIBLE) {
                    volumeControl.setVisibility(View.GONE);
                    epgLy.setVisibility(View.GONE);
                }
                break;
            case R.id.okay_et:
                volumeControl.setVisibility(View.GONE);
                epgLy.setVisibility(View.GONE);

                break;
            case R.id.user_name2:
                userdetailly.setVisibility(View.GONE);
                userdetailly1.setVisibility(View.GONE);
                infoField.setVisibility(View.GONE);
                volumeControl.setVisibility(View.GONE);
                tvRecyclerView.setVisibility(View.GONE);
                if (epgLy.getVisibility() == View.GONE) {
                    volumeControl.setVisibility(View.VISIBLE);
                    epgLy.setVisibility(View.VISIBLE);
                } else if (epgLy.getVisibility() == View.VISIBLE) {
                    volumeControl.setVisibility(View.GONE);
                    epgLy.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view, ChannelListResponse.BodyBean.ChannelsBean channelsBean) {
        // Clicking a strip entry starts the same stream request as stepping, so playback changes
        // only when the reply arrives.
        requestServerForStream(channelsBean);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad left passes 1 to step to the previous channel and right passes 0 to step to the
        // next; digit keys feed the channel-number buffer.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:

                getNextChannelFromList(1);


                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                getNextChannelFromList(0);


                break;
            case KeyEvent.KEYCODE_0:
                typevalue("0");

                break;
            case KeyEvent.KEYCODE_1:
                typevalue("1");
                break;
            case KeyEvent.KEYCODE_2:
                typevalue("2");
                break;
            case KeyEvent.KEYCODE_3:

                typevalue("3");


                break;

            case KeyEvent.KEYCODE_4:

                typevalue("4");

                break;
            case KeyEvent.KEYCODE_5:

                typevalue("5");


                break;
            case KeyEvent.KEYCODE_6:
                typevalue("6");

                break;
            case KeyEvent.KEYCODE_7:
                typevalue("7");


                break;
            case KeyEvent.KEYCODE_8:
                typevalue("8");
                break;
            case KeyEvent.KEYCODE_9:
                typevalue("9");

                break;
        }

        // Home is reported as consumed but nothing else is done here; leaving the screen is
        // handled in onUserLeaveHint.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("KEYCODE_BACK");
            Intent i;
            // When launched with "imfrom", the superclass back handling finishes the activity and
            // the channel list is started below. The "onpress" extra must then be present, or
            // equals throws. Values other than "landing" and "channellist" return without a
            // launch.
            if (getIntent().getStringExtra("imfrom") != null) {
                super.onBackPressed();
                if (getIntent().getStringExtra("onpress").equals("landing")) {
                    i = new Intent(PlayerActivity.this, ChannelListActivity.class);
                } else if (getIntent().getStringExtra("onpress").equals("channellist")) {
                    i = new Intent(PlayerActivity.this, ChannelListActivity.class);
                } else
                    return true;
            } else if (AppManager.getSelectedChannelist() != null && AppManager.getSelectedChannelist().size() != 0)
                i = new Intent(PlayerActivity.this, ChannelListActivity.class);
            else
                i = new Intent(PlayerActivity.this, ChannelListActivity.class);
            // Every branch that reaches this point opens ChannelListActivity and finishes this
            // activity.
            startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            finish();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU) {
            System.out.println("KEYCODE_MENU");
            // Menu opens LandingScreenActivity and finishes this screen; unlike back, screen
            // animations are not suppressed.
            Intent i = new Intent(PlayerActivity.this, LandingScreenActivity.class);
            startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            finish();
            return true;
        }
        // D-pad and digit keys also reach this point after being handled, so they are reported as
        // not consumed.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing zero for both animations removes the transition when this activity is paused.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown; pending digit countdowns are not cancelled
        // here.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first, so serverManager and sessionManager must
        // already exist from onCreate.
        AppLockRequest appLockRequest = new AppLockRequest();
        appLockRequest.setUserid(sessionManager.GetUser().getUserid());
        appLockRequest.setMobile(sessionManager.GetUser().getMobile());
        appLockRequest.setEmail(sessionManager.GetUser().getEmail());
        appLockRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
        appLockRequest.setDevice_name(Util.GetDeviceName());
        appLockRequest.setIp_address(sessionManager.getIpAddress());
        appLockRequest.setDevice_type(Util.GetDeviceType());
        appLockRequest.setAppversion("3.4");
        // requestFinished and requestFailed act only on code 1011, so this activity takes no
        // action on replies to this request.
        serverManager.appLock(appLockRequest, 1016);
    }

    @Override
    protected void onUserLeaveHint() {
        // Runs when the user leaves the activity by their own choice, such as pressing Home, and
        // sends a logout tagged "key_home" under code 1015.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserid(sessionManager.GetUser().getUserid());
        logoutRequest.setMobile(sessionManager.GetUser().getMobile());
        logoutRequest.setIp_address(sessionManager.getIpAddress());
        // Unlike the other requests, the mac_address field here comes from Util.GetMacAddress
        // rather than GetImeiNumber.
        logoutRequest.setMac_address(Util.GetMacAddress());
        logoutRequest.setUseraction("key_home");
        LogUtil.Logs("playerback", "playerback" + logoutRequest.toString());
        serverManager.LOGOUT_REQUEST(logoutRequest, 1015);
        super.onUserLeaveHint();
    }


    @Override
    public void requestFailed(String message, int requestCode) {
        if (requestCode == 1011) {
            // Any failed stream request shows its message, with "null" shown for a null message.
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            LogUtil.Logs("channelStreamRequest1fail", "channelStreamRequest1fail" + message);
            try {
                // The retry dialog opens only for this exact message; a null message throws here
                // and is swallowed by the empty catch.
                if (message.equals("Slow / No Internet")) {
                    FragmentManager fm = getSupportFragmentManager();
                    Bundle args = new Bundle();
                    args.putString("header", "Slow / No Internet");
                    args.putString("message", "Please check your internet");
                    args.putString("onClickAction", "retry");
                    CustomDailogs alertDialog = new CustomDailogs();
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "fragment_alert");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        if (requestCode == 1011) {
            try {
                // A reply of another type fails this cast and falls to the catch, which shows "Not
                // Available".
                ChannelStreamResponse channelStreamResponse = (ChannelStreamResponse) response;
                // A reply counts as good only when err_code is 0 and the first body entry has at
                // least one stream; an empty body list throws and also reaches the catch.
                if (channelStreamResponse.getStatus().getErr_code() == 0 && !channelStreamResponse.getBody().get(0).getStream().isEmpty()) {
                    AppManager.setChannelStreamResponse(channelStreamResponse);
                    // The selected channel is rebuilt from the first stream of the reply, so
                    // neighbour stepping later matches the list by this chid.
                    ChannelListResponse.BodyBean.ChannelsBean selectedChannel=new ChannelListResponse.BodyBean.ChannelsBean();
                    selectedChannel.setChid(channelStreamResponse.getBody().get(0).getStream().get(0).getChid());
                    selectedChannel.setChno(channelStreamResponse.getBody().get(0).getStream().get(0).getChannelno());
                    selectedChannel.setChtitle(channelStreamResponse.getBody().get(0).getStream().get(0).getChtitle());
                    selectedChannel.setChlogo(channelStreamResponse.getBody().get(0).getStream().get(0).getChlogo());
                    AppManager.setSelectedChannel(selectedChannel);


                    LogUtil.Logs("ChannelStreamurl", channelStreamResponse.toString());
                    // The player is reloaded only after AppManager holds the new reply and
                    // channel.
                    loadChannelStreamFragment(channelStreamResponse);
                } else {
                    Toast.makeText(this, channelStreamResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();

                    // For a failed reply the error message is shown first; the dialog opens only
                    // if the response object itself equals the no-internet string.
                    if (response.equals("Slow / No Internet")) {

                        FragmentManager fm = getSupportFragmentManager();
                        Bundle args = new Bundle();
                        args.putString("header", "Slow / No Internet");
                        args.putString("message", "Please check your internet");
                        args.putString("onClickAction", "retry");

                        CustomDailogs alertDialog = new CustomDailogs();
                        alertDialog.setArguments(args);
                        alertDialog.show(fm, "fragment_alert");
                    }
                }

            } catch (Exception e) {
                Toast.makeText(this, "Not Available", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void setVideoResolution(String s) {
        // The same resolution fills the stored text and the view. Example: "720" gives "Video
        // Quality: 720p" on screen and "Video Quality : 720p" in the field.
        videoQualityText = "Video Quality : " + s + "p";
        videRes.setText("Video Quality: " + s + "p");
    }

}

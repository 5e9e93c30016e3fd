/*
 * Plays a channel stream full screen with ExoPlayer inside PlayerActivity, and fills the host
 * activity's channel, viewer count and three-slot programme guide views from the channel response
 * cached in AppManager. Lifecycle callbacks create the player through initializePlayer
 * (initPlayer, then setMediaSource) and free it through releasePlayer, with the split point at API
 * 24, and releasePlayer saves the position that the next initPlayer restores. buildMediaSource
 * picks progressive, HLS or DASH loading from the link's last path segment, and SelectedChannel
 * swaps the player to another link. The player listener shows a spinner while buffering and
 * retries failed playback up to five times before showing the error layout. A weak-referenced
 * Handler carries bandwidth and buffer samples and runs two self-rescheduling loops that show
 * download figures once the first frame renders.
 */
package com.drametix.bbnltvchannelapp.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.CustomLoadControl;
import com.drametix.bbnltvchannelapp.common.DemoUtil;
import com.drametix.bbnltvchannelapp.common.EventLogger;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.TrackSelectionHelper;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.ref.WeakReference;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * ChannelSelectionInterface supplies SelectedChannel, which switches streams. VideoListener
 * delivers onVideoSizeChanged and onRenderedFirstFrame once initPlayer registers this fragment
 * with the player.
 */
public class PlayerFragment extends Fragment implements ChannelSelectionInterface, VideoListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.video_view)
        SimpleExoPlayerView videoView;
    /**
     * Timer that hides the user details panel. It is rebuilt on each touch of the player view, and
     * the previous timer is cancelled first, so only one runs at a time.
     */
    CountDownTimer bufferTimer;
    @BindView(R.id.error_stream_layout)
    LinearLayout errorStreamLayout;
    String streamLink;
    @BindView(R.id.header_et)
    TextView headerEt;
    @BindView(R.id.dialogImage)
    ImageView dialogImage;
    @BindView(R.id.demo_text)
    TextView demoText;
    @BindView(R.id.mainText)
    TextView mainText;
    @BindView(R.id.close_id)
    LinearLayout closeId;
    /**
     * Cleared together with mRetryCount when playback reaches STATE_READY.
     */
    protected boolean mNeedRetrySource;
    /**
     * Counts consecutive failed attempts for restorePlayback. Five retries are allowed before the
     * error layout shows.
     */
    protected int mRetryCount = 0;
    boolean retryFlag=false;
    /**
     * Built in onCreate. It feeds both adaptive track selection and the HLS and DASH segment data
     * sources, and its samples update bitrateEstimate and bytesDownloaded.
     */
    DefaultBandwidthMeter bandwidthMeter;
    TextView speedText;
    SessionManager sessionManager;
    @BindView(R.id.progress_circular)
    ProgressBar progressCircular;
    @BindView(R.id.speed_tv)
    TextView speedTv;

    private LinearLayout playerInfoLy;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Starts true, so the first player plays as soon as it is ready. releasePlayer stores the
     * player's value here and initPlayer applies it again.
     */
    private boolean playWhenReady = true;
    /**
     * With playbackPosition, this is captured in releasePlayer and passed to seekTo in initPlayer.
     * Both start at 0 for the first player.
     */
    private int currentWindow;
    private long playbackPosition;
    /**
     * Microseconds of buffered media, written by the CustomLoadControl listener set up in
     * initPlayer.
     */
    private long bufferedDurationUs;
    /**
     * Byte count of the latest single bandwidth sample, shown as the speed by depictPlayerNWStats.
     */
    private long bytesDownloaded;
    private LinearLayout error_stream_layout;
    private Format currentVideoFormat;
    private int droppedFrames;
    private LinearLayout closeLy;
    private DataSource.Factory mediaDataSourceFactory;
    DefaultTrackSelector trackSelector;
    private UiUpdateHandler mUiUpdateHandler;
    EventLogger eventLogger;
    TrackSelectionHelper trackSelectionHelper;
    /**
     * Set by updateResumePosition after most player errors, and reset to the unset markers by
     * clearResumePosition when a live stream falls behind its window.
     */
    private int resumeWindow;
    private long resumePosition;
    ProgressBar progressBar;
    private long bitrateEstimate;

    String defaultAction="play";
    /**
     * The header name and value are read from the first cached stream in buildMediaSource, for HLS
     * only. An empty key means no header is added.
     */
    String authKey="";
    String authValue="";
    static int frameCounter = 0, selectionCounter = 0;
    /**
     * The what codes that UiUpdateHandler dispatches. Each one selects one of the two stats loops.
     */
    public static final int MSG_UPDATE_STATS = 10005;
    public static final int MSG_UPDATE_STATS_NW_ONLY = 10006;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    public PlayerFragment() {
        // Required empty public constructor
    }
    /**
     * Receives the video height as a string each time the player reports a new video size.
     */
    public interface VideoResolutionInterface{
        void setVideoResolution(String videoResolution);
    }

    /**
     * Holds at most one listener, set through setVideoResolutionInterfaceListener. While it is
     * null, sizes are only logged.
     */
    VideoResolutionInterface resolutionListener;

    /**
     * Takes no arguments. The fragment reads everything it needs from AppManager, SessionManager
     * and the host activity.
     */
    public static PlayerFragment newInstance() {
        PlayerFragment fragment = new PlayerFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before the bandwidth meter because the meter is given it for
        // delivering samples. It is bound to the looper of the thread running onCreate, so samples
        // and stats messages run there and may update views.
        mUiUpdateHandler = new UiUpdateHandler(this);
        // Each sample overwrites the previous values rather than adding to them. bytes is
        // therefore the amount moved in one sample window of elapsedMs, not a running total.
        bandwidthMeter = new DefaultBandwidthMeter(mUiUpdateHandler, new BandwidthMeter.EventListener() {
            @Override
            public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
                bitrateEstimate = bitrate;
                bytesDownloaded = bytes;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initInstances runs before ButterKnife.bind, so it has to use findViewById. bind then
        // overwrites every field that also has @BindView, which leaves demoText pointing at
        // demo_text rather than demo_condition_tv.
        View view=inflater.inflate(R.layout.fragment_player, container, false);
        initInstances(view);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initInstances(View view) {
        playerView = view.findViewById(R.id.video_view);
        error_stream_layout=view.findViewById(R.id.error_stream_layout);
        demoText = view.findViewById(R.id.demo_condition_tv);
        progressBar = view.findViewById(R.id.progress_circular);
        speedText = view.findViewById(R.id.speed_tv);
        // Supplies the session user whose id setMediaSource shows.
        sessionManager = new SessionManager(getActivity());
        hideSystemUi();
        // The host must be PlayerActivity, because the cast throws otherwise. The touch listener
        // and setMediaSource both write that activity's public views.
        final PlayerActivity activity=(PlayerActivity)getActivity();
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                activity.userdetailly.setVisibility(View.VISIBLE);

                // Each touch shows the user details panel and restarts the 5-second timer that
                // hides the panel and re-applies immersive mode when it finishes.
                if (bufferTimer != null) bufferTimer.cancel();
                bufferTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {


                    }

                    public void onFinish() {
                        bufferTimer.cancel();
                        activity.userdetailly.setVisibility(View.GONE);
                        hideSystemUi();
                    }
                };
                bufferTimer.start();

                // Returning true consumes the touch, so the player view's own touch handling does
                // not run after this listener.
                return true;
            }
        });

        // Sensor landscape follows the device between both landscape directions but never turns to
        // portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);


    }
    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the player is created in onStart and released in onStop, since multi-window
        // apps stay visible while paused. onResume, onPause and onStop split the same lifecycle on
        // the same SDK_INT boundary and must keep matching.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 24 and later, onStart has normally built the player already, so this branch
        // rebuilds only when the player is null. Rebuilding also runs setMediaSource again, which
        // refreshes the guide views and prepares a new source.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Hides the navigation bar and dims the status bar without removing it. IMMERSIVE_STICKY
        // lets a swipe reveal the bars briefly before they hide again, and the LAYOUT flags keep
        // the content from moving when the bars come and go.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }
    @SuppressLint("InlinedApi")
    private void hideSystemUiFullScreen() {
        // Uses the same flags plus FULLSCREEN, which also hides the status bar.
        // onConfigurationChanged chooses it for landscape.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * Method to initialize ExoPlayer
     */
    private void initializePlayer() {
        // initPlayer has to come first, because setMediaSource calls prepare on the player it
        // creates. A null player sends setMediaSource into its catch, which shows the error
        // layout.
        initPlayer();
        setMediaSource();
    }

    private void releasePlayer() {
        try {
            // Hiding the error layout sits inside a try, so a call made while the layout field is
            // null does not stop the release.
            error_stream_layout.setVisibility(View.GONE);
        }catch(Exception e){}
        if (player != null) {
            // Position, window and play flag are read before release, since a released player is
            // set to null and cannot report them. initPlayer applies them to the next player.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player.clearVideoSurface();
            // Nulling the field is what lets initPlayer build a new instance. onResume also tests
            // it to decide whether to rebuild.
            player = null;
        }
    }
    /**
     * Copies the channel details and programme guide from the cached response into the host
     * activity's views, then prepares the player with the first stream's link. Everything runs
     * under one catch, so any failure before prepare shows the error layout instead of playing.
     * That covers a missing view, a null player and an empty list.
     */
    public void setMediaSource() {
        LogUtil.Logs("Fabric", "mediasource");

        try {
            // Sets the process-wide default HTTPS socket factory again each time, before the new
            // stream's link is read and loaded.
            useDefaultSSLSocketFactory();
            // Every value shown here comes from the first stream of the first body entry in the
            // cached channel response. An empty list at either level throws, and the catch below
            // skips prepare and shows the stream error.
            streamLink = AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getStreamlink();
            PlayerActivity activity=(PlayerActivity)getActivity();
            LogUtil.Logs("Fabric", "details"+AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getViewcount());
            activity.noViewers.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getViewcount());
            activity.expiryDate.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getExpirydate());
            activity.chnlNo.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChannelno());
            activity.chnlName.setText(" . "+AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChtitle());
            activity.userName.setText("User Id: "+sessionManager.GetUser().getUserid());
            // An EPG list with at least one entry fills the "now" slot. The next two slots read
            // indexes 1 and 2 where the list holds them, and show as unavailable otherwise.
            if(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().size()>0){
                // A blank title on the current entry fills the now slot with the unavailable text
                // and clears its times. The next two slots are still checked on their own.
                if(!AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getTitle().isEmpty()){
                    activity.epgHead.setText("Program Info: "+AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getTitle());
                    activity.epgTitle1.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getTitle());
                    activity.epgDiscription1.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getDescription());
                    // Start and end are epoch seconds, since they are multiplied by 1000 to get
                    // the milliseconds Date expects. Both are shown on a 12-hour clock in the
                    // Asia/Calcutta zone, for example 13:30 there shows as 01:30 PM.
                    long start=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getStart();
                    long end=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(0).getEnd();
                    Date date=new Date(start*1000);
                    Date date1=new Date(end*1000);
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("hh:mm a");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String Start=""+simpleDateFormat.format(date);
                    String End=""+simpleDateFormat.format(date1);
                    Date date2 = new Date();
                    // Time left is measured against the device clock. For an end 95 minutes ahead,
                    // diff is 5,700,000 ms, diffMinutes is 95 % 60 = 35, diffHours is 1 and min is
                    // 95, so the else branch shows 1hr 35min left. For 40 minutes ahead, min is 40
                    // and the text reads 40 min left. The % 24 drops whole days, so an end 25
                    // hours away counts as 1 hour, and an end already passed gives negative
                    // figures.
                    long diff =  date1.getTime() - date2.getTime();
                    long diffMinutes = diff / (60 * 1000) % 60;
                    long diffHours = diff / (60 * 60 * 1000) % 24;
                    long min=diffHours*60+diffMinutes;
                    activity.epgFrom.setText(Start);
                    activity.epgStarttime1.setText(Start);
                    activity.epgEndtime1.setText(End);
                    activity.epgTo.setText(End);
                    if(min < 60){
                        activity.epgLeft.setText(min+" min left");
                        activity.epgLefttime.setText(min+" min left");

                    }else{
                        activity.epgLeft.setText(diffHours+"hr  "+diffMinutes+"min left");
                        activity.epgLefttime.setText(diffHours+"hr  "+diffMinutes+"min left");

                    }

                }else{
                    activity.epgHead.setText("EPG Information Currently Unavailable");
                    activity.epgTitle1.setText("");
                    activity.epgDiscription1.setText("EPG Information Currently Unavailable");
                    activity.epgFrom.setText("");
                    activity.epgStarttime1.setText("");
                    activity.epgEndtime1.setText("");
                    activity.epgTo.setText("");
                    activity.epgLeft.setText("");
                    activity.epgLefttime.setText("");
                }
                // The second slot needs both a second entry and a non-blank title. It fills only
                // the title, description and times, with no time-left text.
                if(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().size()>1 && !AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(1).getTitle().isEmpty()){
                    long start=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(1).getStart();
                    long end=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(1).getEnd();
                    Date date=new Date(start*1000);
                    Date date1=new Date(end*1000);
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("hh:mm a");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String Start=""+simpleDateFormat.format(date);
                    String End=""+simpleDateFormat.format(date1);
                    activity.epgTitle2.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(1).getTitle());
                    activity.epgDiscription2.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(1).getDescription());
                    activity.epgStarttime2.setText(Start);
                    activity.epgEndtime2.setText(End);
                }else{
                    activity.epgTitle2.setText("");
                    activity.epgDiscription2.setText("EPG Information Currently Unavailable");
                    activity.epgStarttime2.setText("");
                    activity.epgEndtime2.setText("");
                }
                // The third slot follows the same rule with index 2, so a guide of two entries
                // shows the unavailable text here.
                if(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().size()>2 && !AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(2).getTitle().isEmpty()){
                    long start=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(2).getStart();
                    long end=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(2).getEnd();
                    Date date=new Date(start*1000);
                    Date date1=new Date(end*1000);
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("hh:mm a");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String Start=""+simpleDateFormat.format(date);
                    String End=""+simpleDateFormat.format(date1);
                    activity.epgTitle3.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(2).getTitle());
                    activity.epgDiscription3.setText(AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getEpg().get(2).getDescription());
                    activity.epgStarttime3.setText(Start);
                    activity.epgEndtime3.setText(End);
                }else{
                    activity.epgTitle3.setText("");
                    activity.epgDiscription3.setText("EPG Information Currently Unavailable");
                    activity.epgStarttime3.setText("");
                    activity.epgEndtime3.setText("");
                }

            }else{
                activity.epgHead.setText("EPG Information Currently Unavailable");
                activity.epgTitle1.setText("");
                activity.epgDiscription1.setText("EPG Information Currently Unavailable");
                activity.epgFrom.setText("");
                activity.epgStarttime1.setText("");
                activity.epgEndtime1.setText("");
                activity.epgTo.setText("");
                activity.epgLeft.setText("");
                activity.epgLefttime.setText("");
                activity.epgTitle2.setText("");
                activity.epgDiscription2.setText("EPG Information Currently Unavailable");
                activity.epgStarttime2.setText("");
                activity.epgEndtime2.setText("");
                activity.epgTitle3.setText("");
                activity.epgDiscription3.setText("EPG Information Currently Unavailable");
                activity.epgStarttime3.setText("");
                activity.epgEndtime3.setText("");
            }
            LogUtil.Logs("Fabric", "mediasource"+streamLink);
            // Uses the same first-stream link as the views above. A link that buildMediaSource
            // cannot handle throws into the catch below.
            MediaSource mediaSource = buildMediaSource(Uri.parse(streamLink));
            // Passes resetPosition true and resetState false, the same pair that SelectedChannel
            // uses.
            player.prepare(mediaSource, true, false);
        }catch(Exception e){
            // Shows the error layout only. Nothing schedules a retry from here, unlike player
            // errors, which go through playerListener and restorePlayback.
            error_stream_layout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Picks the loader by substring of the link's last path segment, checked in order: mp3 or mp4
     * means a progressive file, m3u8 means HLS, and anything else is treated as DASH. For example,
     * .../live/index.m3u8 gives HLS and .../manifest.mpd gives DASH, while a segment such as
     * mp4list.m3u8 matches the first test. A link with no path makes getLastPathSegment return
     * null, and the first check throws.
     */
    private MediaSource buildMediaSource(Uri uri) {
        if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        } else if (uri.getLastPathSegment().contains("m3u8")) {

            // Only the HLS factory and the DASH segment factory get the bandwidth meter, so only
            // those loads update bitrateEstimate, bytesDownloaded and the adaptive track choice.
            DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab", bandwidthMeter);
            // The auth header always comes from the first stream in the cached response, even when
            // SelectedChannel passed a different link.
            if(AppManager.getChannelStreamResponse().getBody().get(0).getStream()!=null) {
                if (AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getAuthkey()!=null){
                    authKey = AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getAuthkey();
                    authValue = AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getAuthval();
                    if (authKey != null && !authKey.equals("")) {
                        // Default request properties go with every request from data sources this
                        // factory creates, so playlists and segments both carry the header.
                        defaultHttpDataSourceFactory.getDefaultRequestProperties().set(authKey, authValue);
                    }
                    LogUtil.Logs("defaultHttpDataSourceFactory", "defaultHttpDataSourceFactory"+authKey+authValue);
                }
            }
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(defaultHttpDataSourceFactory);
            // Chunkless preparation lets HLS finish preparing from the formats the master playlist
            // declares, without first downloading a media segment, where the playlist gives enough
            // codec information.
            factory.setAllowChunklessPreparation(true);
            return factory.createMediaSource(uri);

        } else {
            // DASH segments and the manifest use separate HTTP factories. Only the segment factory
            // carries the bandwidth meter, and neither gets the auth header.
            DefaultDashChunkSource.Factory dashChunkSourceFactory= new DefaultDashChunkSource.Factory(
                    new DefaultHttpDataSourceFactory("ua", bandwidthMeter));
            DefaultHttpDataSourceFactory manifestDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
                return new DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory).createMediaSource(uri);
            } }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound view references. The player was already released in
        // onPause or onStop, which run before this.
        unbinder.unbind();
    }

    /**
     * The weak reference stops queued delayed messages from keeping the fragment alive. Once the
     * fragment is collected, each message does nothing, and because the loops reschedule only from
     * the fragment's methods, that ends both stats loops.
     */
    private static class UiUpdateHandler extends Handler{

        WeakReference<PlayerFragment> fragmentRef;
        UiUpdateHandler(PlayerFragment fragment){
            fragmentRef= new WeakReference<>(fragment);
        }


        @Override
        public void handleMessage(Message msg) {
            final PlayerFragment fragment =fragmentRef.get();
            if(fragment==null){
                return;
            }
            switch(msg.what){
                case MSG_UPDATE_STATS:
                    fragment.depictPlayerStats();
                    break;
                case MSG_UPDATE_STATS_NW_ONLY:
                    fragment.depictPlayerNWStats();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * One listener object is shared by every player that initPlayer builds. It drives the spinner,
     * the retry count and the error layout.
     */
    Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Each exception getter is called only inside the case for its matching type.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    LogUtil.Logs("Fabric", "TYPE_SOURCE: " +error.getSourceException().getMessage());
                    error.getSourceException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    LogUtil.Logs("Fabric", "TYPE_RENDERER: " + error.getRendererException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    LogUtil.Logs("Fabric", "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                    break;
            }
            LogUtil.Logs("ExoError_alex", "ExoPlayer: Player Error." + error.getCause().getStackTrace().toString());
                try {
                    // A source error whose message mentions 404 shows the error layout without
                    // retrying. Every other error, including a source error with no message, goes
                    // to restorePlayback, and if reading the message throws, the catch still
                    // retries.
                    if(error.type==ExoPlaybackException.TYPE_SOURCE && error.getSourceException().getMessage()!=null) {
                        if (error.getSourceException().getMessage().contains("404")) {
                            error_stream_layout.setVisibility(View.VISIBLE);
                        } else {
                            restorePlayback(null);
                        }
                    }else {
                        restorePlayback(null);
                    }
                }catch (Exception ignored){
                    restorePlayback("");
                }
                // After the retry decision, a live stream that fell behind its available window
                // clears its resume point and builds the player again. Any other error records
                // where playback stood.
                if (isBehindLiveWindow(error)) {
                    clearResumePosition();
                    initializePlayer();
                } else {
                    updateResumePosition();
                }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
             LogUtil.Logs("Fabric", "onPlayerStateChanged: "+ playbackState);

            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // No video format is selected yet while the first buffering runs.
                    if (player.getVideoFormat() != null)
                        LogUtil.Logs("onPlayerStateChanged: ", "" + player.getVideoFormat().bitrate);

                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                    // Reaching READY clears the retry state, so each new run of failures gets a
                    // fresh five retries.
                    mNeedRetrySource = false;
                    mRetryCount = 0;
                    progressBar.setVisibility(View.GONE);
                    break;
                // IDLE and ENDED land here and hide both the spinner and the speed text.
                default:
                    progressBar.setVisibility(View.GONE);
                    speedText.setVisibility(View.GONE);

            }
        }
    };

    private void restorePlayback(String errorMessage) {
        // The post-increment compares the old count, so initializePlayer runs for counts 0 to 4,
        // which is five retries. From the sixth failure in a row only the error layout is shown.
        // The counter is reset each time the player becomes ready.
        if (mRetryCount++ < 5) {
            initializePlayer();
        }else if(mRetryCount>=5){
            error_stream_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Walks the whole cause chain of a source error, so a BehindLiveWindowException wrapped inside
     * another exception still counts. Errors of any other type return false at once.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * The unset markers from C mean there is no resume point.
     */
    private void clearResumePosition() {
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * Needs a non-null player. A seekable window stores its position, clamped so a negative value
     * becomes 0, and a window that cannot seek stores TIME_UNSET.
     */
    private void updateResumePosition() {
        resumeWindow = player.getCurrentWindowIndex();
        resumePosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
    }

    /**
     * Switches to a caller-supplied link. releasePlayer saves the position and play flag,
     * initPlayer builds a new player that applies them, and the new source is prepared. Unlike
     * setMediaSource, it leaves the activity's channel and guide views unchanged and has no catch,
     * so a bad link throws to the caller.
     */
    @Override
    public void SelectedChannel(String channelTitle, String streamUrl) {
        LogUtil.Logs("Fabric", "stream" + channelTitle + streamUrl);
        releasePlayer();
        initPlayer();
        MediaSource mediaSource = buildMediaSource(Uri.parse(streamUrl));
        player.prepare(mediaSource, true, false);
    }

    /**
     * Method responsible for updating  player network stats
     */
    protected void depictPlayerNWStats() {
        // Shows the bytes of the latest bandwidth sample, formatted by DemoUtil, then queues
        // itself to run again after 1100 ms.
        speedText.setVisibility(View.VISIBLE);
        speedText.setText("Speed: "+ DemoUtil.humanReadableByteCount(bytesDownloaded, true));
        mUiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS_NW_ONLY, 1100);
    }

    /**
     * Formats the buffer and bandwidth stats and schedules the next update
     */
    protected void depictPlayerStats() {
        double bf = bufferedDurationUs / Math.pow(10, 6);
        DemoUtil.getFormattedDouble(bf, 1);
        // The bandwidth meter reports bits per second, so dividing by 10^3 gives kilobits, for
        // example 1500000 becomes 1500.0.
        double bitr = bitrateEstimate / Math.pow(10, 3);
        DemoUtil.getFormattedDouble(bitr, 1);
        // Self-rescheduling every 500 ms. bufferedDurationUs holds microseconds from
        // CustomLoadControl, so dividing by 10^6 gives seconds. For example 2500000 gives 2.5.
        mUiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS, 500);
    }




    /**
     * Builds a new adaptive track selector and helper and hides the error layout on every call,
     * but creates the player only when none exists. Adaptive selection picks video tracks from
     * bandwidthMeter's estimates.
     */
    public void initPlayer() {
        LogUtil.Logs("Fabric", "initPlayer");
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        trackSelectionHelper= new TrackSelectionHelper(trackSelector, videoTrackSelectionFactory);
        error_stream_layout.setVisibility(View.GONE);
        if (player == null) {
            // CustomLoadControl reports the buffered duration through the UI handler, which keeps
            // bufferedDurationUs current for depictPlayerStats.
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(AppManager.getContext()), trackSelector, new CustomLoadControl(new CustomLoadControl.EventListener() {
                        @Override
                        public void onBufferedDurationSample(long bufferedDurationUs) {
                            PlayerFragment.this.bufferedDurationUs = bufferedDurationUs;
                        }
                    }, mUiUpdateHandler));



            playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
            // Returns to the window and position saved by releasePlayer, which are 0 and 0 for the
            // first player.
            player.seekTo(currentWindow, playbackPosition);
            player.addListener(playerListener);
            // Registers this fragment, so onVideoSizeChanged forwards each new height to
            // resolutionListener.
            player.addVideoListener(this);
            eventLogger = new EventLogger(trackSelector);
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);

            player.setVideoDebugListener(new VideoRendererEventListener() {
                @Override
                public void onVideoEnabled(DecoderCounters counters) {
                }

                @Override
                public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
                }

                @Override
                public void onVideoInputFormatChanged(Format format) {
                    currentVideoFormat = format;
                }

                @Override
                public void onDroppedFrames(int count, long elapsedMs) {
                    // Adds up across every player this fragment builds, since nothing shown here
                    // resets it.
                    droppedFrames += count;
                }

                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                }

                @Override
                public void onRenderedFirstFrame(Surface surface) {
                    // Each first rendered frame, including those after a new preparation, starts
                    // the stats loops, and startPlayerStats makes sure only one of each runs.
                    startPlayerStats();
                }

                @Override
                public void onVideoDisabled(DecoderCounters counters) {
                }
            });

            player.setMetadataOutput(eventLogger);
        }
    }

    private void startPlayerStats() {
        // Clearing both queues first stops a repeated call from running two copies of a loop,
        // because each loop reschedules itself.
        mUiUpdateHandler.removeMessages(MSG_UPDATE_STATS);
        mUiUpdateHandler.removeMessages(MSG_UPDATE_STATS_NW_ONLY);
        depictPlayerStats();
        depictPlayerNWStats();

    }

    @Override    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the resources' current configuration rather than newConfig. Landscape also hides
        // the status bar, and any other orientation keeps it dimmed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUiFullScreen();
        } else {
            hideSystemUi();
        }
    }

    @Override
    public void onRenderedFirstFrame() {

    }


    // Sets up default HTTPS connections with the platform's trust store and host name checks
    private static void useDefaultSSLSocketFactory(){

        try {
            // Passing null key and trust managers makes init use the installed providers'
            // defaults. The resulting factory becomes the default for every later
            // HttpsURLConnection in the process, and either exception is only printed, leaving the
            // previous default in place.
            SSLContext sc= SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }catch(KeyManagementException e)
        {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // A height of 0 skips only the log line. The listener still receives the value, for
        // example 720 as "720", or 0 as "0".
        if (height != 0) {
            LogUtil.Logs("Video Resolution","width "+width  +"height "+height+ "unappliedRoationdegree "+unappliedRotationDegrees + "pixelWidthHeightRatio"+pixelWidthHeightRatio);
        }
        if(resolutionListener!=null){
            resolutionListener.setVideoResolution(""+height);
        }
    }

    private void getVideoQuality(){
        // Stores the screen width in dp, as a string, not the video's own size.
        AppManager.setVideoResolution(""+playerView.getResources().getConfiguration().screenWidthDp);
    }
    public void setVideoResolutionInterfaceListener(VideoResolutionInterface videoResolutionInterface){
        // Replaces any earlier listener, and passing null stops forwarding.
        this.resolutionListener=videoResolutionInterface;
    }
}

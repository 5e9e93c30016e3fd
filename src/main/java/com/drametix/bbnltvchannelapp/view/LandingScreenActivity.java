/*
 * Runs the home screen of a TV channel app. It shows a grid of channel language categories, an ad
 * area that either loops a video or runs an image slider, and a channel-number box that remote
 * digit keys fill. onCreate sets up the views and calls init, which creates the Servermanager and
 * SessionManager, starts GETIPTask, and sends the ads, version and category requests. onResume
 * repeats the app-lock and ads requests. Every server answer comes back through requestFinished or
 * requestFailed, routed by the integer id passed with each call, and leaving through home or back
 * sends a logout request.
 */
package com.drametix.bbnltvchannelapp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.AdsRequest;
import com.drametix.bbnltvchannelapp.data.remote.AdsResponse;
import com.drametix.bbnltvchannelapp.data.remote.AppLockRequest;
import com.drametix.bbnltvchannelapp.data.remote.AppLockResponse;
import com.drametix.bbnltvchannelapp.data.remote.AppVersionResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelCategoryResponse;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamRequest;
import com.drametix.bbnltvchannelapp.data.remote.ChannelStreamResponse;
import com.drametix.bbnltvchannelapp.data.remote.GetAllCategoryListRequest;
import com.drametix.bbnltvchannelapp.data.remote.LogoutRequest;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.model.User;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * Serves as its own click listener for the three menu items and as the Servermanager callback for
 * every request it sends, so all response handling lives in requestFinished.
 */
public class LandingScreenActivity extends AppCompatActivity implements View.OnClickListener, Servermanager.ServerResponseHandler {

    private static final String TAG = "LandingScreenActivity";
    SliderLayout sliderLayout;
    List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages;
    SessionManager sessionManager;
    VideoView adVideoView;
    TextView demoConditionText;
    View homeSelected;
    View settingSelected;
    View profileSelected;
    String currentAppVersion;
    TextView redirectingCount;
    /**
     * Made visible in init and hidden by the first server answer of any id, because
     * requestFinished hides it before checking the id.
     */
    View playbackProgress;
    private RecyclerView mTvRecyclerView;
    ImageView searchIcon;
    User user;
    LinearLayout menuHome;
    LinearLayout menuSetting;
    LinearLayout profileIcon;
    EditText numberInput;
    /**
     * Holds the digits typed with remote number keys; typevalue keeps it at four characters or
     * fewer and mirrors it into numberInput.
     */
    String typedNumber;
    boolean channelRequestPending = false;
    Servermanager serverManager;
    public boolean OnResume = false;

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition when this screen is paused.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats on each resume the app-lock check that GETIPTask sends first, but here the IP
        // address comes from what sessionManager already holds rather than a fresh lookup; the
        // answer is handled under id 1009.
        AppLockRequest appLockRequest = new AppLockRequest();
        appLockRequest.setUserid(user.getUserid());
        appLockRequest.setMobile(user.getMobile());
        appLockRequest.setEmail(user.getEmail());
        appLockRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
        appLockRequest.setDevice_name(Util.GetDeviceName());
        appLockRequest.setIp_address(sessionManager.getIpAddress());
        appLockRequest.setDevice_type(Util.GetDeviceType());
        // The same "3.4" string is set as currentAppVersion in onCreate and in GETIPTask, so all
        // of them must change together.
        appLockRequest.setAppversion("3.4");
        LogUtil.Logs(TAG, "applock" + appLockRequest.toString());
        serverManager.appLock(appLockRequest, 1009);
        //request to ads
        AdsRequest adsRequest = new AdsRequest();
        adsRequest.setUserid(user.getUserid());
        adsRequest.setMobile(user.getMobile());
        adsRequest.setAdclient("fofi");
        adsRequest.setDisplayarea("homepage");
        adsRequest.setDisplaytype("multiple");
        serverManager.GET_ADS(adsRequest, 1008);
    }

    @Override
    protected void onUserLeaveHint() {
        // Runs when the user moves away from this screen, for example with the home key; sends a
        // logout marked "key_home" under id 1010, which requestFinished has no branch for beyond
        // hiding the progress view.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserid(user.getUserid());
        logoutRequest.setMobile(user.getMobile());
        logoutRequest.setIp_address(sessionManager.getIpAddress());
        logoutRequest.setMac_address(Util.GetMacAddress());
        logoutRequest.setUseraction("key_home");
        serverManager.LOGOUT_REQUEST(logoutRequest, 1010);
        super.onUserLeaveHint();
    }

    /**
     * Forces a font scale of 1 so the system text-size setting does not resize this layout;
     * scaledDensity is made equal to density, so with density 2.0 a 10sp text draws 20 pixels
     * whatever the user setting.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public void onBackPressed() {
        // Calls super first, then sends a "key_home" logout and finishes; when reached from
        // onKeyDown, a "key_back" logout has already been sent just before.
        super.onBackPressed();
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserid(user.getUserid());
        logoutRequest.setMobile(user.getMobile());
        logoutRequest.setIp_address(sessionManager.getIpAddress());
        logoutRequest.setMac_address(Util.GetMacAddress());
        logoutRequest.setUseraction("key_home");
        serverManager.LOGOUT_REQUEST(logoutRequest, 1010);
        finish();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is fixed before setContentView so the inflated layout is measured with
        // it.
        Configuration configuration = getResources().getConfiguration();
        adjustFontScale(configuration);
        setContentView(R.layout.home_screen);
        sliderLayout = findViewById(R.id.imageSlider);
        mTvRecyclerView = findViewById(R.id.tv_recycler_view);
        menuHome = findViewById(R.id.menu_home);
        searchIcon = findViewById(R.id.search_iv);

        homeSelected = findViewById(R.id.home_selected);
        homeSelected.setVisibility(View.VISIBLE);
        settingSelected = findViewById(R.id.setting_selected);
        profileSelected = findViewById(R.id.profile_selected_selected);
        homeSelected.setVisibility(View.VISIBLE);
        menuSetting = findViewById(R.id.menu_setting);
        profileIcon = findViewById(R.id.profile_icon);
        redirectingCount = findViewById(R.id.redirecting_count);
        playbackProgress = findViewById(R.id.playback_progress);
        demoConditionText = findViewById(R.id.demo_condition_tv);

        // The app version, compared part by part with the server version in requestFinished.
        currentAppVersion = "3.4";
        numberInput = findViewById(R.id.channel_number_et);
        // Enter or the keyboard Done action sends whatever is in the box; returning false lets the
        // system's own handling of the action still run.
        numberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is checked for null because editor actions such as Done can arrive
                // without a key event.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    requestByChannelNumber(numberInput.getText().toString());
                }
                return false;
            }
        });
        sliderLayout.setIndicatorAnimation(SliderLayout.Animations.SLIDE);
        // The slider moves to the next slide every five seconds with a slide indicator animation.
        sliderLayout.setScrollTimeInSec(5);
        menuHome.setOnClickListener(this);
        menuSetting.setOnClickListener(this);
        profileIcon.setOnClickListener(this);
        // init must run after every findViewById above, since it uses mTvRecyclerView, searchIcon
        // and playbackProgress.
        init();
    }

    private void init() {
        // Three categories per row.
        GridLayoutManager manager = new GridLayoutManager(LandingScreenActivity.this, 3);
        mTvRecyclerView.setLayoutManager(manager);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LandingScreenActivity.this, SearchActivity.class);
                intent.putExtra("onpress", "landing");
                // With CLEAR_TOP, an existing SearchActivity in the task is brought forward and
                // the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NO_USER_ACTION keeps onUserLeaveHint from firing here, so opening search does
                // not send the logout request; the same flag is used on the other screens this
                // activity opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
            }
        });
        adVideoView = findViewById(R.id.main_ad_video_view);
        mTvRecyclerView.setLayoutManager(manager);
        // Read as a pixel size from the dimension resource and used as the left gap of every grid
        // item.
        int spaceInDp = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space1);
        mTvRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceInDp));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mTvRecyclerView.setItemAnimator(animator);
        playbackProgress.setVisibility(View.VISIBLE);
        // Both managers must exist before any request below and before onResume or
        // GETIPTask.onPostExecute use them.
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        user = sessionManager.GetUser();
        // Looks up the public IP in the background; its onPostExecute stores the address and sends
        // the first app-lock request.
        GETIPTask getIPTask = new GETIPTask();
        getIPTask.execute();
        //request to ads
        AdsRequest adsRequest = new AdsRequest();
        adsRequest.setUserid(user.getUserid());
        adsRequest.setMobile(user.getMobile());
        adsRequest.setAdclient("fofi");
        adsRequest.setDisplayarea("homepage");
        adsRequest.setDisplaytype("multiple");
        serverManager.GET_ADS(adsRequest, 1008);

        //Version code
        serverManager.appVersion(1007);

        sessionManager = new SessionManager(this);
        user = sessionManager.GetUser();
        GetAllCategoryListRequest getAllCategoryListRequest = new GetAllCategoryListRequest();
        getAllCategoryListRequest.setUserid(user.getUserid());
        getAllCategoryListRequest.setMobile(user.getMobile());
        getAllCategoryListRequest.setDevice_name(user.getDevice_name());
        getAllCategoryListRequest.setDevice_type(user.getDevice_type());
        getAllCategoryListRequest.setMac_address(user.getMac_address());
        // The answer arrives under id 1006 and fills the category grid through loadAdapter.
        serverManager.channelcategory(1006, getAllCategoryListRequest);
    }

    /**
     * The click listener reads from the languages field, not from the languagesBeans argument;
     * they are the same list because requestFinished passes languages here, so a click position
     * indexes the shown items.
     */
    private void loadAdapter(final List<ChannelCategoryResponse.BodyBean.LanguagesBean> languagesBeans) {

        LandingScreenAdapter landingScreenAdapter = new LandingScreenAdapter(this, languagesBeans);
        landingScreenAdapter.setOnItemStateListener(new LandingScreenAdapter.OnItemStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChannelCategoryResponse.BodyBean.LanguagesBean item = languages.get(position);
                // The chosen category is kept in AppManager and its langid is also passed as the
                // "category" extra.
                AppManager.setSelectedCategory(item);
                Intent intent = new Intent(LandingScreenActivity.this, ChannelListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("category", item.getLangid());
                startActivity(intent);
            }
        });
        mTvRecyclerView.setAdapter(landingScreenAdapter);
    }

    /**
     * Loops the ad: on completion loadVideo calls itself, which sets the same URI and listeners
     * again and restarts playback. On a playback error it switches to the bundled video, muted,
     * and returns true so the error counts as handled.
     */
    private void loadVideo(final String videoUrl) {
        Uri video = Uri.parse(videoUrl);
        adVideoView.setVideoURI(video);
        adVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After the bundled fallback finishes, this listener still holds the original
                // videoUrl, so the next pass tries the remote ad again.
                loadVideo(videoUrl);
            }
        });
        adVideoView.start();

        adVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                String defaulVideo = "android.resource://" + getPackageName() + "/" + R.raw.explore_landingpage;
                Uri video = Uri.parse(defaulVideo);
                adVideoView.setVideoURI(video);
                adVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Only the bundled fallback is muted; the remote ad plays with its own
                        // sound.
                        mediaPlayer.setVolume(0, 0);
                    }
                });
                adVideoView.start();
                return true;
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Home only shows a hint; settings and profile first switch the highlight views so only
        // the chosen item is marked, then open their screens.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.menu_home:
                Toast.makeText(getApplicationContext(), "Press back button to exit the app", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_setting:
                settingSelected.setVisibility(View.VISIBLE);
                homeSelected.setVisibility(View.INVISIBLE);
                profileSelected.setVisibility(View.INVISIBLE);
                intent = new Intent(LandingScreenActivity.this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.profile_icon:
                profileSelected.setVisibility(View.VISIBLE);
                homeSelected.setVisibility(View.INVISIBLE);
                settingSelected.setVisibility(View.INVISIBLE);
                intent = new Intent(LandingScreenActivity.this, UserDetailFragment.class);
                intent.putExtra("onpress", "landing");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;

        }
    }

    public class GETIPTask extends AsyncTask<Void, Void, String> {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        protected String doInBackground(Void... voids) {
            String ip = null;
            try {
                ip = "0.0.0.0";
                org.jsoup.nodes.Document doc = Jsoup.connect(getString(R.string.ip_lookup_url)).get();
                ip = doc.body().text();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ip;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread; the address is saved to sessionManager before the request
            // goes out, so later requests that read getIpAddress use it.
            AppLockRequest appLockRequest = new AppLockRequest();
            appLockRequest.setUserid(user.getUserid());
            appLockRequest.setMobile(user.getMobile());
            appLockRequest.setEmail(user.getEmail());
            appLockRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
            appLockRequest.setDevice_name(Util.GetDeviceName());
            appLockRequest.setIp_address(s);
            sessionManager.setIpAddress(s);
            appLockRequest.setDevice_type(Util.GetDeviceType());
            appLockRequest.setAppversion("3.4");
            LogUtil.Logs(TAG, "applock" + appLockRequest.toString());
            serverManager.appLock(appLockRequest, 1009);


        }
    }

    /**
     * Home, back and menu are consumed by returning true. DPAD_CENTER opens settings but falls
     * through to the digit switch and returns false, so it is not consumed. Digits 0 to 9 are
     * appended through typevalue.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            System.out.println("KEYCODE_HOME");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("KEYCODE_BACK");
            // Sends a logout marked "key_back", then runs onBackPressed, which sends its own
            // "key_home" logout and finishes.
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setUserid(user.getUserid());
            logoutRequest.setMobile(user.getMobile());
            logoutRequest.setIp_address(sessionManager.getIpAddress());
            logoutRequest.setMac_address(Util.GetMacAddress());
            logoutRequest.setUseraction("key_back");
            serverManager.LOGOUT_REQUEST(logoutRequest, 1010);
            onBackPressed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            startSettingsActivity();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            startSettingsActivity();
        }
        switch (keyCode) {

            case KeyEvent.KEYCODE_0:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("0");
                break;
            case KeyEvent.KEYCODE_1:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("1");
                break;
            case KeyEvent.KEYCODE_2:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("2");
                break;
            case KeyEvent.KEYCODE_3:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("3");
                break;
            case KeyEvent.KEYCODE_4:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("4");
                break;
            case KeyEvent.KEYCODE_5:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("5");
                break;
            case KeyEvent.KEYCODE_6:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("6");
                break;
            case KeyEvent.KEYCODE_7:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("7");
                break;
            case KeyEvent.KEYCODE_8:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("8");
                break;
            case KeyEvent.KEYCODE_9:
                LogUtil.Logs(TAG, "KEYCODE");
                typevalue("9");
                break;
        }
        // Digit keys, DPAD_CENTER and any other key reach here and are reported as not consumed.
        return false;
    }

    public void startSettingsActivity() {
        startActivity(new Intent(LandingScreenActivity.this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    }

    /**
     * Rejects null and the literal text "null"; an empty string passes and is sent. The request
     * carries an empty chid with the number in chno, and the answer arrives under id 1011.
     */
    private void requestByChannelNumber(String channelNumber) {
        if (channelNumber != null && !channelNumber.equals("null")) {
            ChannelStreamRequest channelStreamRequest = new ChannelStreamRequest();
            // A new SessionManager is created on each call, and user, mobile and MAC address are
            // read from it rather than from the user field.
            sessionManager = new SessionManager(this);
            channelStreamRequest.setUserid(sessionManager.GetUser().getUserid());
            channelStreamRequest.setChid("");
            channelStreamRequest.setChno(channelNumber);
            channelStreamRequest.setMobile(sessionManager.GetUser().getMobile());
            channelStreamRequest.setIp_address(sessionManager.getIpAddress());
            channelStreamRequest.setMac_address(sessionManager.GetUser().getMac_address());
            channelStreamRequest.setDevice_name(Util.GetDeviceName());
            channelStreamRequest.setDevice_type(Util.GetDeviceType());
            Log.d("Request", channelStreamRequest.toString());

            channelRequestPending = true;
            serverManager.GET_CHANNEL_STREAM(channelStreamRequest, 1011);
        } else {
            // On the rejected path the box is cleared and an alert dialog shows the fixed message.
            numberInput.setText("");
            FragmentManager fm = getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("header", "Stream Status");
            bundle.putString("message", "Invalid Channel Number");
            CustomDailogs dailogs = new CustomDailogs();
            dailogs.setArguments(bundle);
            dailogs.show(fm, "fragment_alert");
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0. Negative,
     * zero or positive as first is older than, the same as or newer than second.
     */
    static int compareVersions(String first, String second) {
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        // Loops to the longer part count. Example: "3.10" against "3.4" ties on 3, then 10 > 4
        // returns 1; "3.4" against "3.4.0" pads the first with 0 and returns 0. A part that is not
        // an integer makes parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int a = i < firstParts.length ? Integer.parseInt(firstParts[i]) : 0;
            int b = i < secondParts.length ? Integer.parseInt(secondParts[i]) : 0;
            if (a != b)
                return a < b ? -1 : 1;
        }
        return 0;
    }

    /**
     * Appends one digit to the box while it holds fewer than four characters: "123" plus "4" gives
     * "1234", and a fifth digit is dropped. It sends nothing; the number goes out only on Enter or
     * Done.
     */
    private void typevalue(String value) {
        typedNumber = numberInput.getText().toString();
        if (typedNumber == null) {
            typedNumber = "";
        }
        if (typedNumber.length() < 4) {
            typedNumber += value;
            numberInput.setText(typedNumber);
        }
    }

    @Override
    public void requestFinished(Object response, int requestId) {
        // Any answer hides the progress view, whatever its id.
        playbackProgress.setVisibility(View.GONE);
        if (requestId == 1006) {
            languages = new ArrayList<>();
            ChannelCategoryResponse channelCategoryResponse = (ChannelCategoryResponse) response;
            LogUtil.Logs("channelCategory", channelCategoryResponse.toString());
            // Only the first body element's languages are used, so the body must hold at least one
            // element.
            languages.addAll(channelCategoryResponse.getBody().get(0).getLanguages());
            loadAdapter(languages);
        } else if (requestId == 1007) {
            AppVersionResponse appVersionResponse = (AppVersionResponse) response;
            // Versions are compared part by part as numbers, so "3.10" is newer than "3.4" and a
            // dotted version such as "1.1.5" is read as well.
            String newversionCode = appVersionResponse.getBody().getAppversion();
            // The update dialog appears only when both the change message and the download link
            // are non-empty.
            if (compareVersions(newversionCode, currentAppVersion) > 0) {
                LogUtil.Logs("versioncode", "versioncode" + newversionCode);

                if (appVersionResponse.getBody().getVerchngmsg() != null && !appVersionResponse.getBody().getVerchngmsg().isEmpty() && appVersionResponse.getBody().getAppdwnldlink() != null && !appVersionResponse.getBody().getAppdwnldlink().isEmpty())
                    showDialog("Update", appVersionResponse.getBody().getVerchngmsg(), appVersionResponse.getBody().getAppdwnldlink());

            }
        } else if (requestId == 1008) {
            AdsResponse adsResponse = (AdsResponse) response;
            // Error code 0 is required. The mode is chosen by whether the first ad's path contains
            // "mp4" anywhere: if so, only that video plays and the other ads are ignored;
            // otherwise the slider is built from every ad whose path lacks "mp4".
            if (adsResponse.getStatus().getErr_code() == 0) {
                if (adsResponse.getBody().get(0).getAdpath().contains("mp4")) {
                    loadVideo(adsResponse.getBody().get(0).getAdpath());
                    adVideoView.setVisibility(View.VISIBLE);
                    sliderLayout.setVisibility(View.GONE);
                } else {
                    LogUtil.Logs("sliderView", "requestFinished: " + adsResponse.getBody().get(0).getAdpath());
                    // Visibility is reset on every pass; it only needs to hold after the loop.
                    // Each onResume fires another ads request, so the old slides are cleared
                    // before this answer's slides are added.
                    sliderLayout.clearSliderViews();
                    for (int i = 0; i < adsResponse.getBody().size(); i++) {
                        adVideoView.setVisibility(View.GONE);
                        sliderLayout.setVisibility(View.VISIBLE);
                        LogUtil.Logs("sliderView", "requestFinished: " + adsResponse.getBody().get(0).getAdpath());
                        final AdsResponse.BodyBean sliderItem = adsResponse.getBody().get(i);
                        if (!sliderItem.getAdpath().contains("mp4")) {
                            LogUtil.Logs("type", "type"+sliderItem.getAdpath());
                            SliderView sliderView = new SliderView(this);
                            sliderView.setImageUrl(sliderItem.getAdpath());
                            sliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The caption is the 1-based position in the response, so skipped
                            // video items leave gaps, for example slides captioned 1 and 3.
                            sliderView.setDescription(i + 1 + "");
                            // The index is copied into a final local because the anonymous
                            // listener below can only capture final or effectively final
                            // variables.
                            final int finalI = i;
                            sliderView.setOnSliderClickListener(new SliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(SliderView sliderView) {
                                    Toast.makeText(LandingScreenActivity.this, "This is slider " + (finalI + 1), Toast.LENGTH_SHORT).show();
                                }
                            });

                            //at last add this view in your layout :
                            sliderLayout.addSliderView(sliderView);
                        }
                    }
                }
            }
        } else if (requestId == 1011) {
            ChannelStreamResponse channelStreamResponse = (ChannelStreamResponse) response;
            // The response is stored in AppManager before the status check, so it is kept whether
            // or not playback starts.
            AppManager.setChannelStreamResponse(channelStreamResponse);
            // Success needs error code 0 and a non-empty link on the first stream of the first
            // body item; then the player opens and this screen finishes.
            if (channelStreamResponse.getStatus().getErr_code() == 0 && !channelStreamResponse.getBody().get(0).getStream().get(0).getStreamlink().isEmpty()) {
                startActivity(new Intent(LandingScreenActivity.this, PlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
                finish();
            } else {
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("header", "Stream Status");
                bundle.putString("message", channelStreamResponse.getStatus().getErr_msg());
                CustomDailogs dailogs = new CustomDailogs();
                dailogs.setArguments(bundle);
                dailogs.show(fm, "fragment_alert");
                // The box is cleared after a failed lookup so the next number starts empty.
                numberInput.setText("");
            }
        } else if (requestId == 1009) {
            AppLockResponse appLockResponse = (AppLockResponse) response;
            // Error code 1 opens the lock screen with the server's message; this screen stays, and
            // the demo text below is still handled.
            if (appLockResponse.getStatus().getErr_code() == 1) {
                startActivity(new Intent(LandingScreenActivity.this, DeviceLockActivity.class).putExtra("message", appLockResponse.getStatus().getErr_msg()));

            }
            // Display the demo condition here

            if (appLockResponse.getBody().getTestappmsg() != null && !appLockResponse.getBody().getTestappmsg().isEmpty()) {
                // The session values are saved only when the demo message is non-empty; otherwise
                // the previously stored values are left unchanged.
                demoConditionText.setText(appLockResponse.getBody().getTestappmsg());
                sessionManager.setDemoText(appLockResponse.getBody().getTestappmsg());
                sessionManager.setWebUrl(appLockResponse.getBody().getWeb_url());
                sessionManager.setFbUrl(appLockResponse.getBody().getFb_url());
                sessionManager.setYouUrl(appLockResponse.getBody().getUtube_url());
                sessionManager.setAppUrl(appLockResponse.getBody().getSubs_link());
                sessionManager.setAppMsg(appLockResponse.getBody().getSubs_msg());
            }

        }
    }

    @Override
    public void requestFailed(String errorMessage, int requestCode) {
        try {
            // Only the exact message "Slow / No Internet" shows a dialog, with a "retry" action;
            // any other failure is silent, and any exception here, such as a null message, is
            // caught and ignored.
            if(errorMessage.equals("Slow / No Internet")){
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("header", "Slow / No Internet");
                bundle.putString("message", "Please check your internet");
                bundle.putString("onClickAction", "retry");
                CustomDailogs dailogs = new CustomDailogs();
                dailogs.setArguments(bundle);
                dailogs.show(fm, "fragment_alert");
            }

        } catch (Exception e) {
        }
    }

    /**
     * The OK button opens downloadUrl. Both buttons finish this screen, and the dialog cannot be
     * cancelled with back.
     */
    public void showDialog(String headertext, String message, String downloadUrl) {
        // Any header and message are shown as given; downloadUrl is opened only through the OK
        // button.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.comman_dialog);
        dialog.setCancelable(false);
        TextView headerET = dialog.findViewById(R.id.header_et);
        TextView messageText = dialog.findViewById(R.id.mainText);
        TextView cancleButton = dialog.findViewById(R.id.cancel_et);
        TextView okButton = dialog.findViewById(R.id.okay_et);
        headerET.setText(headertext);
        messageText.setText(message);
        // opens the download link, closes the dialog and this screen
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(downloadUrl));
                startActivity(i);
                dialog.dismiss();
                finish();
            }
        });
        // closes this screen
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the screen without dismissing the dialog or opening the link.
                finish();
            }
        });

        dialog.show();

    }

    /**
     * Sets only the left offset, so each grid item gets space pixels on its left while the right,
     * top and bottom stay at 0.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
        }
    }
}

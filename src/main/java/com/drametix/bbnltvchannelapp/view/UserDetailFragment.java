/*
 * Shows the logged-in user's account details. The mobile number comes straight from the
 * session-stored User. The user ID, name and email are filled in later, when the customer-detail
 * request tagged 1021 reports back through requestFinished. onCreate binds the views, reads the
 * "onpress" extra into origin, starts that request and wires three navigation handlers. Any field
 * whose value is empty or the literal text "null" shows "Unavailable".
 */
package com.drametix.bbnltvchannelapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserDetailsResponse;
import com.drametix.bbnltvchannelapp.model.User;

/**
 * Passes itself to Servermanager as the response handler, so both request outcomes arrive in the
 * two callbacks at the bottom.
 */
public class UserDetailFragment extends Activity implements Servermanager.ServerResponseHandler{
    TextView userIdText;
    TextView mobileText;
    TextView emailText;
    TextView nameText;
    View profileSelectedView;
    SessionManager sessionManager;
    Servermanager serverManager;
    TextView titleText;
    ImageView backButton;
    View profileIndicator;
    LinearLayout homeMenu;
    LinearLayout settingsMenu;
    View homeSelected;
    View settingsSelected;
    /**
     * Holds the "onpress" intent extra. Only "landing" and "settings" lead anywhere from the back
     * button and home menu.
     */
    String origin;
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_details);
        userIdText=findViewById(R.id.cas_txt);
        mobileText=findViewById(R.id.ph_txt);
        emailText=findViewById(R.id.email_txt);
        nameText=findViewById(R.id.acname_txt);
        profileSelectedView=findViewById(R.id.profile_selected_selected);
        titleText=findViewById(R.id.text_id);
        backButton=findViewById(R.id.back_iv);
        homeMenu=findViewById(R.id.menu_home);
        settingsMenu=findViewById(R.id.menu_setting);
        homeSelected=findViewById(R.id.home_selected);
        settingsSelected=findViewById(R.id.setting_selected);
        // Uses the same view ID as profileSelectedView, so both fields point at one indicator;
        // making it visible marks the profile entry as current.
        profileIndicator=findViewById(R.id.profile_selected_selected);

        profileIndicator.setVisibility(View.VISIBLE);
        titleText.setText("User Details");
        origin=getIntent().getStringExtra("onpress");


        sessionManager=new SessionManager(UserDetailFragment.this);
        User userObject=sessionManager.GetUser();
        LogUtil.Logs("User",userObject.toString());
        // A mobile stored as the text "null" or as an empty string counts as missing and is
        // replaced by "Unavailable".
        if (!userObject.getMobile().equals("null")&&!userObject.getMobile().isEmpty()){
            mobileText.setText(userObject.getMobile());
        } else{
            mobileText.setText("Unavailable");
        }


        serverManager=new Servermanager(UserDetailFragment.this);
        // The session user's ID keys the lookup, and 1021 tags the request so requestFinished can
        // pick out its reply.
        serverManager.GETPRIMARYCUSTDETAIL(userObject.getUserid(),1021);
      backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent;
                // For any origin other than these two, neither branch runs and the click does
                // nothing.
                if (origin.equals("landing")) {
                    mainIntent = new Intent(UserDetailFragment.this, LandingScreenActivity.class);
                    // CLEAR_TOP closes any activities stacked above an existing landing screen
                    // instead of adding a new one on top. NO_ANIMATION suppresses the switch
                    // animation.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                
                } else if (origin.equals("settings")) {
                    mainIntent = new Intent(UserDetailFragment.this, SettingsActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }
            }
        });
        
        homeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the home marker before leaving, then routes by origin exactly as the back
                // button does.
                homeSelected.setVisibility(View.VISIBLE);
                Intent mainIntent;
                if (origin.equals("landing")) {
                    mainIntent = new Intent(UserDetailFragment.this, LandingScreenActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();

                } else if (origin.equals("settings")) {
                    mainIntent = new Intent(UserDetailFragment.this, SettingsActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }

            }
        });

        settingsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the home menu, this handler ignores origin and always opens the settings
                // screen.
                settingsSelected.setVisibility(View.VISIBLE);
                Intent mainIntent;
                mainIntent = new Intent(UserDetailFragment.this, SettingsActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();

            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the enter and exit animations for the transition that paused this
        // screen, matching the NO_ANIMATION flags.
        overridePendingTransition(0, 0);
    }
    
    @Override
    public void requestFinished(Object response, int requestID) {
        // Replies with other request IDs are ignored. For 1021, the response is cast to
        // UserDetailsResponse, and the ID, first name and email each get the same "null" or empty
        // check as the mobile number.
        if (requestID==1021){
            UserDetailsResponse userDetailsResponse=(UserDetailsResponse)response;
            if (!userDetailsResponse.getBody().getUserid().equals("null")&&!userDetailsResponse.getBody().getUserid().isEmpty()) {
                userIdText.setText(userDetailsResponse.getBody().getUserid());
            } else {
                userIdText.setText("Unavailable");
            }

            if (!userDetailsResponse.getBody().getFname().equals("null")&&!userDetailsResponse.getBody().getFname().isEmpty()) {
                nameText.setText(userDetailsResponse.getBody().getFname());
            } else {
                nameText.setText("Unavailable");
            }
            if (!userDetailsResponse.getBody().getEmail().equals("null")&&!userDetailsResponse.getBody().getEmail().isEmpty()) {
                emailText.setText(userDetailsResponse.getBody().getEmail());
            } else {
                emailText.setText("Unavailable");
            }
        }
    }

    @Override
    public void requestFailed(String message, int requestID) {
        // A failure on any request ID shows the server's message as a short toast and leaves the
        // detail fields unchanged.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

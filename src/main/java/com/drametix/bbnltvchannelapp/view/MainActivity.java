/*
 * Drives a two-step OTP login screen. The typed user id is sent as a login request under code
 * 1001, together with the device name, the device type and the value from Util.GetImeiNumber. If
 * the reply counts more than one user, a spinner is filled with each customer's mobile number, and
 * an OTP request is then sent under code 1003 for the chosen number. Otherwise the reply's OTP
 * code is kept and the OTP entry panel is shown. Replies arrive through requestFinished and are
 * matched to their request by the integer code.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.LoginOtpRequest;
import com.drametix.bbnltvchannelapp.data.remote.LoginOtpResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginRequest;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener, Servermanager.ServerResponseHandler {
    Servermanager serverManager;
    SessionManager sessionManager;
    LinearLayout firstLayout, secondLayout;
    TextView getOtpButton, submitOtpButton,otpSelectedSubmit;
    EditText casEditText, otpEditText;
    Spinner numberSpinner;
    RelativeLayout extraNumberLayout;
    View playbackProgress;
    String otpCode = "";

    /**
     * Must run after setContentView, because every findViewById here reads from activity_main. It
     * also creates the server and session managers, passing this activity.
     */
    private void initViews() {
        serverManager = new Servermanager(this);
        sessionManager=new SessionManager(this);
        firstLayout = findViewById(R.id.firstLayout);
        secondLayout = findViewById(R.id.secondLayout);

        getOtpButton = findViewById(R.id.getotp_button);
        submitOtpButton = findViewById(R.id.submit_otp);
       otpSelectedSubmit=findViewById(R.id.otp_selected_submit);

        casEditText = findViewById(R.id.cas_editext);
        otpEditText = findViewById(R.id.enterotp_edittext);

        numberSpinner = findViewById(R.id.list_of_number_spinner);
        extraNumberLayout = findViewById(R.id.extra_number_layout);
        playbackProgress = findViewById(R.id.playback_progress);


        // Lets these views take focus while the device is in touch mode, not only under key
        // navigation.
        getOtpButton.setFocusableInTouchMode(true);
        submitOtpButton.setFocusableInTouchMode(true);
        casEditText.setFocusableInTouchMode(true);
        otpEditText.setFocusableInTouchMode(true);
        numberSpinner.setFocusableInTouchMode(true);
        otpSelectedSubmit.setFocusableInTouchMode(true);

        getOtpButton.setOnClickListener(this);
        submitOtpButton.setOnClickListener(this);
        casEditText.setOnClickListener(this);
        otpEditText.setOnClickListener(this);
        otpSelectedSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.getotp_button:
                // An empty id sends nothing. The text is not trimmed, so an id of only spaces is
                // still sent.
                if(!( casEditText.getText().toString().isEmpty())) {
                    UserLoginRequest userLoginRequest = new UserLoginRequest();
                    userLoginRequest.setDevice_name(Util.GetDeviceName());
                    userLoginRequest.setDevice_type(Util.GetDeviceType());
                    // The IP address goes out empty, and the mac_address field carries the value
                    // from Util.GetImeiNumber.
                    userLoginRequest.setIp_address("");
                    userLoginRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
                    userLoginRequest.setUserid(casEditText.getText().toString());
                    LogUtil.Logs("Request",userLoginRequest.toString());
                    // The code 1001 tags this call so that requestFinished routes its reply to the
                    // login branch.
                    serverManager.login(userLoginRequest,1001);
                }
                break;

            case R.id.submit_otp:
                if(otpEditText.getText().toString().isEmpty())
                {

                }

                break;
            case R.id.cas_editext:
                break;
            case R.id.enterotp_edittext:
                break;
            case R.id.otp_selected_submit:
                LoginOtpRequest loginOtpRequest = new LoginOtpRequest();
                loginOtpRequest.setDevice_name(Util.GetDeviceName());
                loginOtpRequest.setDevice_type(Util.GetDeviceType());
                loginOtpRequest.setIp_address("");
                loginOtpRequest.setMac_address(Util.GetImeiNumber(getApplicationContext()));
                loginOtpRequest.setUserid(casEditText.getText().toString());
                // Uses the number picked in the spinner, which is filled only after a 1001 reply
                // counted more than one user. The user id is read again from the first field.
                loginOtpRequest.setMobile(numberSpinner.getSelectedItem().toString());
                serverManager.GET_LOGIN_OTP(loginOtpRequest,1003);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();

    }

    @Override
    public void requestFailed(String failure, int request_code) {

    }

    @Override
    public void requestFinished(Object object, int request_code) {

        // Branches on the code given when the request was sent: 1001 for login, 1003 for the OTP
        // call. Any other code does nothing.
        if(request_code==1001)
        {
            LogUtil.Logs("Response",object.toString());
            UserLoginResponse userLoginResponse= (UserLoginResponse) object;

            // An error code of 0 counts as success; any other code leaves the screen unchanged.
            if(userLoginResponse.getStatus().getErr_code()==0)
            {
                // Only the first body entry is read. For example, a usercount of 2 leads to number
                // selection, while 1 or 0 goes straight to OTP entry.
                if(userLoginResponse.getBody().get(0).getUsercount() > 1)
                {
                    firstLayout.setVisibility(View.GONE);
                    extraNumberLayout.setVisibility(View.VISIBLE);

                    ArrayList<String> spinner_numbers=new ArrayList<>();
                    // Adds one spinner entry per customer record in response order, so a spinner
                    // position maps to the same customer record.
                    for(UserLoginResponse.BodyBean.CustdetBean custdetBean:userLoginResponse.getBody().get(0).getCustdet())
                    {
                        spinner_numbers.add(custdetBean.getMobile());
                    }

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,spinner_numbers);
                    numberSpinner.setAdapter(arrayAdapter);
                }
                else
                {
                    // Keeps the OTP code from the reply in otpCode.
                    otpCode= userLoginResponse.getBody().get(0).getOtpcode();
                    firstLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);

                }

            }

        }
        else if(request_code ==1003)
        {
            LoginOtpResponse loginOtpResponse= (LoginOtpResponse) object;
           loginOtpResponse.getStatus().getErr_code();
        }

    }
}

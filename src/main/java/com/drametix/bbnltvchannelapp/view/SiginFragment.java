/*
 * Sign-in screen that takes a CAS number or customer ID and turns it into a login request. A tap
 * on the button first checks permissions. GETIPTask then fetches the device's public address off
 * the main thread and, back on it, builds a UserLoginRequest that Servermanager sends with code
 * 1001. Servermanager answers through requestFailed or requestFinished on this fragment. A success
 * stores the user in AppManager and moves on to mobile-number selection or OTP entry through
 * BeforeLoginActivity's fragment manager.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.PermissionUtils;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginRequest;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;
import com.drametix.bbnltvchannelapp.model.User;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SiginFragment extends Fragment implements Servermanager.ServerResponseHandler {

    EditText casEditText;
    TextView getOtpButton;
    LinearLayout casLayout;
    View progressView;
    RelativeLayout loginLayout;
    Servermanager serverManager;
    SessionManager sessionManager;

    /**
     * Creates the session and server helpers; the server helper gets this fragment as its response
     * handler, so answers arrive in requestFinished or requestFailed.
     */
    public void initView(){
        sessionManager=new SessionManager(getActivity());
        serverManager=new Servermanager(getContext(),this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sigin, container, false);
        casEditText = view.findViewById(R.id.cas_editext);
        getOtpButton=view.findViewById(R.id.getotp_button);
        casLayout=view.findViewById(R.id.casly);
        progressView=view.findViewById(R.id.playback_progress);
        loginLayout=view.findViewById(R.id.login_main_rl);

        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the needed permissions no request is sent; a dialog with the action
                // "settings" is shown instead and the form stays visible.
                if (PermissionUtils.checkAndRequestPermissions(getContext())) {
                    // Only an empty field is rejected, so a value of spaces passes and is sent as
                    // it is. While the lookup and login run, the form is hidden and the progress
                    // view is shown.
                    if (!casEditText.getText().toString().isEmpty()){
                        GETIPTask getIPTask =new GETIPTask();
                        getIPTask.execute();
                        progressView.setVisibility(View.VISIBLE);
                        loginLayout.setVisibility(View.GONE);
                    }
                    else {
                        Toast.makeText(getContext(), "Invalid CasNumber/CustomerID!", Toast.LENGTH_SHORT).show();
                        loginLayout.setVisibility(View.VISIBLE);

                    }
                }
                else {
                    FragmentManager manager = getFragmentManager();
                    Bundle args = new Bundle();
                    args.putString("header", "Permission");
                    args.putString("message", "Please Provide Permissions To Proceed");
                    args.putString("onClickAction", "settings");
                    CustomDailogs newFragment = new CustomDailogs();
                    newFragment.setArguments(args);
                    newFragment.show(manager, "fragment_alert");
                    loginLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // initView runs before the view is returned, so the helpers exist before any tap can start
        // GETIPTask.
        initView();

        // Asks for permissions as soon as the screen appears, so they may already be granted by
        // the first tap.
        PermissionUtils.checkAndRequestPermissions(getContext());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestFailed(String error, int requestCode) {
        // Restores the form, hides the progress view and clears the typed ID after a failure; any
        // exception while doing so is swallowed.
        try {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            loginLayout.setVisibility(View.VISIBLE);
            casEditText.getText().clear();
            progressView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestFinished(Object responseObject, int requestCode) {
        // Both the progress view and the form are hidden first; only the error branch below shows
        // the form again, and a success leaves it hidden while the next fragment is set.
        progressView.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
        // Only the login code 1001 is handled; an answer with any other code just leaves both
        // views hidden.
        if (requestCode == 1001) {
            LogUtil.Logs("Response", responseObject.toString());
            UserLoginResponse userLoginResponse = (UserLoginResponse) responseObject;

            // err_code 0 means success; the ID is read from the field again here, so it is the
            // text present when the answer arrives.
            if (userLoginResponse.getStatus().getErr_code() == 0) {
                AppManager.setUser_id(casEditText.getText().toString());
                AppManager.setUserLoginResponse(userLoginResponse);
                User user=new User();
                user.setUserid(casEditText.getText().toString());
                user.setUsertype(userLoginResponse.getBody().get(0).getUsertype());
                Fragment fragment;
                // With a usercount of 2 or more, the user is saved without mobile or email and a
                // number must be picked; with 1 or less, mobile and email come from the first
                // custdet entry and the OTP screen follows.
                if(userLoginResponse.getBody().get(0).getUsercount()>1){
                    fragment=new SelectMobileNumberFragment();
                    AppManager.setUser(user);
                }else {
                    user.setMobile(userLoginResponse.getBody().get(0).getCustdet().get(0).getMobile());
                    user.setEmail(userLoginResponse.getBody().get(0).getCustdet().get(0).getEmail());
                    AppManager.setUser(user);
                    fragment=new ConfirmOtpFragment();
                }
                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(fragment,false);
            }else {
                // On an error code the server's err_msg is shown, the form comes back and the
                // field is cleared.
                Toast.makeText(getContext(),""+userLoginResponse.getStatus().getErr_msg(),Toast.LENGTH_SHORT).show();
                loginLayout.setVisibility(View.VISIBLE);
                casEditText.getText().clear();
            }
        }
    }

    public class GETIPTask extends AsyncTask<Void, Void, String>{

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected String doInBackground(Void... aVoid) {

            String IP = null;

            try {
                IP = "0.0.0.0";

                Document doc = Jsoup.connect(getString(R.string.ip_lookup_url)).get();
                IP = doc.body().text();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return IP;
        }

        @Override
        protected void onPostExecute(String IP) {
            // The screen may have been left while the lookup ran; a detached fragment has no
            // context to send the login from.
            if (!isAdded())
                return;
            // Runs on the main thread with the lookup result; the address is kept in the session
            // and put in the request, whose mac_address field is filled from Util.GetImeiNumber.
            UserLoginRequest userLoginRequest=new UserLoginRequest();
            userLoginRequest.setDevice_name(Util.GetDeviceName());
            userLoginRequest.setDevice_type(Util.GetDeviceType());
            userLoginRequest.setIp_address(IP);
            sessionManager.setIpAddress(IP);
            userLoginRequest.setMac_address(Util.GetImeiNumber(getContext()));
            userLoginRequest.setUserid(casEditText.getText().toString());
            LogUtil.Logs("Request", userLoginRequest.toString());
            serverManager.login(userLoginRequest,1001);
        }
    }
}

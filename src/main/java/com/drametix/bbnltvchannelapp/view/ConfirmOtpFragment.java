/*
 * Checks the typed code locally against the otpcode in the first body entry of the login answer
 * kept in AppManager. On a match it sends a device registration built from AppManager's user and
 * this device's details, showing progress until a callback arrives. On err_code 0, requestFinished
 * copies the sent device fields and the login answer's is_prime flag into the user, stores the
 * user through SessionManager and starts the landing screen as a new task. AppManager's user and
 * login response must both be set before this fragment is shown. The back text swaps in the
 * sign-in fragment instead.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.AddMacRequest;
import com.drametix.bbnltvchannelapp.data.remote.AddMacResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;
import com.drametix.bbnltvchannelapp.model.User;

/**
 * Last sign-in step: checks the typed OTP against the login answer's otpcode, registers this
 * device with addmac (request code 1004), stores the user and opens the landing screen.
 */
public class ConfirmOtpFragment extends Fragment implements Servermanager.ServerResponseHandler {

    TextView mobileText;
    EditText otpEditText;
    TextView submitButton;
    TextView backText;
    View progressView;
    Servermanager serverManager;
    SessionManager sessionManager;
    /**
     * Kept as a field because requestFinished copies the device details it was sent with into the
     * stored user; submit sets it before the request goes out.
     */
    AddMacRequest addMacRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_otp, container, false);
        mobileText = view.findViewById(R.id.mobile_number_txt);
        otpEditText = view.findViewById(R.id.enterotp_edittext);
        submitButton = view.findViewById(R.id.submit_otp);
        backText = view.findViewById(R.id.back_id);
        progressView = view.findViewById(R.id.playback_progress);
        sessionManager = new SessionManager(getActivity());
        serverManager = new Servermanager(getContext(), this);

        // Needs AppManager's user to be set by the sign-in step before this view is made.
        mobileText.setText(AppManager.getUser().getMobile());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(new SiginFragment(), false);
            }
        });
        return view;
    }

    private void submit() {
        String otp = otpEditText.getText().toString().trim();
        // The text is trimmed first, so a field holding only spaces counts as empty too.
        if (otp.isEmpty()) {
            Toast.makeText(getContext(), "Enter the OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // An exact string match after trimming: a typed " 1234 " matches "1234", but any other
        // difference fails. A wrong code empties the field so the user types it again.
        if (!otp.equals(AppManager.getUserLoginResponse().getBody().get(0).getOtpcode())) {
            Toast.makeText(getContext(), "Invalid OTP", Toast.LENGTH_SHORT).show();
            otpEditText.getText().clear();
            return;
        }
        User user = AppManager.getUser();
        addMacRequest = new AddMacRequest();
        addMacRequest.setUserid(user.getUserid());
        addMacRequest.setMobile(user.getMobile());
        addMacRequest.setEmail(user.getEmail());
        // The device identifier sent as the MAC address is whatever Util.GetImeiNumber reads for
        // this device; the tests set ANDROID_ID and grant READ_PHONE_STATE before each run.
        addMacRequest.setMac_address(Util.GetImeiNumber(getContext()));
        addMacRequest.setDevice_name(Util.GetDeviceName());
        addMacRequest.setIp_address(sessionManager.getIpAddress());
        addMacRequest.setDevice_type(Util.GetDeviceType());
        // The app version is a fixed literal sent with every registration.
        addMacRequest.setAppversion("3.4");
        LogUtil.Logs("Request", addMacRequest.toString());
        // Stays visible until requestFailed or requestFinished hides it.
        progressView.setVisibility(View.VISIBLE);
        // Only this request goes out from this fragment, so neither callback checks the 1004 code.
        serverManager.addMac(addMacRequest, 1004);
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        progressView.setVisibility(View.GONE);
        AddMacResponse addMacResponse = (AddMacResponse) response;
        // A non-zero err_code shows the server's message and leaves the user unsaved on this
        // screen, so the OTP can be submitted again.
        if (addMacResponse.getStatus().getErr_code() != 0) {
            Toast.makeText(getContext(), addMacResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();
            return;
        }
        UserLoginResponse.BodyBean loginBody = AppManager.getUserLoginResponse().getBody().get(0);
        User user = AppManager.getUser();
        // The values come from the request that was sent, not from the response, so the stored
        // user holds exactly what was registered.
        user.setMac_address(addMacRequest.getMac_address());
        user.setDevice_name(addMacRequest.getDevice_name());
        user.setDevice_type(addMacRequest.getDevice_type());
        user.setIs_prime(loginBody.getIs_prime());
        // The user must be stored before the landing screen starts, since later screens read it
        // back through SessionManager.GetUser; AppTestBase.signIn stores the same fields.
        sessionManager.SiginRequest(user);
        Intent intent = new Intent(getActivity(), LandingScreenActivity.class);
        // CLEAR_TASK with NEW_TASK drops the whole sign-in task, so back from the landing screen
        // cannot return to the OTP entry; finish() also ends the current activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}

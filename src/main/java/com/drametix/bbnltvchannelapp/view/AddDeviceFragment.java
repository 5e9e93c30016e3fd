/*
 * Collects the numbers typed into one field, turns them into a single request for the signed-in
 * user and this device, and sends it through a Servermanager bound to this fragment. The reply
 * arrives in requestFinished on the main thread, which writes the server's status message and one
 * line per returned number into statusText. requestFailed writes the failure text there instead.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.AddDeicesRequest;
import com.drametix.bbnltvchannelapp.data.remote.AddDeviceResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a prime user add mobile numbers (comma separated) as devices with addusers, then shows the
 * status and each number's result.
 */
public class AddDeviceFragment extends Fragment implements Servermanager.ServerResponseHandler {
    EditText mobileEditText;
    TextView addButton;
    TextView statusText;
    Servermanager serverManager;
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_device, container, false);
        mobileEditText = view.findViewById(R.id.mobile_edittext);
        addButton = view.findViewById(R.id.add_button);
        statusText = view.findViewById(R.id.status_txt);
        // The fragment itself is the handler, so replies arrive here even if its host activity
        // does not implement the interface.
        serverManager = new Servermanager(getContext(), this);
        sessionManager = new SessionManager(getContext());
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDevices();
            }
        });
        return view;
    }

    private void addDevices() {
        List<AddDeicesRequest.AddDevicesBean> devices = new ArrayList<>();
        // Splits on commas and trims each piece, skipping blanks, so "111, ,222," yields two
        // numbers, 111 and 222. Duplicates and non-digits are sent as typed.
        for (String number : mobileEditText.getText().toString().split(",")) {
            if (!number.trim().isEmpty()) {
                AddDeicesRequest.AddDevicesBean device = new AddDeicesRequest.AddDevicesBean();
                device.setMobile(number.trim());
                devices.add(device);
            }
        }
        if (devices.isEmpty()) {
            statusText.setText("Enter at least one mobile number");
            return;
        }
        AddDeicesRequest request = new AddDeicesRequest();
        request.setUserid(sessionManager.GetUser().getUserid());
        request.setMac_address(Util.GetImeiNumber(getContext()));
        request.setAdd_devices(devices);
        statusText.setText("");
        // 1017 is the request code; the callbacks never check it, so any reply this Servermanager
        // delivers is treated as the add-devices result.
        serverManager.ADD_DEVICES(request, 1017);
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        statusText.setText(message);
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        AddDeviceResponse addDeviceResponse = (AddDeviceResponse) response;
        StringBuilder status = new StringBuilder(addDeviceResponse.getStatus().getErr_msg());
        if (addDeviceResponse.getBody() != null) {
            for (AddDeviceResponse.BodyBean result : addDeviceResponse.getBody()) {
                // An avl of exactly "true" prints "added" and any other text prints "not
                // available", giving lines such as "111: added" and "222: not available".
                status.append("\n").append(result.getMobileno()).append(": ")
                        .append(result.getAvl().equals("true") ? "added" : "not available");
            }
        }
        statusText.setText(status.toString());
    }
}

/*
 * Reads both texts and the button's action from the arguments bundle when its view is made, so
 * arguments must be set before the dialog is shown. A tap on the one button closes the dialog
 * first and then runs the action.
 */
package com.drametix.bbnltvchannelapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;

/**
 * A message with one button. Arguments: header, message and onClickAction: "settings" opens this
 * app's system settings page, "retry" recreates the activity under the dialog, anything else
 * dismisses it.
 */
public class CustomDailogs extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        Bundle args = getArguments();
        // With no onClickAction argument the default "dismiss" matches neither branch below, so
        // the tap only closes the dialog.
        final String action = args.getString("onClickAction", "dismiss");
        ((TextView) view.findViewById(R.id.header_et)).setText(args.getString("header"));
        ((TextView) view.findViewById(R.id.mainText)).setText(args.getString("message"));
        view.findViewById(R.id.okay_et).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the settings page or the recreated activity is not left
                // under an open dialog; getActivity() still returns the host at this point.
                dismiss();
                if (action.equals("settings")) {
                    // The package URI built from this app's name opens its own details page, where
                    // its permissions can be granted.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getActivity().getPackageName(), null)));
                } else if (action.equals("retry")) {
                    getActivity().recreate();
                }
            }
        });
        return view;
    }
}

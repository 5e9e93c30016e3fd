package com.drametix.bbnltvchannelapp.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;

/**
 * Shown when the server reports this device as locked, with the server's "message" extra. The
 * app stays locked: back leaves the app.
 */
public class DeviceLockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_lock);
        ((TextView) findViewById(R.id.message_txt)).setText(getIntent().getStringExtra("message"));
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity below this one in the task as well, so Back leaves the app
        // instead of showing a screen behind the lock.
        finishAffinity();
    }
}

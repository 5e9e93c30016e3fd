/*
 * Builds a static screen in onCreate: fixed title and version text, a back arrow that finishes,
 * and three link views wired by openOnClick. Each URL is read from SessionManager once, at
 * creation, so a value stored later shows only after the screen is reopened.
 */
package com.drametix.bbnltvchannelapp.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;

/**
 * The app's name and version, and the web, Facebook and YouTube links that the landing screen
 * stored from the app-lock answer, each opening in the browser.
 */
public class AboutActivty extends Activity {

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        sessionManager = new SessionManager(this);
        ((TextView) findViewById(R.id.text_id)).setText("About");
        ((TextView) findViewById(R.id.version_txt)).setText("Version 3.4");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        openOnClick(R.id.web_link, sessionManager.getWebUrl());
        openOnClick(R.id.fb_link, sessionManager.getFbUrl());
        openOnClick(R.id.youtube_link, sessionManager.getYouUrl());
    }

    /**
     * The URL is captured in the listener; a null or empty value shows a toast instead of
     * launching anything.
     */
    private void openOnClick(int viewId, final String url) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url == null || url.isEmpty()) {
                    Toast.makeText(AboutActivty.this, "Not Available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the URL has no scheme, or no app can open it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}

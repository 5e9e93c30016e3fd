/*
 * Creates the shared fragment manager in onCreate and points it at this activity, so the sign-in
 * fragments can reach it through the static field to switch screens.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.BeforeLoginFragmentManager;

/**
 * Hosts the sign-in fragments in fragment_layout, starting with SiginFragment.
 */
public class BeforeLoginActivity extends AppCompatActivity {

    public static BeforeLoginFragmentManager beforeLoginFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_login);
        beforeLoginFragmentManager = new BeforeLoginFragmentManager();
        beforeLoginFragmentManager.setContext(this);
        // Only on a fresh start; after recreation the system restores the fragment already shown,
        // and adding another would stack a second copy.
        if (savedInstanceState == null) {
            beforeLoginFragmentManager.setFragment(new SiginFragment(), false);
        }
    }
}

/*
 * Launcher screen that plays the splash animation on the logo and, one second after it ends, opens
 * the landing screen for a logged-in session or the before-login screen otherwise. If setting up
 * the view or the animation throws, it jumps to the next screen at once.
 */
package com.drametix.bbnltvchannelapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;

public class SplashActivity extends Activity {

    SessionManager sessionManager;

    ImageView logoView;

    /**
     * The isFinishing check stops the delayed callback from starting a screen once this one is
     * already closing. NEW_TASK with CLEAR_TASK makes the target the only activity of its task, so
     * Back cannot return here.
     */
    private void jump() {
        if (isFinishing())
            return;
        Intent intent;
        if (sessionManager.isLoggedIn()) {
            intent = new Intent(this, LandingScreenActivity.class);
        } else {
            intent = new Intent(this, BeforeLoginActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_);
        try {
            sessionManager = new SessionManager(SplashActivity.this);


            logoView = findViewById(R.id.videoview);
            Animation splashAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim);

            logoView.startAnimation(splashAnimation);

            splashAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            jump();
                        }
                    }, 1000);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        catch (Exception e){
            // Fallback for a setup failure, so the user still moves past the splash screen.
            jump();
        }

    }


}

package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drametix.bbnltvchannelapp.view.BeforeLoginActivity;
import com.drametix.bbnltvchannelapp.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class SignInTest extends AppTestBase {
    @Test
    public void freshInstallGoesFromSplashToSignIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted(splash);
        assertEquals(BeforeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

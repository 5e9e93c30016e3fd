/*
 * Sets up each Robolectric test the same way. Before a test it sets a device id, grants
 * READ_PHONE_STATE, loads fresh default data into `data` and starts StubServer on port 8080; after
 * the test it stops the server. Tests change `data` between launches to alter what the server
 * answers next. The static helpers drive the main looper until a UI condition holds, read the
 * intents an activity started, and store a signed-in user the same way the OTP screen does.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.model.User;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the server stand-in on 127.0.0.1:8080 (the app's base_url) with fresh data for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    /**
     * The server answers from this object, so a test that changes it, as LandingScreenTest does
     * with appversion, affects the next request.
     */
    protected JsonObject data;

    @Before
    public void startServer() throws Exception {
        // a device as a user has it: its id, and the permission granted
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The permission is granted so the app's device-id lookup can succeed during sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        data = StubServer.defaultData();
        server = new StubServer(8080, data).start();
    }

    @After
    public void stopServer() {
        // The server stays null if the data or the start threw in startServer.
        if (server != null)
            server.stop();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls for at most ten seconds from the first check.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            // Fails only after the deadline has passed, and reports the latest toast, which often
            // carries the app's error message.
            assertTrue("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            // Idling runs the tasks posted to the main looper, such as server replies handed back
            // to the UI. The short sleep gives the server and network threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the condition holds, so work queued in the same pass finishes before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void waitForText(View root, int id, String text) throws Exception {
        waitFor(text, () -> text.equals(((TextView) root.findViewById(id)).getText().toString()));
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off the shadow's queue and returns null when
        // none is left; PlayerTest relies on this to check that a key started a single screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in as the server's customer with one of its numbers, as ConfirmOtpFragment does. */
    public static User signIn(String userid, String mobile, String isPrime) {
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        user.setEmail(userid.toLowerCase() + "@example.com");
        user.setMac_address("device-1");
        user.setDevice_name("robolectric");
        user.setDevice_type("1");
        user.setIs_prime(isPrime);
        // Stored through SessionManager so that screens calling GetUser see a signed-in user
        // without going through the OTP flow.
        new SessionManager(RuntimeEnvironment.getApplication()).SiginRequest(user);
        return user;
    }
}

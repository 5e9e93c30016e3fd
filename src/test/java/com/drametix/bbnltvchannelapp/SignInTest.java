/*
 * Runs the sign-in flow through Robolectric. The user enters an id on BeforeLoginActivity and asks
 * for an OTP. If the id has several numbers, the user picks one first. The OTP screen refuses a
 * wrong code and accepts the one in the stored login response, then starts LandingScreenActivity
 * with the user saved in the session. Other tests cover refused ids and destroying the activity
 * while the IP lookup runs. They also cover the settings dialog shown when the phone-state
 * permission is denied, MainActivity's number spinner, and the splash screen routing by session
 * state.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.model.User;
import com.drametix.bbnltvchannelapp.view.BeforeLoginActivity;
import com.drametix.bbnltvchannelapp.view.LandingScreenActivity;
import com.drametix.bbnltvchannelapp.view.MainActivity;
import com.drametix.bbnltvchannelapp.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SignInTest extends AppTestBase {

    /**
     * Only clicks the button and returns; the server answer comes later, so callers wait for
     * whichever view they expect.
     */
    private BeforeLoginActivity askForOtp(String userid) throws Exception {
        BeforeLoginActivity activity = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cas_editext)).setText(userid);
        activity.findViewById(R.id.getotp_button).performClick();
        return activity;
    }

    private String expectedOtp() {
        // The right code is the first body entry of the response that AppManager holds, so this is
        // valid only after the login response has arrived.
        return AppManager.getUserLoginResponse().getBody().get(0).getOtpcode();
    }

    private void confirmOtp(BeforeLoginActivity activity, String mobile) throws Exception {
        // The OTP field does not exist until the OTP screen is shown, so findViewById returns null
        // until then.
        waitFor("OTP screen", () -> activity.findViewById(R.id.enterotp_edittext) != null);
        assertEquals(mobile, ((TextView) activity.findViewById(R.id.mobile_number_txt)).getText().toString());

        ((EditText) activity.findViewById(R.id.enterotp_edittext)).setText("0000");
        activity.findViewById(R.id.submit_otp).performClick();
        // A wrong code is checked locally and refused at once with a toast, so no waiting is
        // needed.
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.enterotp_edittext)).setText(expectedOtp());
        activity.findViewById(R.id.submit_otp).performClick();
        // Success is seen only as the start of LandingScreenActivity, so the test polls for that
        // intent.
        waitFor("landing screen", () -> {
            Intent next = nextStarted(activity);
            return next != null && next.getComponent().getClassName().equals(LandingScreenActivity.class.getName());
        });
        SessionManager session = new SessionManager(activity);
        assertTrue(session.isLoggedIn());
        User user = session.GetUser();
        assertEquals(mobile, user.getMobile());
        // Only checks that an address was stored, not its value.
        assertNotNull(user.getMac_address());
    }

    @Test
    public void oneNumberIdSignsInWithTheOtp() throws Exception {
        BeforeLoginActivity activity = askForOtp("CUST1001");
        confirmOtp(activity, "9000000001");
        User user = new SessionManager(activity).GetUser();
        assertEquals("CUST1001", user.getUserid());
        assertEquals("no", user.getIs_prime());
        assertEquals("asha.rao@example.com", user.getEmail());
    }

    @Test
    public void threeNumberIdChoosesANumberFirst() throws Exception {
        BeforeLoginActivity activity = askForOtp("CUST2002");
        waitFor("number list", () -> activity.findViewById(R.id.select_numberlv) != null);
        ListView numbers = activity.findViewById(R.id.select_numberlv);
        // CUST2002 has three numbers, so a list with three rows appears instead of the OTP screen.
        assertEquals(3, numbers.getAdapter().getCount());

        activity.findViewById(R.id.getotp_button).performClick();
        // Asking again before choosing a number is refused with a toast.
        assertEquals("Select one number", ShadowToast.getTextOfLatestToast());

        // Position 1 is the second number, which is why the OTP screen then shows 9000000003.
        numbers.performItemClick(null, 1, 1);
        activity.findViewById(R.id.getotp_button).performClick();
        confirmOtp(activity, "9000000003");
        assertEquals("yes", new SessionManager(activity).GetUser().getIs_prime());
    }

    @Test
    public void emptyAndUnknownIdsAreRefused() throws Exception {
        BeforeLoginActivity activity = askForOtp("");
        // An empty id is refused with a toast at once, with no server call.
        assertEquals("Invalid CasNumber/CustomerID!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.cas_editext)).setText("NOBODY");
        activity.findViewById(R.id.getotp_button).performClick();
        // For an unknown id the server's own message is shown as a toast; the field is then
        // emptied and the login layout is shown again.
        waitForToast("Customer ID not found");
        assertEquals("", ((EditText) activity.findViewById(R.id.cas_editext)).getText().toString());
        assertTrue(activity.findViewById(R.id.login_main_rl).isShown());
    }

    @Test
    public void leavingWhileTheIpLookupRunsDoesNotCrash() throws Exception {
        ActivityController<BeforeLoginActivity> controller = Robolectric.buildActivity(BeforeLoginActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.cas_editext)).setText("CUST1001");
        controller.get().findViewById(R.id.getotp_button).performClick();
        // Destroys the activity before the IP lookup's result can be delivered; the test passes as
        // long as nothing throws while that result is handled.
        controller.pause().stop().destroy();
        // AsyncTask's serial executor runs this after the lookup, once its result is posted
        AtomicBoolean lookupDone = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lookupDone.set(true));
        waitFor("the IP lookup", lookupDone::get);
    }

    @Test
    public void withoutThePermissionTheDialogLeadsToTheAppSettings() {
        // The permission is denied before the activity is built, so the request for an OTP meets
        // the denial on its first attempt.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        BeforeLoginActivity activity = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cas_editext)).setText("CUST1001");
        activity.findViewById(R.id.getotp_button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertEquals("Permission", ((TextView) dialog.getView().findViewById(R.id.header_et)).getText().toString());
        // Confirming the dialog opens this app's details page in the system settings, addressed by
        // a package: URI.
        dialog.getView().findViewById(R.id.okay_et).performClick();
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.drametix.bbnltvchannelapp", settings.getDataString());
    }

    @Test
    public void mainActivityOffersTheNumbersOfAMultiNumberId() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cas_editext)).setText("CUST2002");
        activity.findViewById(R.id.getotp_button).performClick();
        // MainActivity shows a spinner of the id's numbers and hides its first layout, instead of
        // using a list as BeforeLoginActivity does.
        waitFor("numbers", () -> activity.findViewById(R.id.extra_number_layout).isShown());
        Spinner numbers = activity.findViewById(R.id.list_of_number_spinner);
        assertEquals(3, numbers.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.firstLayout).getVisibility());
    }

    @Test
    public void launchRoutesByTheSession() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock by three seconds runs the splash screen's delayed task.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(BeforeLoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Without a session the splash screen goes to BeforeLoginActivity and finishes itself.
        assertTrue(splash.isFinishing());

        signIn("CUST1001", "9000000001", "no");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // With a signed-in session the same launch goes to LandingScreenActivity instead.
        assertEquals(LandingScreenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}

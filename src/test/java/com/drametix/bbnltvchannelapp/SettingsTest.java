/*
 * Drives the settings screen and the screens it leads to through Robolectric, always after putting
 * a user into the session. Three helpers do most of the work. open signs in and builds
 * SettingsActivity, tap clicks a view and then runs the main looper's pending tasks, and text
 * reads a TextView. Tests check several things: sections that expand and collapse, adding numbers
 * (allowed for a prime user, refused with an alert for others), sending feedback and complaints,
 * the channel lists, and the user detail, about and lock screens. Where a result comes from the
 * server, the test polls for it rather than asserting at once.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.view.AboutActivty;
import com.drametix.bbnltvchannelapp.view.DeviceLockActivity;
import com.drametix.bbnltvchannelapp.view.ExpiringChannelListActivity;
import com.drametix.bbnltvchannelapp.view.SettingsActivity;
import com.drametix.bbnltvchannelapp.view.UserDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class SettingsTest extends AppTestBase {

    /**
     * Signs in before building, so the activity goes through create, start and resume with that
     * user already in the session.
     */
    private SettingsActivity open(String userid, String mobile, String isPrime) {
        signIn(userid, mobile, isPrime);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs work the click posted, such as fragment commits
     * or visibility changes; without it the views checked next could still show the old state.
     */
    private static void tap(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Works only for TextView ids; any other view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sectionsOpenAndClose() {
        SettingsActivity activity = open("CUST1001", "9000000001", "no");
        tap(activity, R.id.subscriptionLy);
        // Opening the subscription section makes both of its entries visible.
        assertTrue(activity.findViewById(R.id.expring_channels).isShown());
        assertTrue(activity.findViewById(R.id.subscribed_channels).isShown());
        tap(activity, R.id.contactly);
        assertTrue(activity.findViewById(R.id.feedback).isShown());
        assertTrue(activity.findViewById(R.id.complaints).isShown());
        // Opening the contact section collapses the subscription section, so at most one of these
        // two sections is open at a time.
        assertEquals(View.GONE, activity.findViewById(R.id.subhide).getVisibility());
        tap(activity, R.id.contactly);
        // A second tap on the same header closes it again, hiding its entries.
        assertEquals(View.GONE, activity.findViewById(R.id.contacthide).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.complaints).getVisibility());
    }

    @Test
    public void aPrimeUserAddsNumbersAndOthersAreTold() throws Exception {
        SettingsActivity activity = open("CUST2002", "9000000002", "yes");
        tap(activity, R.id.connected_devices);
        // A plain click without idling is enough here: the empty-field message is set right away,
        // with no server call.
        activity.findViewById(R.id.add_button).performClick();
        assertEquals("Enter at least one mobile number", text(activity.getWindow().getDecorView(), R.id.status_txt));
        ((EditText) activity.findViewById(R.id.mobile_edittext)).setText("9876543210, 9000000001");
        activity.findViewById(R.id.add_button).performClick();
        // The field takes a comma-separated list, and the status text reports each number on its
        // own. For example, "9876543210, 9000000001" yields "9876543210: added" and "9000000001:
        // not available".
        waitFor("results", () -> text(activity.getWindow().getDecorView(), R.id.status_txt).contains("9876543210: added"));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.status_txt).contains("9000000001: not available"));

        // A second activity for a non-prime user; the same button now opens the alert dialog
        // instead of the add-number section.
        SettingsActivity other = open("CUST1001", "9000000001", "no");
        tap(other, R.id.connected_devices);
        // The dialog is found by the tag it is shown under, "fragment_alert".
        DialogFragment dialog = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertEquals("Not a prime user", text(dialog.getView(), R.id.header_et));
    }

    @Test
    public void feedbackAndComplaintsAreSentAndEmptyTextIsRefused() throws Exception {
        SettingsActivity activity = open("CUST1001", "9000000001", "no");
        tap(activity, R.id.feedback);
        // Sending with an empty message is refused at once with a prompt, and nothing is sent.
        activity.findViewById(R.id.send_button).performClick();
        assertEquals("Please write your feedback first", text(activity.getWindow().getDecorView(), R.id.status_txt));
        ((EditText) activity.findViewById(R.id.message_edittext)).setText("Great picture");
        activity.findViewById(R.id.send_button).performClick();
        waitForText(activity.getWindow().getDecorView(), R.id.status_txt, "Thank you for your feedback");
        // Reads what the server recorded: the first saved entry has a "feedback" field holding the
        // text that was typed.
        assertEquals("Great picture", server.getFeedback().get(0).getAsJsonObject().get("feedback").getAsString());

        // Complaints reuse the same message field and send button; only the reply differs, since
        // it names the ticket the server raised.
        tap(activity, R.id.complaints);
        ((EditText) activity.findViewById(R.id.message_edittext)).setText("Channel 101 freezes");
        activity.findViewById(R.id.send_button).performClick();
        waitForText(activity.getWindow().getDecorView(), R.id.status_txt, "Your ticket TKT-1001 has been raised");
    }

    @Test
    public void subscribedAndExpiringChannelsAreListed() throws Exception {
        SettingsActivity activity = open("CUST1001", "9000000001", "no");
        tap(activity, R.id.subscribed_channels);
        RecyclerView subscribed = activity.findViewById(R.id.my_recycler_view);
        // The list fills after the server answers, so the test polls until an adapter with six
        // items is set.
        waitFor("subscribed channels", () -> subscribed.getAdapter() != null && subscribed.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, activity.findViewById(R.id.playback_progress).getVisibility());

        tap(activity, R.id.expring_channels);
        // Expiring channels open a separate activity rather than a section, so the test builds
        // that activity from the captured intent.
        Intent intent = nextStarted(activity);
        assertEquals(ExpiringChannelListActivity.class.getName(), intent.getComponent().getClassName());
        ExpiringChannelListActivity expiring = Robolectric.buildActivity(ExpiringChannelListActivity.class, intent).setup().get();
        assertEquals("Expiring Channels", text(expiring.getWindow().getDecorView(), R.id.text_id));
        RecyclerView list = expiring.findViewById(R.id.my_recycler_view);
        waitFor("expiring channels", () -> list.getAdapter() != null);
        // Measuring and laying out makes the RecyclerView create its row views; without this,
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second row.
        assertEquals("Cinema Gold", text(list.getChildAt(1), R.id.channel_name));
    }

    @Test
    public void userDetailsComeFromTheServerAndTheSession() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        // Built with the extra "onpress" set to "settings".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailFragment.class).putExtra("onpress", "settings");
        UserDetailFragment activity = Robolectric.buildActivity(UserDetailFragment.class, intent).setup().get();
        // The account name arrives from the server, so the test waits for it; the id and phone
        // checked below are the values given to signIn.
        waitForText(activity.getWindow().getDecorView(), R.id.acname_txt, "Asha Rao");
        assertEquals("CUST1001", text(activity.getWindow().getDecorView(), R.id.cas_txt));
        assertEquals("asha.rao@example.com", text(activity.getWindow().getDecorView(), R.id.email_txt));
        assertEquals("9000000001", text(activity.getWindow().getDecorView(), R.id.ph_txt));
    }

    @Test
    public void aboutOpensTheStoredLinks() {
        // The links are stored in the session before the activity is built, so the activity is
        // created with them.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setWebUrl("https://www.example.com/");
        session.setYouUrl("https://www.youtube.com/example");
        AboutActivty about = Robolectric.buildActivity(AboutActivty.class).setup().get();
        assertEquals("Version 3.4", text(about.getWindow().getDecorView(), R.id.version_txt));
        // The YouTube entry opens a view intent for the stored URL, not a fixed address.
        about.findViewById(R.id.youtube_link).performClick();
        Intent browser = nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.youtube.com/example", browser.getDataString());
    }

    @Test
    public void theLockScreenKeepsTheUserOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceLockActivity.class).putExtra("message", "Locked by the operator");
        DeviceLockActivity lock = Robolectric.buildActivity(DeviceLockActivity.class, intent).setup().get();
        assertEquals("Locked by the operator", text(lock.getWindow().getDecorView(), R.id.message_txt));
        // Back on the lock screen finishes the activity instead of leading to another screen.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
    }
}

/*
 * Drives LandingScreenActivity against StubServer: category grid, slider ads, demo text,
 * navigation intents, channel-number typing, the update dialog and the device lock. launching()
 * runs the activity to resumed and waits until the category grid holds the four categories of the
 * default data, so each test starts after the first answer arrived. Every test calls signIn before
 * launching, because the screen sends the stored user's details.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.view.ChannelListActivity;
import com.drametix.bbnltvchannelapp.view.DeviceLockActivity;
import com.drametix.bbnltvchannelapp.view.LandingScreenActivity;
import com.drametix.bbnltvchannelapp.view.PlayerActivity;
import com.drametix.bbnltvchannelapp.view.SearchActivity;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LandingScreenTest extends AppTestBase {

    private LandingScreenActivity launch() throws Exception {
        return launching().get();
    }

    private ActivityController<LandingScreenActivity> launching() throws Exception {
        ActivityController<LandingScreenActivity> controller = Robolectric.buildActivity(LandingScreenActivity.class).setup();
        RecyclerView categories = controller.get().findViewById(R.id.tv_recycler_view);
        // Four is the number of categories in the default server data.
        waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
        return controller;
    }

    @Test
    public void showsCategoriesAdsAndDemoTextAndOpensACategory() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        ActivityController<LandingScreenActivity> controller = launching();
        LandingScreenActivity activity = controller.get();
        SliderLayout slider = activity.findViewById(R.id.imageSlider);
        // the three image ads become slides; the mp4 among them is skipped
        waitFor("slides", () -> slider.getChildCount() >= 3);
        View first = slider.getChildAt(0);
        // Pause and resume make the screen fetch the ads again; the wait ends when the first slide
        // has been replaced or slides were added.
        controller.pause().resume();
        waitFor("the ads again", () -> slider.getChildAt(0) != first || slider.getChildCount() > 3);
        // Exactly three after the reload shows the slides are replaced, not appended to the
        // earlier three.
        assertEquals(3, slider.getChildCount());
        assertEquals("http://127.0.0.1:8080/media/placeholder.png", ((SliderView) slider.getChildAt(0)).getImageUrl());
        waitForText(activity.getWindow().getDecorView(), R.id.demo_condition_tv, "Demo version: channels are test streams");
        // The web URL from the server's answer ends up stored in the session.
        assertEquals("https://www.example.com/", new com.drametix.bbnltvchannelapp.data.local.SessionManager(activity).getWebUrl());

        RecyclerView categories = activity.findViewById(R.id.tv_recycler_view);
        // Robolectric does no real layout, so the grid is measured and laid out by hand; without
        // this getChildAt returns null.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 1000);
        // The third cell is Sports, and its category id "3" becomes the intent extra and
        // AppManager's selected category.
        categories.getChildAt(2).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ChannelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("category"));
        assertEquals("Sports", AppManager.getSelectedCategory().getLangtitle());
        // screens of the app are opened without the leave hint that logs the user out
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);

        activity.findViewById(R.id.search_iv).performClick();
        next = nextStarted(activity);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);
    }

    @Test
    public void typedDigitsShowAndDoneOpensThatChannel() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        LandingScreenActivity activity = launch();
        // Digit keys are fed straight to onKeyDown and appended to the number field: 1, 0, 2 give
        // "102".
        activity.onKeyDown(KeyEvent.KEYCODE_1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        activity.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        activity.onKeyDown(KeyEvent.KEYCODE_2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        EditText number = activity.findViewById(R.id.channel_number_et);
        assertEquals("102", number.getText().toString());
        // Done looks up channel 102; the activity finishes after starting the player and leaves
        // that channel's stream answer in AppManager.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the player", () -> activity.isFinishing());
        assertEquals(PlayerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("World Report", AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChtitle());
    }

    @Test
    public void offersTheUpdateOnlyForANewerVersion() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        launch();
        // The default data's version brings up no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Changing the shared data means only the second launch sees version 3.10, which must
        // bring up the dialog.
        data.getAsJsonObject("appversion").addProperty("appversion", "3.10");
        launch();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.header_et)).getText().toString());
        assertEquals("A new version of the app is available.", ((TextView) dialog.findViewById(R.id.mainText)).getText().toString());
    }

    @Test
    public void aLockedDeviceOpensTheLockScreen() throws Exception {
        // This customer and number are the pair the default data reports as locked.
        signIn("CUST3003", "9000000005", "no");
        LandingScreenActivity activity = launch();
        waitFor("lock screen", () -> {
            // Each poll takes one started intent off the queue, so intents started before the lock
            // screen are skipped until it shows up.
            Intent next = nextStarted(activity);
            return next != null && next.getComponent().getClassName().equals(DeviceLockActivity.class.getName())
                    && next.getStringExtra("message").startsWith("This device is locked");
        });
    }
}

/*
 * Tests the channel list, search and PlayerActivity against StubServer. openNews signs in and
 * opens the News category, whose grid holds three channels. openPlayer clicks the first of them
 * and waits for the list to finish after starting the player. Robolectric does not launch started
 * activities, so the player is then built by hand; it finds its channel through AppManager, which
 * the list's click filled. prepared() waits until ExoPlayer is ready and returns its media source,
 * whose URI, type and headers the tests check.
 */
package com.drametix.bbnltvchannelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;
import com.drametix.bbnltvchannelapp.view.ChannelListActivity;
import com.drametix.bbnltvchannelapp.view.LandingScreenActivity;
import com.drametix.bbnltvchannelapp.view.PlayerActivity;
import com.drametix.bbnltvchannelapp.view.PlayerFragment;
import com.drametix.bbnltvchannelapp.view.SearchActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayerTest extends AppTestBase {

    /**
     * Without a measure and layout pass Robolectric leaves the grid without children; 1200 by 1200
     * is big enough to lay out every cell these tests touch.
     */
    private static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1200, 1200);
    }

    /** The News category's channel list, as the landing screen opens it. */
    private ChannelListActivity openNews() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        // Category "1" is News in the default data, the same extra the landing screen puts on the
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class).putExtra("category", "1");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.tv_recycler_view);
        // The adapter is set only after the server's channel answer, so its presence means the
        // list has loaded.
        waitFor("channels", () -> grid.getAdapter() != null);
        layout(grid);
        return activity;
    }

    private PlayerActivity openPlayer() throws Exception {
        return openPlayer(new Intent());
    }

    private PlayerActivity openPlayer(Intent intent) throws Exception {
        ChannelListActivity list = openNews();
        ((RecyclerView) list.findViewById(R.id.tv_recycler_view)).getChildAt(0).performClick();
        waitFor("the player", () -> list.isFinishing());
        assertEquals(PlayerActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        // The extras on the intent matter, but the channel does not come from it: openPlayer()
        // passes an empty intent and City News still plays.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Runs the work the player posted during setup.
        ShadowLooper.idleMainLooper();
        return player;
    }

    private static MediaSource prepared(PlayerActivity player) throws Exception {
        PlayerView view = player.findViewById(R.id.video_view);
        // Waits for both an attached player and STATE_READY, since the player view is given a
        // player before the source has been prepared.
        waitFor("a prepared source", () -> view.getPlayer() != null && ((SimpleExoPlayer) view.getPlayer()).getPlaybackState() == Player.STATE_READY);
        return ((SimpleExoPlayer) view.getPlayer()).getMediaSource();
    }

    private static String text(PlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void channelListShowsTheCategoryAndOpensTheSearch() throws Exception {
        ChannelListActivity activity = openNews();
        RecyclerView grid = activity.findViewById(R.id.tv_recycler_view);
        // News has three channels, City News first.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("City News", ((TextView) grid.getChildAt(0).findViewById(R.id.channel_name)).getText().toString());
        activity.findViewById(R.id.search_iv).performClick();
        Intent search = nextStarted(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The "onpress" extra tells the search screen it was opened from the channel list.
        assertEquals("channellist", search.getStringExtra("onpress"));
    }

    @Test
    public void anUnsubscribedChannelShowsTheRefusal() throws Exception {
        ChannelListActivity activity = openNews();
        ((RecyclerView) activity.findViewById(R.id.tv_recycler_view)).getChildAt(2).performClick();
        waitForToast("You have not subscribed to Parliament Live");
    }

    @Test
    public void searchListsSubscribedChannelsFirstAndSaysWhenNoneMatch() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("onpress", "landing")).setup().get();
        RecyclerView results = activity.findViewById(R.id.tv_recycler_view);
        ((EditText) activity.findViewById(R.id.search_text)).setText("O");
        // "O" matches eight channels in the default data; the result count is checked before any
        // row is read.
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 8);
        layout(results);
        // the server lists Movie Max (not subscribed) before Sports One (subscribed)
        assertEquals("Sports One", ((TextView) results.getChildAt(2).findViewById(R.id.channel_name)).getText().toString());
        // Sports One at index 2 before Movie Max at index 3 shows subscribed channels are listed
        // ahead of unsubscribed ones, against the server's order.
        assertEquals("Movie Max", ((TextView) results.getChildAt(3).findViewById(R.id.channel_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_text)).setText("zzz");
        // "zzz" matches nothing, which empties the adapter.
        waitFor("no results", () -> results.getAdapter().getItemCount() == 0);
    }

    @Test
    public void playerShowsTheChannelAndPreparesItsHlsStreamWithTheAuthHeader() throws Exception {
        PlayerActivity player = openPlayer();
        MediaSource source = prepared(player);
        assertEquals("101", text(player, R.id.chnl_no));
        // The name view shows the title after a " . " separator.
        assertEquals(" . City News", text(player, R.id.chnl_name));
        assertEquals("1520", text(player, R.id.no_viewers));
        // The program-info texts come from the first channel's programmes in the default data: the
        // current one in the heading, the next two below it.
        assertEquals("Program Info: Morning Headlines", text(player, R.id.epg_head));
        assertEquals("City Debate", text(player, R.id.epg_title2));
        assertEquals("Business Hour", text(player, R.id.epg_title3));
        assertTrue(text(player, R.id.epg_left).endsWith("min left"));

        // An .m3u8 URL is prepared as an HLS source with chunkless preparation turned on.
        assertTrue(source instanceof HlsMediaSource);
        assertEquals("http://127.0.0.1:8080/live/citynews/index.m3u8", source.getUri().toString());
        assertTrue(((HlsMediaSource) source).allowChunklessPreparation);
        DefaultHttpDataSourceFactory factory = (DefaultHttpDataSourceFactory) ((HlsMediaSource) source).dataSourceFactory;
        // The X-Stream-Auth header carries the stream key the default data holds for City News.
        assertEquals("c1t7n3ws", factory.getDefaultRequestProperties().getSnapshot().get("X-Stream-Auth"));
        List<ChannelListResponse.BodyBean.ChannelsBean> strip = AppManager.getSelectedChannelist();
        // The strip under the player holds the three News channels, and the selected channel is
        // the first of them.
        assertEquals(3, ((RecyclerView) player.findViewById(R.id.tv_recycler_view)).getAdapter().getItemCount());
        assertEquals(strip.get(0).getChid(), AppManager.getSelectedChannel().getChid());

        PlayerFragment fragment = (PlayerFragment) player.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // Calling the selection method directly prepares the new URL in the same player.
        fragment.SelectedChannel("Sports One", "http://127.0.0.1:8080/live/sportsone/index.m3u8");
        assertTrue(prepared(player).getUri().toString().endsWith("/live/sportsone/index.m3u8"));
    }

    @Test
    public void backAndMenuFromAPlayerOpenedBySearchOpenOneScreenEach() throws Exception {
        // The extras mark a player opened from search, whose own search came from the landing
        // screen.
        PlayerActivity player = openPlayer(new Intent().putExtra("imfrom", "search").putExtra("onpress", "landing"));
        // Back from here goes to the channel list, not to the search screen, and carries the
        // no-user-action flag.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = nextStarted(player);
        assertEquals(ChannelListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);
        // Nothing else was started, so back opened exactly one screen.
        assertNull(nextStarted(player));

        // Menu goes to the landing screen, again with the no-user-action flag.
        player.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Intent menu = nextStarted(player);
        assertEquals(LandingScreenActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);
    }

    @Test
    public void dpadRightAndTypedNumbersChangeTheChannel() throws Exception {
        PlayerActivity player = openPlayer();
        prepared(player);
        JsonArray oneProgramme = new JsonArray();
        oneProgramme.add("World Headlines");
        // With a single programme for the second channel, the next-programme slots are left empty
        // after the switch.
        data.getAsJsonArray("channels").get(1).getAsJsonObject().add("programmes", oneProgramme);
        // Right moves to the next channel in the strip: from 101 City News to 102 World Report.
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitFor("the next channel", () -> "102".equals(text(player, R.id.chnl_no)));
        assertTrue(prepared(player).getUri().toString().endsWith("/live/worldreport/index.m3u8"));
        assertEquals("", text(player, R.id.epg_title2));

        for (int key : new int[]{KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2})
            player.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        // Advances the main looper's clock by eight seconds so any delayed action after the last
        // digit runs; 4, 0, 2 then select channel 402.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        waitFor("the typed channel", () -> "402".equals(text(player, R.id.chnl_no)));
        MediaSource source = prepared(player);
        // An .mp4 URL is prepared as an extractor source rather than HLS.
        assertTrue(source instanceof ExtractorMediaSource);
        assertTrue(source.getUri().toString().endsWith("/vod/sciencekids/episode.mp4"));
    }

    @Test
    public void dpadRightInAPlayerOpenedByNumberKeepsItsChannel() throws Exception {
        signIn("CUST1001", "9000000001", "no");
        // Clearing the list means a player opened by number has no channel strip to move through.
        AppManager.setSelectedChannelist(null); // no channel list opened before
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2})
            landing.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        ((EditText) landing.findViewById(R.id.channel_number_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the player", () -> landing.isFinishing());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        MediaSource source = prepared(player);
        // With no strip, right keeps channel 102 and the very same prepared source, so the stream
        // is not restarted.
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        assertEquals("102", text(player, R.id.chnl_no));
        assertTrue(source == prepared(player) && source.getUri().toString().endsWith("/live/worldreport/index.m3u8"));
    }

    /**
     * Each tap is followed by an idle so the resulting visibility changes have run before the test
     * checks them.
     */
    private static void tap(PlayerActivity player, int id) {
        player.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void overlaysToggle() throws Exception {
        PlayerActivity player = openPlayer();
        View info = player.findViewById(R.id.info_field);
        View epg = player.findViewById(R.id.epg_ly);
        // Tapping the user name opens the program guide and hides the info panel; okay closes the
        // guide.
        tap(player, R.id.user_name1);
        assertEquals(View.VISIBLE, epg.getVisibility());
        assertEquals(View.GONE, info.getVisibility());
        tap(player, R.id.okay_et);
        assertEquals(View.GONE, epg.getVisibility());
        // The viewers field toggles the info panel: the first tap shows it and the second hides
        // it.
        tap(player, R.id.no_viewers1);
        assertEquals(View.VISIBLE, info.getVisibility());
        tap(player, R.id.no_viewers1);
        assertEquals(View.GONE, info.getVisibility());
    }
}

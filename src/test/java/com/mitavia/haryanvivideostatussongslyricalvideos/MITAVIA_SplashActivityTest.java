/*
 * Robolectric tests of the home screen: the video list read from the bundled asset, tab switching,
 * opening the player from a card, the list's empty view and the adapter's stored theme choice.
 * home() here is also the entry point for the other test classes.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_ColorAdapter;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_Constant;
import com.mitavia.haryanvivideostatussongslyricalvideos.video_status.MITAVIA_Video_Play;
import com.mitavia.haryanvivideostatussongslyricalvideos.view.MGLCDTSBLA_EmptyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MITAVIA_SplashActivityTest {
    MITAVIA_SplashActivity activity;
    RecyclerView list;

    /**
     * Starts the app from its launcher, with each background load done before the screen is read.
     */
    static ActivityController<MITAVIA_SplashActivity> home() {
        // Running AsyncTasks on the calling thread makes LoadVideos read the asset during setup.
        // Without this the list could still be empty when it is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MITAVIA_SplashActivity> home = Robolectric.buildActivity(MITAVIA_SplashActivity.class).setup();
        // Idling delivers what the tasks posted back to the main thread, such as onPostExecute
        // setting the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Before
    public void start() {
        activity = home().get();
        list = activity.findViewById(R.id.videoList);
        // A RecyclerView creates no child views until it is measured and laid out. The full
        // 1080x1920 size leaves room for the cards the tests read by index.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void startListsTheVideoCardsAndEachTabShowsItsSection() {
        // Robolectric records no installer by default, so the Play Store check fails.
        assertFalse(MITAVIA_SplashActivity.isfromplay);
        // Each of the three lines in the bundled videos asset becomes one card.
        assertEquals(3, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("morning_song.mp4", ((TextView) card.findViewById(R.id.name)).getText().toString());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The card's main layout is scaled from 984 of 1080 design units, so it is 984 pixels wide
        // on a 1080-pixel-wide screen.
        assertEquals(width * 984 / 1080, card.findViewById(R.id.mainlay).getLayoutParams().width);
        assertEquals(View.GONE, activity.findViewById(R.id.noVideos).getVisibility());

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        // onTab matches a tab's index to a section's index, so child 1 shows the statuses and
        // hides the videos.
        tabs.getChildAt(1).performClick();
        View statuses = activity.findViewById(R.id.statuses);
        assertEquals(View.VISIBLE, statuses.getVisibility());
        assertEquals(5, ((ListView) statuses.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.videos).getVisibility());
        tabs.getChildAt(2).performClick();
        assertEquals(View.GONE, statuses.getVisibility());
        View favourites = activity.findViewById(R.id.favourites);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        // No favourite has been saved in this fresh application, so the empty message shows.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void tapOnACardPlaysTheVideoOnlyWhenOnline() {
        // The tap raises MITAVIA_Constant.from from 0 to 1. This static value outlives single
        // tests, so it is reset first.
        MITAVIA_Constant.from = 0;
        list.getChildAt(1).findViewById(R.id.mainlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MITAVIA_Video_Play.class.getName(), play.getComponent().getClassName());
        assertEquals(1, MITAVIA_Constant.from);
        MITAVIA_Video_Play player = Robolectric.buildActivity(MITAVIA_Video_Play.class, play).setup().get();
        assertEquals("Dance Beat", ((TextView) player.findViewById(R.id.title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        // The URL is the server base, then the folder in MITAVIA_SplashActivity.id, then /videos
        // and the file name from the asset line.
        assertEquals("http://phpstack.invalid/clips/videos/dance_beat.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // With no active network, the tap starts no activity and shows a toast instead.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list.getChildAt(1).findViewById(R.id.mainlay).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEmptyViewShowsWhenThereAreNoVideos() {
        // This list is built by hand so that it can be given no videos. An adapter with no items
        // hides the list and shows its empty view.
        MGLCDTSBLA_EmptyRecyclerView videos = new MGLCDTSBLA_EmptyRecyclerView(activity);
        TextView empty = new TextView(activity);
        videos.setEmptyView(empty);
        videos.setAdapter(new MITAVIA_ColorAdapter(activity, new ArrayList<>()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, videos.getVisibility());
    }

    @Test
    public void setThemeReturnsTheStoredVideoOrColourUri() {
        // setTheme reads the adapter's preference file. It returns an empty string when nothing is
        // stored, the colour URI by default, and the video URI only once "alvideo" is true.
        SharedPreferences preferences = activity.getSharedPreferences(MITAVIA_ColorAdapter.MyPREFERENCES, Context.MODE_PRIVATE);
        MITAVIA_ColorAdapter adapter = (MITAVIA_ColorAdapter) list.getAdapter();
        assertEquals("", adapter.setTheme());
        // commit() writes synchronously, so the adapter reads the new values on its next call.
        preferences.edit().putString("videouri", "video").putString("coloruri", "colour").commit();
        assertEquals("colour", adapter.setTheme());
        preferences.edit().putBoolean("alvideo", true).commit();
        assertEquals("video", adapter.setTheme());
    }
}

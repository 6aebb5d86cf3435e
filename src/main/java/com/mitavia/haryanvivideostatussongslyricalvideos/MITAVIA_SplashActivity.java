package com.mitavia.haryanvivideostatussongslyricalvideos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.fragment.MITAVIA_FavouriteFragment;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.fragment.MITAVIA_StatusFragment;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_ColorAdapter;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_Videos;
import com.mitavia.haryanvivideostatussongslyricalvideos.view.MGLCDTSBLA_EmptyRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The launcher: three tabs over the video statuses, the text statuses and the favourites.
 */
public class MITAVIA_SplashActivity extends FragmentActivity {
    /**
     * True only when the Play Store installed the app; interstitials are requested only then.
     */
    public static boolean isfromplay = false;
    /**
     * The folder of the app's videos on the video server, before /videos in each video URL.
     */
    public static String id = "clips";
    ArrayList<MITAVIA_Videos> videoList = new ArrayList<>();
    MGLCDTSBLA_EmptyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mitavia_activity_splash);
        isfromplay = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.statuses, new MITAVIA_StatusFragment())
                    .add(R.id.favourites, new MITAVIA_FavouriteFragment())
                    .commit();
        }

        recyclerView = findViewById(R.id.videoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.noVideos));
        new LoadVideos().execute();
    }

    /**
     * Shows the section of the tapped tab, the one in its place, and hides the others.
     */
    public void onTab(View tab) {
        ViewGroup tabs = findViewById(R.id.tabs);
        ViewGroup sections = findViewById(R.id.sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            boolean current = i == tabs.indexOfChild(tab);
            sections.getChildAt(i).setVisibility(current ? View.VISIBLE : View.GONE);
            tabs.getChildAt(i).setEnabled(!current);
        }
    }

    /**
     * Each line of the asset is one video, "title|URL".
     */
    private void readVideos() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("video_status/videos.txt"), "UTF-8"))) {
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                String[] video = mLine.split("\\|");
                videoList.add(new MITAVIA_Videos(video[0], video[1]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class LoadVideos extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            readVideos();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            recyclerView.setAdapter(new MITAVIA_ColorAdapter(MITAVIA_SplashActivity.this, videoList));
        }
    }
}

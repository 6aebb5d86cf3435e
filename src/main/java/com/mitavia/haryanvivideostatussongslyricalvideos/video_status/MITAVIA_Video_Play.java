/*
 * Reads both values from the launching intent, so the caller must put "title" and "path"; the list
 * screen does so when a card is tapped while online.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.video_status;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitavia.haryanvivideostatussongslyricalvideos.R;

/**
 * Plays the video at the "path" extra under its "title", starting at once.
 */
public class MITAVIA_Video_Play extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mitavia_activity_video_play);

        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));

        VideoView videoView = findViewById(R.id.video);
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the playback controls over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        // start() follows setVideoURI directly, so playback begins once the stream is prepared,
        // with no tap needed.
        videoView.start();
    }
}

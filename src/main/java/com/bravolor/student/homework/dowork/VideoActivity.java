/*
 * Plays the video named by the "url" extra in a VideoView with a MediaController. A loading dialog
 * is shown before the URI is set, and the prepared listener is built with this activity.
 */
package com.bravolor.student.homework.dowork;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // Registered before setVideoURI, so the prepared callback is in place before loading
        // starts.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        showLoading("视频加载中...");
        // getExtras() returns null when the intent carries no extras, and this line would then
        // throw.
        videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("url")));
        videoView.start();
    }
}

/*
 * Hides the VideoActivity loading indicator once the media player reports that the video is
 * prepared for playback.
 */
package com.bravolor.student.homework.dowork;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
    final private VideoActivity activity;
    VideoPreparedListener(VideoActivity videoActivity){
        activity=videoActivity;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.hideLoading();
    }
}

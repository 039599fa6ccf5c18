/*
 * Restarts the subscribe screen's video view each time playback completes, which keeps the video
 * looping.
 */
package app.clear.listeners;

import android.media.MediaPlayer;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeCompletionListener implements MediaPlayer.OnCompletionListener {


    public final SubsribeActivity activity;

    public SubscribeCompletionListener(SubsribeActivity subsribeActivity) {
        this.activity = subsribeActivity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {

        // start() on a completed video view plays it again from the start.
        SubsribeActivity.getVideoView(activity).start();
    }
}

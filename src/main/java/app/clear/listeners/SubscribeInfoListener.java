/*
 * Clears the subscribe video view's background as soon as the player reports that the first video
 * frame has rendered.
 */
package app.clear.listeners;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeInfoListener implements MediaPlayer.OnInfoListener {


    /**
     * Kept so the activity can be reached through the prepared listener that installed this
     * listener.
     */
    public final SubscribePreparedListener owner;

    public SubscribeInfoListener(SubscribePreparedListener subscribePreparedListener) {
        this.owner = subscribePreparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {

        // first video frame rendered, drop the placeholder background
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            SubsribeActivity.getVideoView(owner.activity).setBackgroundColor(Color.TRANSPARENT);
        }

        // Returning true marks every info event as handled, including ones this method ignores.
        return true;
    }
}

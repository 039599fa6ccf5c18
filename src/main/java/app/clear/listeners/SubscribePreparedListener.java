/*
 * Once the subscribe video's player is prepared, installs an info listener on that player so it
 * can react to rendering starting.
 */
package app.clear.listeners;

import android.media.MediaPlayer;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribePreparedListener implements MediaPlayer.OnPreparedListener {


    public final SubsribeActivity activity;

    public SubscribePreparedListener(SubsribeActivity subsribeActivity) {
        this.activity = subsribeActivity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {

        // The listener is attached to the prepared player instance, so it only ever sees events
        // from that player.
        player.setOnInfoListener(new SubscribeInfoListener(this));
    }
}

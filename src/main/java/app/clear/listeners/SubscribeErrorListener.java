/*
 * A media error listener for the subscribe video that reports every error as unhandled.
 */
package app.clear.listeners;

import android.media.MediaPlayer;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeErrorListener implements MediaPlayer.OnErrorListener {

    public SubscribeErrorListener(SubsribeActivity subsribeActivity) {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false tells MediaPlayer that the error was not handled, so it goes on to call
        // the completion listener.
        return false;
    }
}

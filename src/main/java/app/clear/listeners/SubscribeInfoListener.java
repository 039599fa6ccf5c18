package app.clear.listeners;

import android.media.MediaPlayer;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeInfoListener implements MediaPlayer.OnInfoListener {


    public final SubscribePreparedListener owner;

    public SubscribeInfoListener(SubscribePreparedListener subscribePreparedListener) {
        this.owner = subscribePreparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {

        // 3: first video frame rendered, drop the placeholder background
        if (what == 3) {
            SubsribeActivity.getVideoView(owner.activity).setBackgroundColor(0);
        }

        return true;
    }
}

/*
 * A background job that saves a referral channel string into the app's default shared preferences
 * under the key "adChannel".
 */
package app.clear.listeners;

import android.preference.PreferenceManager;

import com.dorratia.cleaner.app.ClearApplication;

public class AdChannelSaveTask implements Runnable {


    public final String channel;

    public AdChannelSaveTask(BranchInitListener branchInitListener, String channel) {

        this.channel = channel;
    }

    @Override
    public void run() {

        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // this run returns without waiting for storage.
        PreferenceManager.getDefaultSharedPreferences(ClearApplication.context).edit().putString("adChannel", channel).apply();
    }
}

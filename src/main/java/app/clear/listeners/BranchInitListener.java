/*
 * Handles the end of referral-library initialisation. On success it reads the "~channel" referring
 * parameter and, if it is non-empty, hands saving it to the task executor. On failure it only logs
 * the error message.
 */
package app.clear.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.task.TaskExecutor;

import com.dorratia.cleaner.activity.SplashActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class BranchInitListener implements Branch.BranchReferralInitListener {
    public BranchInitListener(SplashActivity splashActivity) {}

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        if (error == null) {
            // optString returns the "" default when the key is absent, so the empty check below
            // also covers a missing channel.
            String str = referringParams.optString("~channel", "");
            if (!TextUtils.isEmpty(str)) TaskExecutor.getInstance().execute(new AdChannelSaveTask(this, str)); 
            return;
        } 
        // Reached only when error is non-null; nothing is stored in this case.
        Log.i("BRANCH SDK init fail", error.getMessage());
    }
}

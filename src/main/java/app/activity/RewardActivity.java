/*
 * Base activity that relays its lifecycle to the RewardAdManager published in the static soft
 * reference, which that manager sets when it shows an ad. On resume it marks the manager resumed,
 * resumes the ad and drains tasks queued while the activity was in the background. On pause it
 * clears the flag and pauses the ad. Permission results with request code 1007 go to
 * PermissionHelper.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ads.RewardAdManager;
import app.scan.PermissionHelper;

import androidx.fragment.app.FragmentActivity;

import com.dorratia.cleaner.app.ClearApplication;

import java.lang.ref.SoftReference;

public class RewardActivity extends FragmentActivity implements View.OnClickListener {
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) ClearApplication.context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();

    }
    /**
     * A soft reference lets the manager be collected, so both the reference and its referent are
     * checked before each use.
     */
    public static SoftReference<RewardAdManager> activeRewardManager;
    @Override
    public Intent getIntent()
    {
        // Never returns null: an empty Intent stands in when the activity has none.
        Intent result = super.getIntent();

        if (result == null)
        {
            result = new Intent();
        }

        return result;
    }

    @Override
    public void onClick(View view) {
    }
    @Override
    public void onResume() {
        super.onResume();
        if (activeRewardManager != null && activeRewardManager.get() != null) {
            RewardAdManager rewardAdManager = activeRewardManager.get();
            rewardAdManager.resumed = true;
            if (rewardAdManager.rewardedAd != null) {
                rewardAdManager.rewardedAd.resume(this);
            }
            Runnable runnable;
            // Runs queued work in FIFO order until poll returns null, for example an
            // AfterCloseTask deferred because the ad closed while no activity was resumed.
            while ((runnable = rewardAdManager.pendingTasks.poll()) != null) {
                runnable.run();
            }
        }
    }
    public void setFullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The layout-stable and fullscreen flags are OR-ed onto the current visibility bits so
        // existing flags are kept, letting content draw under the transparent status bar.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

    }
    @Override
    public void onPause() {
        super.onPause();
        if (activeRewardManager != null && activeRewardManager.get() != null) {
            RewardAdManager rewardAdManager = activeRewardManager.get();
            rewardAdManager.resumed = false;
            if (rewardAdManager.rewardedAd != null) {
                rewardAdManager.rewardedAd.pause(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        // Only code 1007 goes to PermissionHelper; every other code gets the default handling.
        if (requestCode == 1007)
        {
            PermissionHelper.onPermissionsResult(permissions, grantResults);
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

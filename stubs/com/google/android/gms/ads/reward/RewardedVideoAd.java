// Stand-in for Google Mobile Ads' RewardedVideoAd (com.google.android.gms:play-services-ads); no ad network here.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    // No fill here: the listener hears of the failure later on the main looper, as from the real SDK.
    public void loadAd(String adUnitId, AdRequest request) {
        final RewardedVideoAdListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onRewardedVideoAdFailedToLoad(3); // ERROR_CODE_NO_FILL
            }
        });
    }

    public void show() {
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}

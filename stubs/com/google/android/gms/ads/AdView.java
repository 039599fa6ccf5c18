// Stand-in for Google Mobile Ads' AdView (com.google.android.gms:play-services-ads); no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // No fill here: the banner stays empty.
    public void loadAd(AdRequest request) {
        Log.w("Ads", "Banner " + adUnitId + " failed to load: no fill");
    }
}

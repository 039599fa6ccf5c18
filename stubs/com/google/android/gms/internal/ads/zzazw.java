// Stand-in for an internal class of Google Mobile Ads (its log helper), called by app.util.helpers.CommonHelpers.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzazw {
    public static void zzc(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}

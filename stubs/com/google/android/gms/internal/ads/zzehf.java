// Stand-in for an internal class of Google Mobile Ads (names a future), called by app.util.helpers.CommonHelpers.
package com.google.android.gms.internal.ads;

public class zzehf {
    public static void zza(zzbvt future, String label) {
    }
}

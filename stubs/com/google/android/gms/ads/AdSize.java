// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize();
}

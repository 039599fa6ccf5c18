// Stand-in for AdvertisingIdClient (com.google.android.gms:play-services-ads-identifier); no Play services here.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * This stub always throws; the real method returns an Info when Play services are available.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static class Info {
        public String getId() {
            // Returns null here, whereas the real Info gives the advertising id.
            return null;
        }
    }
}

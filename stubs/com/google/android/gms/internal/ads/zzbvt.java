// Stand-in for an internal class of Google Mobile Ads (a result with its executor), called by app.util.helpers.CommonHelpers.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzbvt {
    public final Object result;
    public final Executor executor;

    public zzbvt(Object result, Executor executor) {
        this.result = result;
        this.executor = executor;
    }
}

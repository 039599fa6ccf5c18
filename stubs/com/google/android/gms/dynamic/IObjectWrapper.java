// Stand-in for Google Play services' IObjectWrapper (com.google.android.gms.dynamic), called by app.util.helpers.CommonHelpers.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike the real AIDL stub, which wraps a remote binder in a proxy, this returns only
            // a local IObjectWrapper, so a remote binder gives null.
            return (IObjectWrapper) binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}

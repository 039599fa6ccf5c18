/*
 * Static helpers used in several places. Most build strings by appending parts in a fixed order,
 * some with a preset StringBuilder capacity. Others log, wrap a RemoteException, read a binder
 * wrapper from a parcel, or send one value through a zzgi transaction. Capacity arguments only
 * size the buffer and never change the output.
 */
package app.util.helpers;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzazw;
import com.google.android.gms.internal.ads.zzbvt;
import com.google.android.gms.internal.ads.zzehf;
import com.google.android.gms.internal.ads.zzgi;
import com.google.android.gms.internal.ads.zzgj;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelpers {
    /**
     * Multiplication comes before the truncating integer division. For example, (7, 3, 2, 1) gives
     * 21 / 2 = 10, plus 1 = 11. A large product overflows int before the division.
     */
    public static int scaleAndOffset(int firstValue, int factor, int divisor, int offset) {
        return ((firstValue * factor) / divisor) + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null value counts as length 4. For example,
     * (123, 2) gives 5.
     */
    public static int stringLengthOffset(Object firstValue, int offset) {
        return String.valueOf(firstValue).length() + offset;
    }

    /**
     * Passes the label and throwable to zzazw.zzc, then returns a fresh RemoteException with no
     * cause for the caller to throw.
     */
    public static RemoteException logRemoteException(String label, Throwable throwable) {
        zzazw.zzc(label, throwable);
        return new RemoteException();
    }

    /**
     * The binder is read before the parcel is recycled, and the caller must not touch the parcel
     * after this returns.
     */
    public static IObjectWrapper readInterfaceWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Builds a zzbvt from the result and executor, then passes it with the label to zzehf.zza
     * before returning it.
     */
    public static zzbvt newNamedFuture(Object result, Executor executor, String label) {
        zzbvt future = new zzbvt(result, executor);
        zzehf.zza(future, label);
        return future;
    }

    /**
     * For example, (16, "id=", 5) gives "id=5".
     */
    public static String concatWithCapacity(int initialCapacity, String text, int firstValue) {
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append(text);
        builder.append(firstValue);
        return builder.toString();
    }

    /**
     * Order is text, number, text, number. For example, ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatFiveWithCapacity(int initialCapacity, String firstText, int firstValue, String secondText, int secondValue) {
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append(firstText);
        builder.append(firstValue);
        builder.append(secondText);
        builder.append(secondValue);
        return builder.toString();
    }

    public static String concatFourWithCapacity(int initialCapacity, String firstText, String secondText, String thirdText) {
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append(firstText);
        builder.append(secondText);
        builder.append(thirdText);
        return builder.toString();
    }

    /**
     * Appends the view's toString to the caller's builder, which keeps that change.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }

    /**
     * A null value is appended as "null".
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatObjectWithSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String prefix, String value) {
        return prefix + value;
    }

    /**
     * Appends id, label, enum constant name, then separator. A null mode throws
     * NullPointerException at name().
     */
    public static String appendEnumDetails(StringBuilder builder, int viewId, String label, Enum mode, char separator) {
        builder.append(viewId);
        builder.append(label);
        builder.append(mode.name());
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Writes the parser's position description, then the suffix, into the caller's builder.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so that callers can keep appending.
     */
    public static StringBuilder newBuilderFromParts(int capacity, String prefix, String value, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(prefix);
        builder.append(value);
        builder.append(middle);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder newBuilderWith(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    /**
     * Obtains a parcel from the transaction, writes the interface through zzgj.zza, then hands the
     * code and parcel to transaction.zza. The code selects the remote call.
     */
    public static void sendInterfaceParcel(zzgi transaction, IInterface binder, int code) throws RemoteException {
        Parcel parcel = transaction.obtainAndWriteInterfaceToken();
        zzgj.zza(parcel, binder);
        transaction.zza(code, parcel);
    }

    /**
     * Same sequence as sendInterfaceParcel, but writes a Parcelable instead of an interface.
     */
    public static void sendParcelable(zzgi transaction, Parcelable data, int code) throws RemoteException {
        Parcel parcel = transaction.obtainAndWriteInterfaceToken();
        zzgj.zza(parcel, data);
        transaction.zza(code, parcel);
    }

    /**
     * Same sequence, writing a single string with writeString.
     */
    public static void sendString(zzgi transaction, String value, int code) throws RemoteException {
        Parcel parcel = transaction.obtainAndWriteInterfaceToken();
        parcel.writeString(value);
        transaction.zza(code, parcel);
    }

    /**
     * Produces class name, separator, then the identity hash in hex, for example "Foo@1b6d3586".
     * identityHashCode ignores any overridden hashCode and gives 0 for null.
     */
    public static void appendObjectIdentity(Class clazz, StringBuilder builder, char first, Object value, String suffix) {
        builder.append(clazz.getName());
        builder.append(first);
        builder.append(Integer.toHexString(System.identityHashCode(value)));
        builder.append(suffix);
    }

    /**
     * Logs the whole builder, with the value appended, at debug level under the given tag.
     */
    public static void logAppended(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static StringBuilder newBuilderConcat(String prefix, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(separator);
        return builder;
    }

}

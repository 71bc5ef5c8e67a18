/*
 * Static helpers with no shared state: a linear rescale, string building for labels and log text,
 * reading an IObjectWrapper out of a Parcel, and verbose logging of a fragment. Several helpers
 * append to a StringBuilder passed in by the caller, so they change that builder in place as well
 * as returning its text.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbbk;

public class AppUtils {

    /**
     * Shifts value by size, scales the difference, then adds offset. For example, value 10, size
     * 4, scale 2 and offset 1 give 1 + 6 * 2 = 13.
     */
    public static float scaleWithOffset(float value, float size, float scale, float offset) {
        return offset + ((value - size) * scale);
    }

    public static RemoteException createRemoteException(String message, Throwable cause) {
        zzbbk.zzg(message, cause);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not use the parcel after
     * this call.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * length only sets the builder's starting capacity. The result is preFix followed by index, so
     * "item" and 3 give "item3".
     */
    public static String buildString(int length, String preFix, int index) {
        StringBuilder sb = new StringBuilder(length);
        sb.append(preFix);
        sb.append(index);
        return sb.toString();
    }

    public static String appendViewState(RecyclerView view, StringBuilder state) {
        state.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return state.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendPair(StringBuilder sb, String key, String value) {
        sb.append(key);
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        return sb;
    }

    /**
     * The third argument v is used as the log tag, and tag is the start of the message.
     */
    public static void logFragment(String tag, Fragment fragment, String v) {
        String sb = tag + fragment;
        Log.v(v, sb);
    }
}

// Stand-in for MMKV (com.tencent.mmkv): only the members this app calls. The served MMKV needs native
// libraries; here the values live in SharedPreferences as text (Parcelables marshalled, in Base64).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void initialize(Context context) {
        MMKV.context = context.getApplicationContext();
    }

    public static MMKV defaultMMKV() {
        return new MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, Object value) {
        String text = String.valueOf(value);
        if (value instanceof Parcelable) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable((Parcelable) value, 0);
            text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            parcel.recycle();
        }
        return prefs.edit().putString(key, text).commit();
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return Boolean.parseBoolean(prefs.getString(key, String.valueOf(defaultValue)));
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = prefs.getString(key, null);
        if (text == null) return null;
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T value = parcel.readParcelable(tClass.getClassLoader(), tClass);
        parcel.recycle();
        return value;
    }
}

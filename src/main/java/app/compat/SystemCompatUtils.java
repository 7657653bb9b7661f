/*
 * Static wrappers over package, pointer-icon, locale-list and stream helpers. They hold no state.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.Locale;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public abstract class SystemCompatUtils {

    public static int getPackageUid(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        // Flags 0 asks for no extra lookup options. An unknown package throws
        // NameNotFoundException to the caller.
        return pm.getPackageUid(packageName, 0);
    }

    public static PointerIcon getSystemPointerIcon(int style, Context context) {
        return PointerIcon.getSystemIcon(context, style);
    }

    public static PointerIcon getDefaultPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
    }

    /**
     * equals is called on second, so second must be non-null. first may be null, which yields
     * false.
     */
    public static boolean localeListEquals(Object first, LocaleList second) {
        return second.equals(first);
    }

    public static Collector newLineJoiner() {
        return Collectors.joining("\n");
    }

    public static Locale getFirstLocale(LocaleList locales) {
        // Index 0 is the highest-priority locale. An empty list makes get return null rather than
        // throw.
        return locales.get(0);
    }
}

/*
 * Small static builders for string concatenation, plus a few numeric and list helpers, one Compose
 * remember helper and a call-scene LiveData lookup. Methods that take a StringBuilder append into
 * the caller's builder. Where they return a String, it holds the builder's whole content,
 * including any earlier text; the other methods start a fresh builder. Nullable strings and
 * objects are appended as the text "null", as StringBuilder does.
 */
package app.text;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;
import com.trtc.tuikit.common.livedata.LiveData;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public abstract class StringHelper {

    /**
     * Appends first, label, second and suffix in that order, so (3, " of ", 10, ".") adds "3 of
     * 10.". Nothing is returned, and the result stays in sb.
     */
    public static void appendFields(@NonNull StringBuilder sb, int first, @NonNull String label, int second, @NonNull String suffix) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(suffix);
    }

    public static void appendFourStrings(@NonNull StringBuilder sb, @NonNull String a, @NonNull String b, @NonNull String c, @NonNull String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    @NonNull
    public static String concatStrings(@NonNull String a, @NonNull String b) {
        return a + b;
    }

    @NonNull
    public static String concatThreeStrings(@NonNull String prefix, @NonNull String code, @NonNull String suffix) {
        return prefix + code + suffix;
    }

    /**
     * Shifts x by origin, scales, then adds offset: x 5, origin 2, scale 3, offset 1 gives (5 - 2)
     * * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float x, float origin, float scale, float offset) {
        return (x - origin) * scale + offset;
    }

    /**
     * A hash-combining step. The int arithmetic wraps on overflow instead of failing; for example,
     * seed 1 with factor 31 gives (1 + hash) * 31.
     */
    public static int hashMixString(int seed, int factor, @NonNull String text) {
        return (seed + text.hashCode()) * factor;
    }

    /**
     * Same mix as hashMixString but uses List.hashCode, which depends on every element and its
     * order.
     */
    public static int hashMixList(@NonNull List<?> list, int seed, int factor) {
        return (seed + list.hashCode()) * factor;
    }

    @NonNull
    public static CompositionScopedCoroutineScopeCanceller rememberCanceller(@NonNull CoroutineScope coroutineScope, @NonNull Composer composer) {
        // Stores the canceller as the composer's current remembered value and returns that same
        // instance.
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    @NonNull
    public static LiveData sceneLiveData(@NonNull CallManager.Companion companion) {
        // Looks up the singleton and its call state on every call rather than caching either, so
        // it returns whatever scene LiveData that state holds at the time.
        return companion.getInstance().getCallState().getScene();
    }

    public static Object getFromEnd(int fromEnd, @NonNull List<?> collection) {
        // fromEnd counts back from the end: 1 gives the last element, and for a list of 4, fromEnd
        // 2 reads index 2. A fromEnd of 0 or one above the size throws IndexOutOfBoundsException.
        return collection.get(collection.size() - fromEnd);
    }

    /**
     * Appends str before ch, so ('x', "ab") on an empty builder yields "abx". A null str adds
     * "null".
     */
    @NonNull
    public static String appendCharAndString(char ch, @Nullable String str, @NonNull StringBuilder sb) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The ints sit between the strings: (3, 7, "(", ", ", ")") yields "(3, 7)".
     */
    @NonNull
    public static String buildInterleaved(int first, int second, @NonNull String prefix, @NonNull String middle, @NonNull String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    @NonNull
    public static String concatIntString(int value, @NonNull String text) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(value);
        return sb.toString();
    }

    @NonNull
    public static String appendLongAndString(long value, @NonNull String text, @NonNull StringBuilder sb) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    @NonNull
    public static String concatStringIntChar(@NonNull String text, int value, char c) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    @NonNull
    public static String concatPair(@NonNull String prefix, @Nullable String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    @NonNull
    public static String concatTriple(@NonNull String a, @Nullable String b, @Nullable String c) {
        // Only a is required; a null b or c appears as "null" in the result.
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    @NonNull
    public static String concatQuad(@NonNull String a, @Nullable String b, @Nullable String c, @Nullable String d) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    @NonNull
    public static String appendIntCharToString(@NonNull StringBuilder sb, int a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    @NonNull
    public static String appendIntStringToString(@NonNull StringBuilder sb, int a, @NonNull String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    @NonNull
    public static String appendObjectString(@NonNull StringBuilder sb, @Nullable Object obj, @NonNull String name) {
        sb.append(obj);
        sb.append(name);
        return sb.toString();
    }

    @NonNull
    public static String appendPairToString(@NonNull StringBuilder sb, @Nullable String first, @Nullable String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    @NonNull
    public static String appendTripleToString(@NonNull StringBuilder sb, @Nullable String a, @Nullable String b, @Nullable String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    @NonNull
    public static StringBuilder buildIntThenStrings(int a, @NonNull String b, @NonNull String c) {
        StringBuilder sb = new StringBuilder(b);
        sb.append(a);
        sb.append(c);
        return sb;
    }

    @NonNull
    public static StringBuilder buildLongThenStrings(long a, @NonNull String b, @NonNull String c) {
        StringBuilder sb = new StringBuilder(b);
        sb.append(a);
        sb.append(c);
        return sb;
    }

    @NonNull
    public static StringBuilder newBuilderFrom(@NonNull String seed) {
        StringBuilder sb = new StringBuilder();
        sb.append(seed);
        return sb;
    }

    @NonNull
    public static StringBuilder newBuilderPair(@NonNull String a, @NonNull String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    @NonNull
    public static StringBuilder newBuilderTriple(@NonNull String a, @NonNull String b, @NonNull String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    @NonNull
    public static StringBuilder newBuilderQuad(@NonNull String a, @NonNull String b, @NonNull String c, @NonNull String d, @NonNull String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void logDebugMessage(@NonNull String prefix, @NonNull String suffix, @NonNull String tag) {
        // Joins prefix and suffix, then logs the result at debug level under tag.
        String message = new StringBuilder(prefix).append(suffix).toString();
        Log.d(tag, message);
    }
}

/*
 * Default extension answers that ignore every argument. canHandleExtension always reports false,
 * and the list and map getters return a new empty mutable collection on each call, so callers can
 * add to a result without affecting later calls.
 */
package app.extension;

import android.view.View;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TUIExtensionUtils {

    public static boolean canHandleExtension(ITUIExtension extension, String key, View view,
                                             Map<String, Object> params) {
        return false;
    }

    public static List getExtensionList(ITUIExtension extension, String key,
                                        Map<String, Object> params) {
        return new ArrayList<>();
    }

    public static Map<String, Object> getExtensionMap(ITUIExtension extension, String key,
                                                      Map<String, Object> params) {
        return new HashMap<String, Object>();
    }
}

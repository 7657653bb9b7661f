/*
 * Service call helpers that return null for every service, method and parameter set and never
 * invoke the supplied callback, so callers must handle a null result.
 */
package app.extension;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.Map;

public abstract class TUIServiceCalls {

    public static Object callService(ITUIService service, String method, Map<String, Object> param) {
        return null;
    }

    public static Object callServiceWithCallback(ITUIService service, String method,
                                                 Map<String, Object> param, TUIServiceCallback callback) {
        return null;
    }
}

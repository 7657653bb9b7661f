/* Stand-in for TUICore: only the members this app calls. */
package com.tencent.qcloud.tuicore.interfaces;

public interface ITUIService {
}

/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    /** Called when the server no longer takes the user sig. */
    public void onUserSigExpired() {
    }

    public void onExperimentalNotify(String key, Object param) {
    }
}

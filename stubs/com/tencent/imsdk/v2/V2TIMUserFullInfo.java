/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }
}

/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    V2TIMTextElem(String content) {
        super(content);
    }

    public String getText() {
        return field("Text");
    }
}

/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

/** The custom data is the whole content the app sent. */
public class V2TIMCustomElem extends V2TIMElem {
    V2TIMCustomElem(String content) {
        super(content);
    }

    public byte[] getData() {
        return content.getBytes(StandardCharsets.UTF_8);
    }
}

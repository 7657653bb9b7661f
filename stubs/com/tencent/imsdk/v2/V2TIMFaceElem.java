/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMFaceElem extends V2TIMElem {
    V2TIMFaceElem(String content) {
        super(content);
    }

    public int getIndex() {
        return number("Index");
    }

    public byte[] getData() {
        String data = field("Data");
        return data == null ? null : data.getBytes(StandardCharsets.UTF_8);
    }
}

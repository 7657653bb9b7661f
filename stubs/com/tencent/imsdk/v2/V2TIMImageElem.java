/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

/** One image: the content's URL. */
public class V2TIMImageElem extends V2TIMElem {
    V2TIMImageElem(String content) {
        super(content);
    }

    public List<V2TIMImage> getImageList() {
        return Collections.singletonList(new V2TIMImage(field("URL")));
    }

    public static class V2TIMImage {
        private final String url;

        V2TIMImage(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}

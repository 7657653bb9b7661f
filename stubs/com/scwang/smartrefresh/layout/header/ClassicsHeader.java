// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
// The served kernel (com.scwang.smart.refresh.layout, io.github.scwang90:refresh-layout-kernel) does the work.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A plain (empty) header view. */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context, null, 0);
    }
}

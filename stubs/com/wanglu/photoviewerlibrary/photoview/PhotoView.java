// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary): only the members this app calls.
package com.wanglu.photoviewerlibrary.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}

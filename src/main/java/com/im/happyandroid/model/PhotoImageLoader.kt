/*
 * Lets PhotoViewer load each URL into its PhotoView as a rounded image through GlideHelper.
 */
package com.im.happyandroid.model

import com.im.happyandroid.utils.GlideHelper
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.wanglu.photoviewerlibrary.photoview.PhotoView

class PhotoImageLoader : PhotoViewer.ShowImageViewInterface {
    override fun a(iv: PhotoView, url: String) {
        GlideHelper.loadRoundImage(iv, url)
    }

}

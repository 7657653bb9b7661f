/*
 * Gives PhotoViewer an image loader that draws each URL into its PhotoView through
 * GlideHelper.loadRoundImage.
 */
package om.im.happayandroid.model

import com.wanglu.photoviewerlibrary.PhotoViewer
import com.wanglu.photoviewerlibrary.photoview.PhotoView
import om.im.happayandroid.utils.GlideHelper

class PhotoViewerImageLoader: PhotoViewer.ShowImageViewInterface {

    override fun a(iv: PhotoView, url: String) {
        GlideHelper.loadRoundImage(iv, url)
    }

}

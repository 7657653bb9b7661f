/*
 * Lets the photo viewer load images through Glide. Method a loads the url into the given PhotoView
 * and caches it on disk with DiskCacheStrategy.ALL.
 */
package com.im.happyandroid.im.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.wanglu.photoviewerlibrary.photoview.PhotoView

class GlideShowImageView : PhotoViewer.ShowImageViewInterface {
    override fun a(imageView: PhotoView, url: String) {
        Glide.with(imageView.context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(
            imageView
        )
    }
}

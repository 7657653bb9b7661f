// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary): only the members this app calls.
package com.wanglu.photoviewerlibrary

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.wanglu.photoviewerlibrary.photoview.PhotoView

/** Shows one image full screen; a tap closes it. */
object PhotoViewer {
    private var url = ""
    private var loader: ShowImageViewInterface? = null

    /** Loads url into the viewer's image; implement either method. */
    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String) = a(iv as PhotoView, url)

        fun a(iv: PhotoView, url: String) {}
    }

    fun setClickSingleImg(url: String, view: View): PhotoViewer {
        this.url = url
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        loader = i
        return this
    }

    fun start(activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val iv = PhotoView(activity)
        iv.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(iv)
        dialog.show()
        loader?.show(iv, url)
    }
}

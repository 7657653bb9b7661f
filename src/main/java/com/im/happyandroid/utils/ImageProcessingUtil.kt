/*
 * Glide loading helpers for avatar and rounded images, plus a lookup from a Uri to a file path.
 * The avatar loads show mine_icon_avatar while pending and on failure, and crop to a circle. The
 * rounded load center-crops and then rounds each corner by its own radius. The path lookup queries
 * the content resolver and falls back to the Uri's own path when no cursor comes back.
 */
package com.im.happyandroid.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.views.image.CustomRoundedCornersTransformation
import om.im.happayandroid.R

object ImageProcessingUtil {


    @SuppressLint("CheckResult")
    fun loadCircleBitmap(view: ImageView, context: BaseActivity, bitmap: Bitmap) {
        // The cast makes the call resolve to Glide.with(Context). The source is an in-memory
        // Bitmap, and asBitmap keeps the pipeline on bitmaps.
        Glide.with(context as Context)
            .asBitmap()
            .load(bitmap)
            .error(R.drawable.mine_icon_avatar)
            .placeholder(R.drawable.mine_icon_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }


    @SuppressLint("Recycle")
    fun getRealPathFromUri(context: BaseActivity, contentURI: Uri): String? {
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path
        } else {
            // With no row, or when getColumnIndex gives -1 because the provider has no
            // DATA column, null is returned.
            cursor.use {
                if (!it.moveToFirst()) return null
                val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (idx < 0) null else it.getString(idx)
            }
        }
    }


    fun loadRoundedImage(context: Context, view: ImageView, imageUrl: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {

        // Transforms run in the given order: the image is first center-cropped to the target size
        // and then its corners are rounded, so the corners sit on the visible edges.
        Glide.with(context)
            .load(imageUrl)
            .error(R.drawable.bg_toast_raduis)
            .placeholder(R.drawable.bg_toast_raduis)
            .transform(CenterCrop(), CustomRoundedCornersTransformation(topLeft, topRight, bottomRight, bottomLeft)) // 设置不同方向的圆角
            .into(view)
    }



    /**
     * 加载图片
     * @param view 控件
     * @param context 上下文
     * @param imageUrl 图片地址
     */
    fun loadAvatarNoCache(view: ImageView, context: Context, imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .error(R.drawable.mine_icon_avatar)
            //禁用磁盘缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            //跳过内存缓存
            .skipMemoryCache(true)
            //添加一个唯一的签名，以确保每次加载都不使用缓存
            .signature(ObjectKey(System.currentTimeMillis().toString())) // 使用唯一签名避免缓存
            .placeholder(R.drawable.mine_icon_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }
}

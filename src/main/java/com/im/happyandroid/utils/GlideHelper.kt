/*
 * Static helpers that start Glide loads into an ImageView with a 20000 ms (20 s) timeout.
 * Depending on the method, they add a round-background or circle-background drawable as the
 * placeholder and error image, circle cropping, or rounded corners. Each call builds a fresh
 * RequestOptions, adjusts it, and passes it to
 * Glide.with(imageView.context).load(...).into(imageView). Some methods skip the options entirely
 * when the url is empty.
 */
package com.im.happyandroid.utils

import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import om.im.happayandroid.R

class GlideHelper {

    companion object {
        /**
         * 加载头像 (圆角)
         */
        fun loadRoundImage(imageView: ImageView, url: String) {
            // 定义加载中 (设置加载超时时间、加载中显示图片、加载出错时显示图片)
            val options = RequestOptions.timeoutOf(20000)
                .placeholder(R.drawable.default_round_bg)
                .error(R.drawable.default_round_bg)

            Glide.with(imageView.context).load(url).apply(options).into(imageView) // 加载图片
        }

        fun loadRoundImageWithPlaceholder(imageView: ShapeableImageView, url: String, @DrawableRes placeholderResId: Int) {
            // 定义加载中 (设置加载超时时间、加载中显示图片、加载出错时显示图片)
            val options = RequestOptions.timeoutOf(20000)
                .placeholder(R.drawable.default_round_bg)
                .error(R.drawable.default_round_bg)

            if (placeholderResId != 0) {
                // placeholder() changes this same options object, so the caller's drawable
                // replaces the default placeholder while the error drawable stays
                // default_round_bg.
                options.placeholder(placeholderResId)
            }
            if (TextUtils.isEmpty(url)) {
                // An empty url loads placeholderResId as the image itself, without the timeout or
                // error options.
                Glide.with(imageView.context).load(placeholderResId).into(imageView)
                return
            }
            Glide.with(imageView.context).load(url).apply(options).into(imageView) // 加载图片
        }
        
        /**
         * 加载圆形头像（圆形裁剪）
         */
        fun loadCircleImage(imageView: ImageView, url: String) {
            // 定义加载中 (设置加载超时时间、加载中显示图片、加载出错时显示图片)
            val options = RequestOptions.timeoutOf(20000)
                .placeholder(R.drawable.default_circle_bg)
                .error(R.drawable.default_circle_bg)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))

            Glide.with(imageView.context).load(url).apply(options).into(imageView) // 加载图片
        }
        
        /**
         * 加载可调整圆角大小的图片
         */
        fun loadRoundCornerImage(imageView: ImageView, url: String, cornerRadius: Int) {
            // 定义加载中 (设置加载超时时间、加载中显示图片、加载出错时显示图片)
            val options = RequestOptions.timeoutOf(20000)
                .placeholder(R.drawable.default_round_bg)
                .error(R.drawable.default_round_bg)
            
            if (cornerRadius > 0) {
                // A radius of 0 or less adds no corner transform, so the image is shown with
                // square corners.
                options.transform(RoundedCorners(cornerRadius))
            }

            if (TextUtils.isEmpty(url)) {
                // An empty url loads resource id 0 without options instead of starting a load of
                // the url.
                Glide.with(imageView.context).load(0).into(imageView)
                return
            }

            Glide.with(imageView.context).load(url).apply(options).into(imageView) // 加载图片
        }
        
        fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholderResId: Int = 0) {
            val options = RequestOptions.timeoutOf(20000)
            // With the default 0, neither a placeholder nor an error drawable is set and only the
            // timeout applies; a null url is passed to Glide as is.
            if (placeholderResId != 0) options.placeholder(placeholderResId).error(placeholderResId)
            Glide.with(imageView.context).load(url).apply(options).into(imageView)
        }

        /**
         * 加载本地图片资源
         */
        fun loadResourceImage(imageView: ImageView, resourceId: Int) {
            Glide.with(imageView.context).load(resourceId).into(imageView)
        }
    }
}

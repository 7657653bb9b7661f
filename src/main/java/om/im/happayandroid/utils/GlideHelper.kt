/*
 * Static Glide helpers load a drawable resource or a URL into an ImageView, optionally cropped to
 * a circle or to rounded corners. @JvmStatic lets Java callers invoke them directly on
 * GlideHelper. URL loads use the default round or circle drawable as placeholder and error image.
 * Each call builds its own options and request bound to the view's context, so no state is shared
 * between calls.
 */
package om.im.happayandroid.utils

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import om.im.happayandroid.AppResources

class GlideHelper {


    companion object {

        @JvmStatic
        fun loadResourceImage(imageView: ImageView, resourceId: Int) {
            Glide.with(imageView.context)
                .load(resourceId)
                .into(imageView)
        }

        @JvmStatic
        fun loadImageWithPlaceholder(imageView: ShapeableImageView, url: String, placeholderResId: Int) {
            val requestOptions = RequestOptions.u()
                .placeholder(AppResources.drawable.default_round_bg)
                .error(AppResources.drawable.default_round_bg)
            // A value of 0 keeps the default placeholder; any other id replaces only the
            // placeholder, and the error image stays the default.
            if (placeholderResId != 0){
                requestOptions.placeholder(placeholderResId)
            }

            // An empty or null URL loads placeholderResId itself as the image, without
            // requestOptions.
            if (TextUtils.isEmpty(url)) {
                Glide.with(imageView.context)
                    .load(placeholderResId)
                    .into(imageView)
            }else{
                Glide.with(imageView.context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }

        @JvmStatic
        fun loadCircleImage(imageView: ImageView, url: String) {
            val requestOptions = RequestOptions.u()
                .placeholder(AppResources.drawable.default_circle_bg)
                .error(AppResources.drawable.default_circle_bg)
            Glide.with(imageView.context)
                .load(url)
                .apply(requestOptions.apply(RequestOptions.bitmapTransform(CircleCrop())))
                .into(imageView)
        }

        @JvmStatic
        fun loadRoundedImage(imageView: ImageView, url: String, roundingRadius: Int) {
            val requestOptions = RequestOptions.u()
                .placeholder(AppResources.drawable.default_round_bg)
                .error(AppResources.drawable.default_round_bg)
            // A radius of 0 or less adds no corner transform, so the image keeps square corners.
            if (roundingRadius > 0){
                requestOptions.transform(RoundedCorners(roundingRadius))
            }

            // An empty or null URL loads resource id 0 with none of the placeholder, error or
            // corner options.
            if (TextUtils.isEmpty(url)) {
                Glide.with(imageView.context)
                    .load(0)
                    .into(imageView)
            }else{
                Glide.with(imageView.context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }

        /**
         * Uses the same round defaults as loadRoundedImage, but has no corner transform and no
         * empty-URL branch.
         */
        @JvmStatic
        fun loadRoundImage(imageView: ImageView, url: String) {
            val requestOptions = RequestOptions.u()
                .placeholder(AppResources.drawable.default_round_bg)
                .error(AppResources.drawable.default_round_bg)
            Glide.with(imageView.context)
                .load(url)
                .apply(requestOptions)
                .into(imageView)
        }
    }
}

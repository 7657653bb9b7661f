/*
 * Loads images with Glide and resolves content Uris to filesystem paths. The loaders cover
 * circle-cropped bitmaps and avatars, which use mine_icon_avatar as placeholder and error, and
 * per-corner rounded images, which use bg_toast_raduis. The path lookup queries the
 * ContentResolver and reads the DATA column of the first row. The functions are independent and
 * share no state.
 */
package om.im.happayandroid.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.views.image.CustomRoundedCornersTransformation

object ImageProcessingUtil {

    /**
     * The request is tied to the given activity's lifecycle, and the bitmap is loaded from memory
     * rather than from a URL.
     */
    fun loadCircleBitmap(view: ImageView, context: BaseActivity, bitmap: Bitmap) {
        Glide.with(context)
            .asBitmap()
            .load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.b))
            .error(AppResources.drawable.mine_icon_avatar)
            .placeholder(AppResources.drawable.mine_icon_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    /**
     * Returns null when the query has no row or no DATA column. When there is no cursor,
     * it falls back to the Uri's own path.
     */
    fun getRealPathFromUri(context: BaseActivity, contentURI: Uri): String? {
        // The null projection asks for every column, but only DATA is read.
        val cursor = context.getContentResolver().query(
            contentURI, null, null, null, null
        )
        if (cursor != null) {
            // use closes the cursor on every exit, including the early null returns.
            cursor.use {
                if (!it.moveToFirst()) return null
                val columnIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (columnIndex < 0) return null
                return it.getString(columnIndex)
            }
        } else {
            return contentURI.path
        }
    }

    //四角圆角处理
    fun loadRoundedCornerImage(
        context: Context,
        view: ImageView,
        imageUrl: String,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        Glide.with(context)
            .load(imageUrl)
            .error(AppResources.drawable.bg_toast_raduis)
            .placeholder(AppResources.drawable.bg_toast_raduis)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    CustomRoundedCornersTransformation(
                        topLeft, topRight, bottomLeft, bottomRight
                    )
                )
            )
            .into(view)
    }


    //加载圆形头像
    fun loadCircleAvatar(
        view: ImageView,
        context: Context,
        imageUrl: String
    ) {
        // skipMemoryCache plus a signature built from the current time gives every call a new
        // cache key, so the same URL is fetched again rather than served from a cached result.
        Glide.with(context)
            .load(imageUrl)
            .error(AppResources.drawable.mine_icon_avatar)
            .diskCacheStrategy(DiskCacheStrategy.b)
            .skipMemoryCache(true)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .placeholder(AppResources.drawable.mine_icon_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)

    }
}

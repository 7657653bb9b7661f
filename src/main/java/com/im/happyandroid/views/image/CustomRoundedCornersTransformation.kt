/*
 * Glide bitmap transformation that center-crops the source to the requested size and paints it
 * through a rounded-rectangle path, leaving the area outside each corner transparent. The radii
 * array is built once in the constructor and feeds both the drawn path and the disk cache key.
 */
package com.im.happyandroid.views.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

//`CustomRoundedCornersTransformation` applies rounded corners to the image while maintaining custom per-corner rounding. You can specify different radii for the top-left, top-right, bottom-right, and bottom-left corners, using individual float values for each side.
class CustomRoundedCornersTransformation(topRadius: Float, rightRadius: Float, bottomRadius: Float, leftRadius: Float): BitmapTransformation() {

    /**
     * Path.addRoundRect reads four x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. So topRadius rounds the top-left corner, rightRadius the top-right,
     * bottomRadius the bottom-right and leftRadius the bottom-left, and each corner is circular
     * because its x and y are equal.
     */
    private val radii: FloatArray = floatArrayOf(
        topRadius, topRadius,
        rightRadius, rightRadius,
        bottomRadius, bottomRadius,
        leftRadius, leftRadius
    )

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = outWidth
        val height = outHeight

        // Cropping first makes the source exactly outWidth by outHeight, so the shader's bitmap
        // lines up one to one with the rectangle drawn below.
        val croppedBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Pixels outside the rounded path are never drawn, so the bitmap needs alpha for them to
        // appear transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)

        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP only matters past the bitmap's edges, and the drawn rectangle never reaches them
        // because the sizes match.
        paint.shader = BitmapShader(croppedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val path = Path()

        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CCW)
        canvas.drawPath(path, paint)

        return result
    }

    /**
     * Appends the four radii as text after the class name, taking the even indices because each
     * odd index repeats its pair; radii 8, 0, 8, 0 add 8.00.08.00.0.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("CustomRoundedCornersTransformation" +
                radii[0] + radii[2] + radii[4] + radii[6]).toByteArray())
    }
}

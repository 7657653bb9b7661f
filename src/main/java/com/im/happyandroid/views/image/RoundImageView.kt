/*
 * Image view that clips its drawing to a rectangle whose corner radii are set separately through
 * layout attributes. Construction reads the radii, and onMeasure sizes the bounds to the view.
 * Each onDraw then rebuilds the clip path from those bounds before the base class draws the image
 * inside it.
 */
package com.im.happyandroid.views.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import kotlin.jvm.JvmOverloads

import om.im.happayandroid.R

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Radii in pixels, since getDimension converts the attribute values; they are assigned only in
     * init.
     */
    private var leftTopRadius: Float
    private var leftBottomRadius: Float
    private var rightTopRadius: Float
    private var rightBottomRadius: Float

    private var clipPath: Path? = null
    private var bounds: RectF? = null


    init {
        // The single radius attribute is a fallback that applies only when all four corner
        // attributes are zero or absent. With radius 12 and only left_top_radius 4 set, the
        // corners become 4, 0, 0, 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0)
        val radius = typedArray.getDimension(R.styleable.RoundImageView_radius, 0f)

        leftTopRadius = typedArray.getDimension(R.styleable.RoundImageView_left_top_radius, 0f)
        leftBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_left_bottom_radius, 0f)

        rightTopRadius = typedArray.getDimension(R.styleable.RoundImageView_right_top_radius, 0f)
        rightBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_right_bottom_radius, 0f)

        // use radius as default if others are not set
        if (leftTopRadius == 0f && leftBottomRadius == 0f && rightTopRadius == 0f && rightBottomRadius == 0f) {
            leftTopRadius = radius
            leftBottomRadius = radius
            rightTopRadius = radius
            rightBottomRadius = radius
        }

        // Created once here and reused by every onMeasure and onDraw call.
        clipPath = Path();
        bounds = RectF()

        // Every attribute read must happen before this recycle.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The array follows addRoundRect's corner order of top-left, top-right, bottom-right,
        // bottom-left, with each corner given as an x,y pair.
        val radii =
            floatArrayOf(
                leftTopRadius,
                leftTopRadius,
                rightTopRadius,
                rightTopRadius,
                rightBottomRadius,
                rightBottomRadius,
                leftBottomRadius,
                leftBottomRadius
            )
        // Bounds hold the last measured size, so before the first measure they are an empty
        // 0,0,0,0 rectangle.
        bounds?.let {
            clipPath?.let { it1 ->
                // start from an empty path so shapes from earlier draws don't pile up
                it1.reset()
                it1.addRoundRect(it, radii, Path.Direction.CW)
            }
        }

        // Clipping has to happen before super.onDraw, because once the image is painted the clip
        // cannot affect it.
        clipPath?.let {
            canvas.clipPath(it)
        }
        // The image is drawn inside the clip, so its corners are rounded.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // The bounds span the full measured size from the view's origin, so padding is not
        // subtracted from the clip rectangle.
        bounds?.set(0f, 0f, width, height)
    }
}

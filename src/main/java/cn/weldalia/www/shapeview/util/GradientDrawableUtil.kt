/*
 * Builds GradientDrawable backgrounds from a CustomBuilder's settings, in one form for the normal
 * state and one for the selected state. buildNormalDrawable and buildSelectedDrawable choose a
 * gradient when both the start and end colors are nonzero, and a solid fill otherwise. Each builds
 * the colors array and the eight-value corner radii, then hands off to createGradientDrawable or
 * createShapeDrawable. Both of those use a dashed stroke only when dashWidth and dashGap are both
 * positive. Every call returns a new GradientDrawable, and the functions share no state beyond the
 * lazily created instance.
 */
package cn.weldalia.www.shapeview.util

import android.graphics.drawable.GradientDrawable
import cn.weldalia.www.shapeview.builder.CustomBuilder

class GradientDrawableUtil {

    companion object {

        /**
         * The first read of value creates the single instance under a lock, and later getInstance
         * calls return that same object; the drawable functions live on the companion and never
         * use it.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GradientDrawableUtil() }

        fun getInstance() = lazyInstance.value
        /**
         * Solid-fill variant. A dash width or gap of 0 or less gives a continuous stroke. The
         * stroke is set even when strokeWidth is 0, unlike createGradientDrawable, which skips it.
         */
        fun createShapeDrawable(shape: Int, cornerRadii: FloatArray, solidColor: Int, strokeWidth: Int, strokeColor: Int, dashWidth: Float, dashGap: Float) =
                if (dashWidth <= 0f || dashGap <= 0f) {
                    GradientDrawable().apply {
                        this.shape = shape
                        this.cornerRadii = cornerRadii
                        setStroke(strokeWidth, strokeColor)
                        setColor(solidColor)
                    }
                } else {
                    GradientDrawable().apply {
                        this.shape = shape
                        this.cornerRadii = cornerRadii
                        setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
                        setColor(solidColor)
                    }
                }

        /**
         * Gradient variant. The colors, orientation and gradient type all come from the caller,
         * and the stroke is added only for a positive width.
         */
        fun createGradientDrawable(shape: Int, cornerRadii: FloatArray, colors: IntArray,
                                   strokeWidth: Int, strokeColor: Int, dashWidth: Float, dashGap: Float,
                                   orientation: GradientDrawable.Orientation, gradientType: Int, gradientRadius: Float): GradientDrawable {
            return GradientDrawable().apply {
                setDither(true) //Dither 抖动增强过渡颜色细腻度
                this.shape = shape
                this.cornerRadii = cornerRadii
                if (strokeWidth > 0) {
                    // A dash needs both a positive length and a positive gap, so dashWidth 4f with
                    // dashGap 0f still draws a solid line.
                    if (dashWidth <= 0f || dashGap <= 0f) {
                        setStroke(strokeWidth, strokeColor)
                    } else {
                        setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
                    }
                }
                this.orientation = orientation // 设置方向
                this.colors = colors
                this.gradientType = gradientType
                // gradientRadius only takes effect for a radial gradient, so for linear or sweep
                // types the value passed in is ignored.
                if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                    this.gradientRadius = gradientRadius
                }
            }
        }

        fun buildNormalDrawable(builder: CustomBuilder): GradientDrawable {

            // A color value of 0 counts as unset, so a fully transparent start or end color cannot
            // select the gradient path and falls back to solidColor.
            return if (builder.startColor != 0 && builder.endColor != 0) { //渐变优先
                // 颜色数据 开始 [中间] 结束状态
                val colors = IntArray(if (builder.centerColor != 0) 3 else 2)
                // centerColor is added only when it is nonzero, giving [start, center, end] with
                // three entries or [start, end] with two.
                colors[0] = builder.startColor
                if (colors.size == 3) {
                    colors[1] = builder.centerColor
                    colors[2] = builder.endColor
                } else {
                    colors[1] = builder.endColor
                }

                // GradientDrawable expects four x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so each radius appears twice; for example,
                // topLeftRadius 8 fills entries 0 and 1 with 8f.
                val cornerRadii = floatArrayOf(builder.topLeftRadius.toFloat(), builder.topLeftRadius.toFloat(), builder.topRightRadius.toFloat(),
                        builder.topRightRadius.toFloat(), builder.bottomRightRadius.toFloat(), builder.bottomRightRadius.toFloat(),
                        builder.bottomLeftRadius.toFloat(), builder.bottomLeftRadius.toFloat())
                createGradientDrawable(builder.shape, cornerRadii, colors, builder.strokeWidth, builder.strokeColor, builder.dashWidth, builder.dashGap, builder.orientation, builder.gradientType, builder.gradientRadius)
            } else {
                val cornerRadii = floatArrayOf(builder.topLeftRadius.toFloat(), builder.topLeftRadius.toFloat(), builder.topRightRadius.toFloat(),
                        builder.topRightRadius.toFloat(), builder.bottomRightRadius.toFloat(), builder.bottomRightRadius.toFloat(),
                        builder.bottomLeftRadius.toFloat(), builder.bottomLeftRadius.toFloat())
                createShapeDrawable(builder.shape, cornerRadii, builder.solidColor, builder.strokeWidth, builder.strokeColor, builder.dashWidth, builder.dashGap)
            }
        }

        /**
         * Selected-state twin of buildNormalDrawable. The gradient branch and the solid branch
         * both pass strokeSelectColor.
         */
        fun buildSelectedDrawable(builder: CustomBuilder): GradientDrawable {

            // Shape, radii, stroke width, dash, orientation, gradient type and radius are shared
            // with the normal state; only the fill colors and the stroke color switch to their
            // select variants, and the same nonzero rule decides gradient or solid.
            return if (builder.startSelectColor != 0 && builder.endSelectColor != 0) { //渐变优先
                // 颜色数据 开始 [中间] 结束状态
                val colors = IntArray(if (builder.centerSelectColor != 0) 3 else 2)
                colors[0] = builder.startSelectColor
                if (colors.size == 3) {
                    colors[1] = builder.centerSelectColor
                    colors[2] = builder.endSelectColor
                } else {
                    colors[1] = builder.endSelectColor
                }
                val cornerRadii = floatArrayOf(builder.topLeftRadius.toFloat(), builder.topLeftRadius.toFloat(), builder.topRightRadius.toFloat(),
                        builder.topRightRadius.toFloat(), builder.bottomRightRadius.toFloat(), builder.bottomRightRadius.toFloat(),
                        builder.bottomLeftRadius.toFloat(), builder.bottomLeftRadius.toFloat())
                createGradientDrawable(builder.shape, cornerRadii, colors, builder.strokeWidth, builder.strokeSelectColor, builder.dashWidth, builder.dashGap, builder.orientation, builder.gradientType, builder.gradientRadius)

            } else {
                val cornerRadii = floatArrayOf(builder.topLeftRadius.toFloat(), builder.topLeftRadius.toFloat(), builder.topRightRadius.toFloat(),
                        builder.topRightRadius.toFloat(), builder.bottomRightRadius.toFloat(), builder.bottomRightRadius.toFloat(),
                        builder.bottomLeftRadius.toFloat(), builder.bottomLeftRadius.toFloat())
                // With no selected gradient, solidSelectColor fills the shape, so leaving it at 0
                // gives a transparent selected fill.
                createShapeDrawable(builder.shape, cornerRadii, builder.solidSelectColor, builder.strokeWidth, builder.strokeSelectColor, builder.dashWidth, builder.dashGap)
            }
        }
    }

}

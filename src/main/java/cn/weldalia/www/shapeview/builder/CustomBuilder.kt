/*
 * Reads shape-drawing attributes from a TypedArray into plain mutable fields, once, in the init
 * block. An IStyleable supplies the attribute index for each value, so the same builder serves
 * every view type that has a styleable class. The TypedArray is recycled at the end of
 * construction, so each value needed later must be copied into a field before that point.
 * attachView then swaps in the view these fields apply to. It also puts that view on a software
 * layer when a dash pattern is set.
 */
package cn.weldalia.www.shapeview.builder

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.view.View
import cn.weldalia.www.shapeview.imp.BuilderImp
import cn.weldalia.www.shapeview.imp.IStyleable
import kotlin.annotation.AnnotationRetention

/**
 * view can be replaced later through attachView. ta is read and then recycled inside init, so the
 * caller must not use it after constructing the builder.
 */
class CustomBuilder(
    var view: View,//view对象
    ta: TypedArray,//属性数组
    styleable: IStyleable//属性
) :
    BuilderImp {
    /**
     * Holds a GradientDrawable shape constant. init resets any value above GradientDrawable.RING
     * to 0.
     */
    @Shape
    var shape = 0//形状
    var solidColor = 0//填充色
    var strokeColor = 0//描边颜色
    var startColor = 0//渐变开始颜色
    var centerColor = 0//渐变中心颜色
    var endColor = 0//渐变结束颜色
    var startSelectColor = 0//渐变开始选中颜色
    var centerSelectColor = 0//渐变中心选中颜色
    var endSelectColor = 0//渐变结束选中颜色
    var orientation = Orientation.LEFT_RIGHT//渐变方向
    var gradientType = 0//渐变类型
    var gradientRadius = 0f//渐变半径
    var strokeWidth = 0//描边宽度
    var dashWidth = 0f//虚线宽度
    var dashGap = 0f//虚线间隔
    /**
     * This is the fallback for each corner: a corner attribute missing from XML takes this value.
     * For example, radius 8px with only topLeftRadius 0 set gives corners 0, 8, 8, 8.
     */
    var radius = 0//全圆角半径
    var topLeftRadius //左上角圆角半径
            = 0
    var topRightRadius //右上角圆角半径
            = 0
    var bottomLeftRadius //左下角圆角半径
            = 0
    var bottomRightRadius //右下角圆角半径
            = 0
    /**
     * When this is false, the four selector color fields below keep their initial values, because
     * init reads them only when this is true.
     */
    var openSelector = false
    var textNormalColor = 0xff000000.toInt()
    var textSelectColor = Color.RED
    var solidSelectColor = 0
    var strokeSelectColor = 0

    /**
     * Replaces the view passed to the constructor. The software layer is set only when both
     * dashWidth and dashGap are positive, so a view with no dash pattern keeps its layer type.
     */
    fun attachView(view: View) {
        this.view = view
        //支持虚线
        if (dashWidth > 0 && dashGap > 0) view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Both annotations have SOURCE retention, so they are not kept in the compiled class.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Shape

    @Retention(AnnotationRetention.SOURCE)
    annotation class GradientType

    /**
     * All reads must come before ta.recycle(), which is the last step.
     */
    init {
        val q = 0
        topRightRadius = q
        radius = topRightRadius
        topLeftRadius = radius
        bottomLeftRadius = topLeftRadius
        bottomRightRadius = bottomLeftRadius
        shape = ta.getInt(styleable.shape, 0)
        // For example, a value of 5 is above RING (3) and becomes 0, the rectangle shape.
        if (shape > GradientDrawable.RING) shape = 0
        startColor = ta.getColor(styleable.startColor, q)
        centerColor = ta.getColor(styleable.centerColor, q)
        endColor = ta.getColor(styleable.endColor, q)
        startSelectColor = ta.getColor(styleable.startSelectColor, q)
        centerSelectColor = ta.getColor(styleable.centerSelectColor, q)
        endSelectColor = ta.getColor(styleable.endSelectColor, q)
        // Indices 0–7 map to the eight orientations. A value above 7 becomes 6, so 9 gives
        // LEFT_RIGHT. A negative value reaches the else branch, which is also LEFT_RIGHT.
        val ori = ta.getInt(styleable.orientation, 6)
        orientation = when (if (ori > 7) 6 else ori) {
            0 -> Orientation.TOP_BOTTOM
            2 -> Orientation.RIGHT_LEFT
            3 -> Orientation.BR_TL
            4 -> Orientation.BOTTOM_TOP
            5 -> Orientation.BL_TR
            1 -> Orientation.TR_BL
            6 -> Orientation.LEFT_RIGHT
            7 -> Orientation.TL_BR
            else -> Orientation.LEFT_RIGHT
        }
        gradientType = ta.getInt(styleable.gradientType, 0)
        // Any type above SWEEP_GRADIENT (2) is reset to 0, the linear type.
        if (gradientType > GradientDrawable.SWEEP_GRADIENT) gradientType = 0
        // This is read as a raw float, not converted like the stroke and dash sizes below.
        gradientRadius = ta.getFloat(styleable.gradientRadius, 0f)
        solidColor = ta.getColor(styleable.solidColor, q)
        strokeColor = ta.getColor(styleable.strokeColor, q)
        strokeWidth = ta.getDimensionPixelSize(styleable.strokeWidth, q)
        // Dash sizes are read as whole pixels and then widened to Float.
        dashWidth = ta.getDimensionPixelSize(styleable.dashWidth, q).toFloat()
        dashGap = ta.getDimensionPixelSize(styleable.dashGap, q).toFloat()
        // r is read first so that each corner read below can use it as its default.
        val r = ta.getDimensionPixelSize(styleable.radius, q)
        radius = r
        topLeftRadius = ta.getDimensionPixelSize(styleable.topLeftRadius, r)
        topRightRadius = ta.getDimensionPixelSize(styleable.topRightRadius, r)
        bottomLeftRadius = ta.getDimensionPixelSize(styleable.bottomLeftRadius, r)
        bottomRightRadius = ta.getDimensionPixelSize(styleable.bottomRightRadius, r)
        openSelector = ta.getBoolean(styleable.openSelector, false)
        if (openSelector) {
            textNormalColor = ta.getColor(styleable.textNormalColor, 0xff000000.toInt())
            textSelectColor = ta.getColor(styleable.textSelectColor, Color.RED)
            solidSelectColor = ta.getColor(styleable.solidSelectColor, 0)
            strokeSelectColor = ta.getColor(styleable.strokeSelectColor, 0)
        }
        // Returns the TypedArray to the system. No getter may be called on ta after this line.
        ta.recycle()
    }
}

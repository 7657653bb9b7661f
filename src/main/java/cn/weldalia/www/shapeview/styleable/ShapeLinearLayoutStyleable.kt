/*
 * Returns, for each shape attribute, its index in the ShapeLinearLayout styleable array of
 * ShapeViewResources, and CustomBuilder reads the TypedArray through these indices. Shape,
 * gradient, stroke, dash and corner members each have their own entry. The five selector members
 * return 0 and have no ShapeLinearLayout entry.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * 描述：LinearLayout 属性
 */
class ShapeLinearLayoutStyleable : IStyleable {

    /**
     * If the value at this index is greater than GradientDrawable.RING, CustomBuilder replaces it
     * with 0.
     */
    override val shape: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_shape
    override val startColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_startColor
    override val centerColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_centerColor
    override val endColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_endColor
    override val startSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_startSelectColor
    override val centerSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_centerSelectColor
    override val endSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_endSelectColor
    /**
     * CustomBuilder converts the value at this index, from 0 to 7, into a
     * GradientDrawable.Orientation; any other value gives LEFT_RIGHT.
     */
    override val orientation: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_orientation
    override val gradientType: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_gradientType
    override val gradientRadius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_gradientRadius
    override val solidColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_solidColor
    override val strokeColor: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_strokeColor
    override val strokeWidth: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_strokeWidth
    override val dashWidth: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_dashWidth
    override val dashGap: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_dashGap
    /**
     * Any corner attribute not present in XML falls back to the value at this index.
     */
    override val radius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_radius
    override val topLeftRadius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_topLeftRadius
    override val topRightRadius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_topRightRadius
    override val bottomLeftRadius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_bottomLeftRadius
    override val bottomRightRadius: Int
        get() = ShapeViewResources.styleable.ShapeLinearLayout_sv_bottomRightRadius
    /**
     * These five getters return 0 rather than a ShapeLinearLayout index, and CustomBuilder reads
     * the color members only if openSelector reads as true.
     */
    override val openSelector: Int
        get() = 0
    override val textNormalColor: Int
        get() = 0
    override val textSelectColor: Int
        get() = 0
    override val solidSelectColor: Int
        get() = 0
    override val strokeSelectColor: Int
        get() = 0
}

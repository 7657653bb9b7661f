/*
 * Maps each shape attribute that CustomBuilder reads to its index in the ShapeCheckBox styleable
 * array of ShapeViewResources. The builder uses these indices to pull values from a TypedArray
 * obtained for that array. Unlike the other styleable classes here, this one returns a real entry
 * for the five selector members too, so checkbox selector colors can be read from XML.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * 描述：CheckBox 属性
 */
class ShapeCheckBoxStyleable : IStyleable {

    /**
     * CustomBuilder reads this index with getInt and resets any value above GradientDrawable.RING
     * to 0.
     */
    override val shape: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_shape
    override val startColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_startColor
    override val centerColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_centerColor
    override val endColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_endColor
    override val startSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_startSelectColor
    override val centerSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_centerSelectColor
    override val endSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_endSelectColor
    /**
     * The attribute at this index holds an integer from 0 to 7, which CustomBuilder turns into a
     * GradientDrawable.Orientation.
     */
    override val orientation: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_orientation
    override val gradientType: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_gradientType
    /**
     * Like the other members, this is an Int index, but CustomBuilder reads the value at this
     * index as a float.
     */
    override val gradientRadius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_gradientRadius
    override val solidColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_solidColor
    override val strokeColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_strokeColor
    override val strokeWidth: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_strokeWidth
    override val dashWidth: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_dashWidth
    override val dashGap: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_dashGap
    /**
     * The value at this index becomes the default for the four corner indices that follow.
     */
    override val radius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_radius
    override val topLeftRadius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_topLeftRadius
    override val topRightRadius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_topRightRadius
    override val bottomLeftRadius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_bottomLeftRadius
    override val bottomRightRadius: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_bottomRightRadius
    /**
     * CustomBuilder reads this index as a boolean. It reads the four color indices below only when
     * that boolean is true.
     */
    override val openSelector: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_openSelector
    override val textNormalColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_textNormalColor
    override val textSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_textSelectColor
    override val solidSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_solidSelectColor
    override val strokeSelectColor: Int
        get() = ShapeViewResources.styleable.ShapeCheckBox_sv_strokeSelectColor
}

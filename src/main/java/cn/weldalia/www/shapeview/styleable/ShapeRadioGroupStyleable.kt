package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Maps IStyleable attributes to their indices in the ShapeRadioGroup styleable array. The selector
 * switch, text colors, stroke select color and solid select color have no ShapeRadioGroup index
 * and return 0.
 */
class ShapeRadioGroupStyleable : IStyleable {

    /**
     * A fixed 0 stands in for an attribute index, so this value is the same whatever the XML sets.
     */
    override fun getOpenSelector(): Int = 0
    /**
     * Index within the ShapeRadioGroup array. It must be read from a TypedArray obtained with that
     * array.
     */
    override fun getDashWidth(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_dashWidth
    override fun getStrokeColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_strokeColor
    override fun getBottomLeftRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_bottomLeftRadius
    override fun getTextSelectColor(): Int = 0
    override fun getDashGap(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_dashGap
    override fun getTextNormalColor(): Int = 0
    override fun getOrientation(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_orientation
    override fun getRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_radius
    override fun getShape(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_shape
    override fun getStrokeWidth(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_strokeWidth
    override fun getTopRightRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_topRightRadius
    override fun getEndSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_endSelectColor
    override fun getGradientType(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_gradientType
    override fun getSolidColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_solidColor
    override fun getStrokeSelectColor(): Int = 0
    override fun getTopLeftRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_topLeftRadius
    override fun getGradientRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_gradientRadius
    override fun getStartSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_startSelectColor
    override fun getSolidSelectColor(): Int = 0
    override fun getCenterColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_centerColor
    override fun getStartColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_startColor
    override fun getEndColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_endColor
    override fun getBottomRightRadius(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_bottomRightRadius
    override fun getCenterSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioGroup_sv_centerSelectColor
}

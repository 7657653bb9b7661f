package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Maps every IStyleable attribute to its index in the ShapeRadioButton styleable array. Each
 * getter returns a real index here, including the selector, text and select colors. The other
 * styleables shown return 0 for several of those.
 */
class ShapeRadioButtonStyleable : IStyleable {

    /**
     * These indices are positions within the ShapeRadioButton array only. Attributes must be read
     * from a TypedArray obtained with that same array, or each index points at a different
     * attribute.
     */
    override fun getOpenSelector(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_openSelector
    override fun getDashWidth(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_dashWidth
    override fun getStrokeColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeColor
    override fun getBottomLeftRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_bottomLeftRadius
    override fun getTextSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_textSelectColor
    override fun getDashGap(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_dashGap
    override fun getTextNormalColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_textNormalColor
    override fun getOrientation(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_orientation
    override fun getRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_radius
    override fun getShape(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_shape
    override fun getStrokeWidth(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeWidth
    override fun getTopRightRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_topRightRadius
    override fun getEndSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_endSelectColor
    override fun getGradientType(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_gradientType
    override fun getSolidColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_solidColor
    override fun getStrokeSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeSelectColor
    override fun getTopLeftRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_topLeftRadius
    override fun getGradientRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_gradientRadius
    override fun getStartSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_startSelectColor
    override fun getSolidSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_solidSelectColor
    override fun getCenterColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_centerColor
    override fun getStartColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_startColor
    override fun getEndColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_endColor
    override fun getBottomRightRadius(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_bottomRightRadius
    override fun getCenterSelectColor(): Int = ShapeViewResources.styleable.ShapeRadioButton_sv_centerSelectColor
}

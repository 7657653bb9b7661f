/*
 * Maps each IStyleable property to the matching ShapeRadioButton_sv_ constant in
 * ShapeViewResources.styleable, so code that holds only an IStyleable can look up a
 * ShapeRadioButton's attributes. Each property is a getter with no backing field that reads its
 * constant on every access, so an instance keeps no state and any two instances behave the same.
 * This is the only styleable in this set where none of the 25 properties returns a literal 0. The
 * selector switch, both text colors and the stroke and solid select colors all map to radio-button
 * entries here.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Each property must return the constant whose suffix after sv_ has the same name. All of them are
 * Int, so swapping two lines still compiles. A caller asking for dashWidth would then silently get
 * the dashGap index.
 */
class ShapeRadioButtonStyleable : IStyleable {

    /**
     * openSelector gets a real constant here. The group, recycler-view, relative-layout and
     * text-view styleables return 0 for it instead.
     */
    override val openSelector: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_openSelector
    override val dashWidth: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_dashWidth
    override val strokeColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeColor
    override val bottomLeftRadius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_bottomLeftRadius
    /**
     * textSelectColor and textNormalColor map to ShapeRadioButton_ entries. Every other styleable
     * in this set returns 0 for both.
     */
    override val textSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_textSelectColor
    override val dashGap: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_dashGap
    override val textNormalColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_textNormalColor
    override val orientation: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_orientation
    override val radius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_radius
    override val shape: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_shape
    override val strokeWidth: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeWidth
    override val topRightRadius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_topRightRadius
    override val endSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_endSelectColor
    override val gradientType: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_gradientType
    override val solidColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_solidColor
    override val strokeSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_strokeSelectColor
    override val topLeftRadius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_topLeftRadius
    override val gradientRadius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_gradientRadius
    override val startSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_startSelectColor
    override val solidSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_solidSelectColor
    override val centerColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_centerColor
    override val startColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_startColor
    override val endColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_endColor
    override val bottomRightRadius: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_bottomRightRadius
    override val centerSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioButton_sv_centerSelectColor
}

/*
 * Maps IStyleable properties to ShapeRadioGroup_sv_ constants from ShapeViewResources.styleable,
 * so code written against IStyleable can read a ShapeRadioGroup's attributes. Each getter reads
 * its constant on each access and stores nothing. Five properties read no ShapeRadioGroup_
 * constant and return the literal 0: openSelector, textSelectColor, textNormalColor,
 * strokeSelectColor and solidSelectColor. The other twenty follow the radio-button mapping one for
 * one.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.ShapeViewResources
import cn.weldalia.www.shapeview.imp.IStyleable

class ShapeRadioGroupStyleable : IStyleable {

    /**
     * Fixed at 0 instead of being read from ShapeViewResources. The recycler-view, relative-layout
     * and text-view styleables do the same, and only the radio-button styleable maps this
     * property.
     */
    override val openSelector: Int get() = 0
    override val dashWidth: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_dashWidth
    override val strokeColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_strokeColor
    override val bottomLeftRadius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_bottomLeftRadius
    override val textSelectColor: Int get() = 0
    override val dashGap: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_dashGap
    override val textNormalColor: Int get() = 0
    override val orientation: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_orientation
    override val radius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_radius
    override val shape: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_shape
    override val strokeWidth: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_strokeWidth
    override val topRightRadius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_topRightRadius
    override val endSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_endSelectColor
    override val gradientType: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_gradientType
    override val solidColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_solidColor
    /**
     * strokeSelectColor returns 0, while startSelectColor, centerSelectColor and endSelectColor
     * below still map to ShapeRadioGroup_ constants. The select colors in this class therefore do
     * not all behave alike.
     */
    override val strokeSelectColor: Int get() = 0
    override val topLeftRadius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_topLeftRadius
    override val gradientRadius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_gradientRadius
    override val startSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_startSelectColor
    /**
     * solidSelectColor joins strokeSelectColor at 0. The gradient select colors keep real indices,
     * so changing one group does not imply changing the other.
     */
    override val solidSelectColor: Int get() = 0
    override val centerColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_centerColor
    override val startColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_startColor
    override val endColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_endColor
    override val bottomRightRadius: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_bottomRightRadius
    override val centerSelectColor: Int get() = ShapeViewResources.styleable.ShapeRadioGroup_sv_centerSelectColor
}

package cn.weldalia.www.shapeview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeLinearLayoutStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * LinearLayout whose background is built from its sv_* attributes, as in ShapeRelativeLayout.
 */
class ShapeLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ShapeViewResources.styleable.ShapeLinearLayout)
        val builder = CustomBuilder(this, typedArray, ShapeLinearLayoutStyleable())
        builder.attachView(this)
        background = GradientDrawableUtil.buildNormalDrawable(builder)
    }
}

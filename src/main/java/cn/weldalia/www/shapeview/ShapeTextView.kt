/*
 * TextView whose background is one drawable built from a CustomBuilder. The init block reads the
 * ShapeTextView attributes into a builder that shares one companion styleable with every instance,
 * then applyBuilder attaches the view, builds the drawable and sets it as background. setBuilder
 * swaps the builder and repeats that step.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeTextViewStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * @description 样式化的TextView
 */
class ShapeTextView
/**
 * Only the two- and three-argument constructors exist, since attrs has no default.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 创建 styleable 类
         */
        private val styleable = ShapeTextViewStyleable()
    }

    var builder: CustomBuilder
        private set

    var gradientDrawable:GradientDrawable? = null
        private set

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, ShapeViewResources.styleable.ShapeTextView
        )
        builder = CustomBuilder(this, typedArray, styleable)
        applyBuilder()
    }

    /**
     * 应用属性
     */
    private fun applyBuilder() {
        builder.attachView(this)
        // Each call builds a new drawable, so gradientDrawable matches the current background.
        gradientDrawable = GradientDrawableUtil.buildNormalDrawable(builder)
        background = gradientDrawable
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * 设置属性构造类
     */
    fun setBuilder(builder: CustomBuilder) {
        this.builder = builder
        applyBuilder()
    }

}

/*
 * Radio button whose background and, optionally, text color come from a CustomBuilder filled from
 * XML attributes. The init block reads the ShapeRadioButton attributes into a builder that shares
 * one companion styleable with every instance, then calls applyBuilder; setBuilder swaps the
 * builder and reruns that step. With openSelector set, the checked state gets its own drawable and
 * text color, otherwise one drawable serves all states.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeRadioButtonStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * @description 样式化的RadioButton
 */
class ShapeRadioButton
/**
 * JvmOverloads yields constructors with and without defStyleAttr; attrs has no default, so each
 * one needs an AttributeSet.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 创建 styleable 类
         */
        private val styleable = ShapeRadioButtonStyleable()
    }

    var builder: CustomBuilder
        private set

    var gradientDrawable: GradientDrawable? = null
        private set

    // Stays null until a builder with openSelector set is applied.
    var selectorDrawable: GradientDrawable? = null
        private set

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, ShapeViewResources.styleable.ShapeRadioButton
        )
        builder = CustomBuilder(this, typedArray, styleable)
        applyBuilder()
    }

    /**
     * 应用属性
     */
    private fun applyBuilder() {
        builder.attachView(this)
        val util = GradientDrawableUtil.getInstance()
        gradientDrawable = GradientDrawableUtil.buildNormalDrawable(builder)
        if (builder.openSelector) {
            selectorDrawable = GradientDrawableUtil.buildSelectedDrawable(builder)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_checked),
                selectorDrawable
            )
            // The empty state set matches any state, so it must follow the checked entry: the
            // first matching entry wins, and a checked button would otherwise get the normal
            // drawable.
            stateListDrawable.addState(IntArray(0), gradientDrawable)
            background = stateListDrawable
            val stateSet = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                IntArray(0)
            )
            val colors = intArrayOf(
                builder.textSelectColor,
                builder.textNormalColor
            )
            // Same ordering rule: checked gives textSelectColor, any other state falls back to
            // textNormalColor.
            setTextColor(ColorStateList(stateSet, colors))
        } else {
            background = gradientDrawable
        }
        isFocusable = false
        isClickable = true
    }

    /**
     * 设置属性构造类
     */
    fun setBuilder(builder: CustomBuilder) {
        this.builder = builder
        applyBuilder()
    }

}

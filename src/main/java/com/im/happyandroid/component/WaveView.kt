/*
 * Draws nine rounded vertical bars centred in the view and animates their heights. startAnimation
 * runs an endless three-second animator whose frames pull each bar toward a fresh random target
 * and redraw. The running flag keeps repeated starts from adding animators. stopAnimation cancels
 * the animator and flattens all bars to the minimum height. Sizes are raw canvas pixels.
 */
package com.im.happyandroid.component

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.sin
import kotlin.random.Random

class WaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // 柱子数量、宽高、间距等
    private val barCount = 9
    private val barWidth = 8f
    private val barSpacing = 10f
    private val maxBarHeight = 60f
    private val minBarHeight = 20f
    private val cornerRadius = barWidth / 2

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.FILL
    }

    // 每个柱子的当前高度
    private val barHeights = FloatArray(barCount) { i ->
        // 初始随机高度
        val midIndex = (barCount - 1) / 2f
        // Tapers the initial heights: midIndex is 4, so the centre bar keeps factor 1 and the two
        // end bars get 0.5.
        val factor = 1f - (abs(i - midIndex) / midIndex) * 0.5f

        (Random.nextFloat() * (maxBarHeight - minBarHeight) + minBarHeight) * factor
    }

    private var animator: ValueAnimator? = null
    private var running = false

    fun startAnimation() {
        if (running) return
        running = true

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { anim ->
                val progress = anim.animatedFraction

                for (i in 0 until barCount) {
                    // 添加平滑动画
                    val targetHeight =
                        minBarHeight + (Random.nextFloat() * (maxBarHeight - minBarHeight)).toFloat() * (0.5f + 0.5f * sin(progress * Math.PI * 4).toFloat())
                    // Blends the old height with the target by cycle progress: near 0 the bars
                    // barely move, and near the end they take almost the whole target.
                    barHeights[i] = barHeights[i] * (1 - progress) + targetHeight * progress
                }
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        running = false
        animator?.cancel()
        barHeights.fill(minBarHeight) // 重置高度
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 9 × 8 + 8 × 10 = 152 px, which startX then centres horizontally.
        val totalWidth = barCount * barWidth + (barCount - 1) * barSpacing
        val startX = (width - totalWidth) / 2f
        val centerY = height / 2f

        for (i in 0 until barCount) {
            val left = startX + i * (barWidth + barSpacing)
            val top = centerY - barHeights[i] / 2f
            val right = left + barWidth
            val bottom = centerY + barHeights[i] / 2f

            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
        }
    }
}

/*
 * Draws nine round-capped vertical lines centred on the view's middle row, with their lengths
 * scaled by a stored amplitude; setAmplitude changes that value and invalidates so onDraw
 * repaints.
 */
package com.im.happyandroid.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AudioWaveView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#222222")
    strokeWidth = 8f
    strokeCap = Paint.Cap.ROUND
  }

  private var amplitude = 10f // 竖线振幅 初始高度

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val w = width.toFloat()
    val h = height.toFloat()
    val centerY = h / 2f
    val lineCount = 9
    val lineSpacing = w / (lineCount * 2f)

    for (i in 0 until lineCount) {
      val x = lineSpacing * (1 + i * 2)
      val heightOffset = amplitude * (1f + (i % 3))
      canvas.drawLine(x, centerY - heightOffset, x, centerY + heightOffset, paint)
    }
  }
  /**
   * 更新振幅（外部调用）
   */
  fun setAmplitude(value: Float) {
    this.amplitude = value
    invalidate() // 触发重新绘制
  }
}

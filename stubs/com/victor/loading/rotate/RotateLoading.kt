// Small replacement for a loading view library that no registry here serves: an arc that spins
// between start() and stop().
package com.victor.loading.rotate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var spinning = false
    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun start() {
        spinning = true
        invalidate()
    }

    fun stop() {
        spinning = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!spinning) return
        paint.strokeWidth = width / 10f
        val inset = paint.strokeWidth
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), angle, 270f, false, paint)
        angle = (angle + 10) % 360
        postInvalidateOnAnimation()
    }
}

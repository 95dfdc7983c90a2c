// Small replacement for a progress view library that no registry here serves: an open arc filled
// in proportion to progress (out of 100), with the percent in its middle.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val stroke = width / 12f
        val oval = RectF(stroke, stroke, width - stroke, height - stroke)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.DKGRAY
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.GREEN
        // Progress is out of a fixed 100 and unbounded, so 150 sweeps 405 degrees; the library's
        // ArcProgress has a settable max.
        canvas.drawArc(oval, 135f, 270f * progress / 100, false, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.textSize = width / 5f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("$progress%", width / 2f, height / 2f, paint)
    }
}

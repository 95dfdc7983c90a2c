// Small replacement for a blur view library that no registry here serves: setBlur blurs the
// bitmap that the view shows.
package com.jgabrielfreitas.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView

class BlurImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /** A box blur of the given radius in pixels, across and then down. */
    fun setBlur(radius: Int) {
        val source = (drawable as? BitmapDrawable)?.bitmap ?: return
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val across = blur(pixels, w, h, radius, 1, w)
        val down = blur(across, h, w, radius, w, 1)
        setImageBitmap(Bitmap.createBitmap(down, w, h, Bitmap.Config.ARGB_8888))
    }

    /** Averages each pixel with its neighbours along lines of length n (step apart), count lines (next apart). */
    private fun blur(src: IntArray, n: Int, count: Int, radius: Int, step: Int, next: Int): IntArray {
        val out = IntArray(src.size)
        for (line in 0 until count) {
            for (i in 0 until n) {
                val sums = IntArray(4)
                var taken = 0
                for (k in maxOf(0, i - radius)..minOf(n - 1, i + radius)) {
                    val c = src[line * next + k * step]
                    for (ch in 0..3) sums[ch] += (c ushr (ch * 8)) and 0xff
                    taken++
                }
                var c = 0
                for (ch in 0..3) c = c or ((sums[ch] / taken) shl (ch * 8))
                out[line * next + i * step] = c
            }
        }
        return out
    }
}

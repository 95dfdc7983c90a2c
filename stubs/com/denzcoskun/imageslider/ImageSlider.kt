// Small replacement for an image slider library that no registry here serves: it shows the slides
// in turn, one every three seconds.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.denzcoskun.imageslider.models.SlideModel

class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    private var slides: List<SlideModel> = emptyList()
    private var current = 0
    private val next = object : Runnable {
        override fun run() {
            show((current + 1) % slides.size)
            postDelayed(this, 3000)
        }
    }

    fun setImageList(imageList: List<SlideModel>) {
        slides = imageList
        removeCallbacks(next)
        if (slides.isEmpty()) return
        show(0)
        postDelayed(next, 3000)
    }

    private fun show(index: Int) {
        current = index
        setImageResource(slides[index].imageRes)
        contentDescription = slides[index].title
    }
}

// Small replacement for an image slider library that no registry here serves: one slide.
package com.denzcoskun.imageslider.models

class SlideModel(val imageRes: Int, val title: String)

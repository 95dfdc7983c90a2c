package com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity

import java.io.Serializable

class ModEntity(
    fName: String,
    fExtentions: String,
    fPath: String,
    imgReview1: Int,
    imgReview2: Int,
    imgReview3: Int,
    titleIn: String,
    des1In: String,
    des2In: String,
    imageMainIn: Int
) : Serializable {
    var imgReview1: Int = imgReview1
    var imgReview2: Int = imgReview2
    var imgReview3: Int = imgReview3
    var fileName: String = fName
    var fileExtendtions: String = fExtentions
    var filePath: String = fPath
    var title: String = titleIn
    var des1: String = des1In
    var des2: String = des2In
    var imageMain: Int = imageMainIn
}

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
    var fName: String = fName
    var fExtentions: String = fExtentions
    var fPath: String = fPath
    var imgReview1: Int = imgReview1
    var imgReview2: Int = imgReview2
    var imgReview3: Int = imgReview3
    var titleIn: String = titleIn
    var des1In: String = des1In
    var des2In: String = des2In
    var imageMainIn: Int = imageMainIn
    var fileName: String = fName
    var fileExtendtions: String = fExtentions
    var filePath: String = fPath
    var imgRv1: Int = this.imgReview1
    var imgRv2: Int = this.imgReview2
    var imgRv3: Int = this.imgReview3
    var title: String = titleIn
    var des1: String = des1In
    var des2: String = des2In
    var imageMain: Int = imageMainIn
}

package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

import android.graphics.drawable.Drawable

/**
 * One app as the booster lists it: label, package name, version and icon.
 */
class InfoObject(
    var appname: String,
    var pname: String,
    var versionName: String?,
    var versionCode: Int,
    var icon: Drawable?
)

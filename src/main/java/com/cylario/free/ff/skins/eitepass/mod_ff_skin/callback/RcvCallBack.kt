/*
 * Neither overload has a body, so every implementer must supply both, even when its list calls
 * only one.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.callback

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.FontGenerator

/**
 * Told which row of a list was tapped, with what the row shows.
 */
interface RcvCallBack {
    fun onRcvClick(position: Int, stringFontModel: FontGenerator)

    fun onRcvClick(position: Int, fontType: String)
}

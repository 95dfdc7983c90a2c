package com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity

/**
 * A styled-font entry of a list row; RcvCallBack names it.
 */
class FontGenerator

/*
 * Wraps one saved package name so that Gson can store and read a list of them.
 */
package com.example.gamebooster.ui

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.JSONConvertable

data class Stringer(var stringer : String) : JSONConvertable{
}

/*
 * Gives implementing types a default toJSON that serializes the instance with Gson.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import com.google.gson.Gson

interface JSONConvertable {
    fun toJSON(): String = Gson().toJson(this)
}

/*
 * Stores and reads strings in a private SharedPreferences file named by the app_name string
 * resource.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import android.app.Activity
import android.content.Context

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R

fun Activity.setData(key: String, data: String) {
        getSharedPreferences(
                getString(R.string.app_name), Context.MODE_PRIVATE
        ).edit().apply {
            putString(key, data)
            // commit writes synchronously, so the value is saved before setData returns.
            commit()
        }
}


/**
 * Returns an empty string when the key has never been stored.
 */
fun Activity.getData(key: String) =
        getSharedPreferences(
                getString(R.string.app_name), Context.MODE_PRIVATE
        ).getString(key, "")

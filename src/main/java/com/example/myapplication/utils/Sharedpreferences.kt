/*
 * Extension functions on Activity save and read strings in a private preferences file named by the
 * app_name string resource.
 */
package com.example.myapplication.utils

import android.app.Activity
import android.content.Context
import com.androidnetworking.R

fun Activity.setData(KEY: String, data: String) {
    val editor = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit()
    editor.putString(KEY, data)
    editor.commit()
}

fun Activity.getData(KEY: String):String?{
    // A key that was never stored reads as an empty string, not null.
    return this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString(KEY,"")
}

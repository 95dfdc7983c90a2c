/*
 * Parses JSON strings into JSONConvertable objects or lists with Gson, and serializes such lists
 * back.
 */
@file:JvmName("JSONConvertableKt")

package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : JSONConvertable> String.toObject(): T = Gson().fromJson(this, T::class.java)

/**
 * The anonymous TypeToken subclass keeps the generic ArrayList<T> type at runtime so that Gson can
 * build elements of T.
 */
inline fun <reified T : JSONConvertable> String.toList(data: String): ArrayList<T> = Gson().fromJson(
        this, object : TypeToken<ArrayList<T>>() {}.type
)

fun <T : JSONConvertable> ArrayList<T>.toJSON(): String = Gson().toJson(this)

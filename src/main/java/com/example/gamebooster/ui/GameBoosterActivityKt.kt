package com.example.gamebooster.ui

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.InfoObject

/**
 * Top-level state shared by the activities in this package. It lasts as long as the process.
 */
var index = 0
var appsData = arrayListOf<InfoObject>()
var listApp = arrayListOf<InfoObject>()
var listAddeed = arrayListOf<Stringer>()

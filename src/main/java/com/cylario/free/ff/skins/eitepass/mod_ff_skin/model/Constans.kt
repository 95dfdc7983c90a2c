/*
 * Holds one shared, mutable top-level string key whose value matches its name.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

var DATA = "DATA"

/*
 * One callback per finished scan, which receives the filled StorageBoosterInfo.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

/**
 * Gets the result of a storage scan on the main thread.
 */
interface AsystaskListenner {
    fun onPostExcute(storageBoosterInfo: StorageBoosterInfo)
}

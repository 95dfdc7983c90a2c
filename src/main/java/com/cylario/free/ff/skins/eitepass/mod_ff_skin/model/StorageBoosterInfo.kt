/*
 * The fields are set separately, so fileCount equals totalFile.size only when its writer keeps
 * them in step.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

/**
 * What a storage scan found: the files, their count and their total size as text.
 */
class StorageBoosterInfo {
    var totalFile: MutableList<FileInfor> = ArrayList()
    var fileCount: Int = 0
    var totalSize: String = ""
}

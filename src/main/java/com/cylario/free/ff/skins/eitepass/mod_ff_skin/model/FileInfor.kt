package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

import java.io.File

/**
 * A file that the storage scan found, with its size as text and in bytes.
 */
class FileInfor(var path: String, var size: String, var file: File, var fileSize: Long)

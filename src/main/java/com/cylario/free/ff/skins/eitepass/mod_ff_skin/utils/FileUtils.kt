/*
 * Provides file helpers that need an Android Context. Two of them return a directory under the
 * app's internal files directory and create it if it is missing. The third copies a bundled asset
 * to external storage. That copy reports its outcome through the callback instead of a return
 * value: the written path on success, or an empty string when an IOException is caught.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /**
     * Every call returns the same fixed subfolder, and mkdirs runs only when that folder is
     * absent.
     */
    fun getDataDir(context: Context) = File("${context.filesDir.absolutePath}/TestDownLoadAndExtractFile").also { f ->
        if (!f.exists()) f.mkdirs()
    }

    fun getDataDir(context: Context, folder: String) = File("${context.filesDir.absolutePath}/$folder").also { f ->
        if (!f.exists()) f.mkdirs()
    }

    fun downloadFileFromAsset(name: String, filePath: String, fileExtentions: String, context: Context, listenner: (String) -> Unit) {

        try {
            Log.e("jdoe", "downloadFileFromAsset: on try")
            val input: InputStream = BufferedInputStream(context.assets.open(filePath), 8192)

            val file = name + "." + fileExtentions
            val path: String = Environment.getExternalStorageDirectory().toString() + File.separator + Constantes.FILE_PATH_SAVE_ROOT
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The target path joins the root path directly to the name and extension, so any
            // separator between them has to come from Constantes.FILE_PATH_SAVE_ROOT.
            val output: OutputStream = FileOutputStream(path + file)
            val data = ByteArray(1024)
            var count: Int = 0
            Log.e("jdoe", "downloadFileFromAsset: " + (path + file))

            // Copies in 1024-byte chunks until read returns -1 at end of stream. count keeps each
            // chunk's length, so a short final read writes only its valid bytes.
            while (input.read(data).apply { count = this } != -1)
                output.write(data, 0, count)
            listenner(path + file)
            output.flush()
            output.close()
            input.close()

        } catch (e: IOException) {
            listenner("")
            Log.e("jdoe", "downloadFileFromAsset: error:  " + e.toString())
            e.printStackTrace()

        }
    }
}

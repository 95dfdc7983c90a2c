/*
 * Extends the shared application class with one helper that downloads a server zip into the app's
 * data folder and unzips it, folding the downloader's four listener callbacks into one (status,
 * progress) callback for the caller. The request is built and set up first, then passed with the
 * listener to FileDownloadService.FileDownloader.getInstance, and download is started with the
 * application as context.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.util.Log
import com.ads.a.MyApp
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.service.FileDownloadService
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.FileUtils
import java.io.File

class App : MyApp(){
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Hỗ trợ download server resource (zip) và giải nén
     * @param serverFilePath : Đường dẫn file
     * @param listenner: hàm call back, kq trả về gồm 2 tham số:
     * 1. trạng thái download: complete/downloading/fail (Constantes)
     * 2. % tiến trình hoàn thành download 1 file
     */
    public fun downloadResourse(serverFilePath: String, listenner: (String, Int) -> Unit){

        // The zip is saved as "sample_download" under the data folder, while extraction goes to a
        // separate "ExtractLoc" folder from the two-argument getDataDir, so the two never share a
        // path.
        val extractLoc =  FileUtils.getDataDir(this).absolutePath
        val path = File(extractLoc, "sample_download").absolutePath
        val req = FileDownloadService.DownloadRequest(serverFilePath, path)

        req.setRequiresUnzip(true)
        req.setDeleteZipAfterExtract(false)

        req.setUnzipAtFilePath(
            FileUtils.getDataDir(this, "ExtractLoc").absolutePath
        )
        val instance: FileDownloadService.FileDownloader =
            FileDownloadService.FileDownloader.getInstance(req, object : FileDownloadService.OnDownloadStatusListener {
                override fun onDownloadStarted() {
                    // Start is only logged and never forwarded, so the first thing the caller sees
                    // is a progress value or a final status.
                    Log.e("tz", "onDownloadStarted: ")

                }
    
                override fun onDownloadCompleted() {
                    // Completion reports progress 0, not 100, so callers must go by the status
                    // string and not the number.
                    listenner(Constantes.DOWNLOAD_RESOURSE_COMPLETE, 0)
                }
    
                override fun onDownloadFailed() {
                    Log.e("tz", "onDownloadFailed: ")
                    // Failure is sent with progress -1, a value no progress update can use.
                    listenner(Constantes.DOWNLOAD_RESOURSE_FAIL, -1)

                }
    
                override fun onDownloadProgress(progress: Int) {
                    Log.e("tz", "onDownloadProgress: $progress")
                    listenner(Constantes.DOWNLOADING_RESOURSE, progress)
                }
            })
        instance.download(this)
    }
}

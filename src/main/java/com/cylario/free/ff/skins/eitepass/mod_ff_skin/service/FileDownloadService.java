/*
 * A caller builds a DownloadRequest, wraps it with a listener in a FileDownloader and calls
 * download. A new thread fetches the URL into localFilePath. If asked, it then extracts that
 * archive into unzipAtFilePath and deletes it. Every listener call goes through one main-looper
 * Handler in posting order: start, then progress, then completed or failed.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a file over HTTP off the main thread and, when asked, unzips it. The listener is called
 * on the main thread.
 */
public class FileDownloadService {

    public static class DownloadRequest {
        private final String serverFilePath;
        private final String localFilePath;
        private boolean requiresUnzip;
        private boolean deleteZipAfterExtract;
        /**
         * Read only when requiresUnzip is true. The worker thread reads every option when it runs,
         * so all of them must be set before download is called.
         */
        private String unzipAtFilePath;

        public DownloadRequest(String serverFilePath, String localFilePath) {
            this.serverFilePath = serverFilePath;
            this.localFilePath = localFilePath;
        }

        public void setRequiresUnzip(boolean requiresUnzip) {
            this.requiresUnzip = requiresUnzip;
        }

        public void setDeleteZipAfterExtract(boolean deleteZipAfterExtract) {
            this.deleteZipAfterExtract = deleteZipAfterExtract;
        }

        public void setUnzipAtFilePath(String unzipAtFilePath) {
            this.unzipAtFilePath = unzipAtFilePath;
        }
    }

    public interface OnDownloadStatusListener {
        void onDownloadStarted();

        void onDownloadProgress(int progress);

        void onDownloadCompleted();

        void onDownloadFailed();
    }

    public static class FileDownloader {
        private final DownloadRequest request;
        private final OnDownloadStatusListener listener;
        /**
         * Each FileDownloader has its own Handler, so the ordering of listener calls holds within
         * one download only.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        private FileDownloader(DownloadRequest request, OnDownloadStatusListener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static FileDownloader getInstance(DownloadRequest request, OnDownloadStatusListener listener) {
            return new FileDownloader(request, listener);
        }

        public void download(Context context) {
            // Posted from the caller before the thread starts, so the start call is queued ahead
            // of any progress.
            main.post(listener::onDownloadStarted);
            new Thread(() -> {
                try {
                    fetch();
                    if (request.requiresUnzip) {
                        unzip();
                        // The archive is deleted only after unzip has returned, so a failed
                        // extraction leaves it in place.
                        if (request.deleteZipAfterExtract) {
                            new File(request.localFilePath).delete();
                        }
                    }
                    main.post(listener::onDownloadCompleted);
                } catch (IOException e) {
                    // Reached on an HTTP error, a read or write failure or an unreadable archive;
                    // only IOException is turned into this call.
                    main.post(listener::onDownloadFailed);
                }
            }).start();
        }

        private void fetch() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.serverFilePath).openConnection();
            try {
                // Integer division keeps only the hundreds digit, so 200 through 299 pass, while a
                // 404 gives 4 and fails here.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length, and progress then stays at 0
                // throughout.
                long length = connection.getContentLengthLong();
                try (InputStream input = connection.getInputStream();
                     OutputStream output = new FileOutputStream(request.localFilePath)) {
                    byte[] data = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        done += count;
                        // done is a long, so the product can't overflow. For a length of 20000,
                        // reads of 8192, 8192 and 3616 bytes give 40, 81 and 100.
                        int progress = length > 0 ? (int) (done * 100 / length) : 0;
                        // Because last starts at -1, the first value, even 0, is posted, and after
                        // that only changes are posted, so a known length yields at most 101
                        // progress calls.
                        if (progress != last) {
                            last = progress;
                            main.post(() -> listener.onDownloadProgress(progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        }

        private void unzip() throws IOException {
            File dir = new File(request.unzipAtFilePath);
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(request.localFilePath))) {
                byte[] data = new byte[8192];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File file = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Creates missing parent folders for archives that list a file without a
                    // separate entry for its folder.
                    file.getParentFile().mkdirs();
                    try (OutputStream output = new FileOutputStream(file)) {
                        int count;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies one entry.
                        while ((count = zip.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                    }
                }
            }
        }
    }
}

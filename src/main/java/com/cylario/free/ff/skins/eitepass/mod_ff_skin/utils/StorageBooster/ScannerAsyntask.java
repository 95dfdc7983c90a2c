/*
 * Runs a read-only junk scan of the external storage root off the main thread and hands the
 * result, sorted by size, to a listener on the main thread. doInBackground configures a
 * FileScanner and calls startScan, and onPostExecute forwards the StorageBoosterInfo.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.StorageBooster;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.AsystaskListenner;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.FileInfor;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.StorageBoosterInfo;

import java.io.File;

public class ScannerAsyntask extends AsyncTask<StorageBoosterInfo, Integer, StorageBoosterInfo> {


    AsystaskListenner listenner;

    public ScannerAsyntask(AsystaskListenner listenner) {
        this.listenner = listenner;
    }


    @Override
    protected StorageBoosterInfo doInBackground(StorageBoosterInfo... storageBoosterInfos) {
        Log.e("apppp", "scan: runnig");
        File externalStorage = Environment.getExternalStorageDirectory();
        FileScanner fileScanner = new FileScanner(externalStorage);
        fileScanner.setEmptyDir(true);
        fileScanner.setAutoWhite(true);
        fileScanner.setDelete(false);
        fileScanner.setUpFilters(true, true, true);

        // An unreadable root is only logged; the scan still runs and returns zero files.
        if (externalStorage.listFiles() == null){
            Log.e("apppp", "scan: false");
        }

        StorageBoosterInfo storageBoosterInfo = fileScanner.startScan();

        // order files by size, largest first
        for (int j = 0; j< storageBoosterInfo.getTotalFile().size();j++){
            for (int i = 0; i< storageBoosterInfo.getTotalFile().size();i++){
                // Each pair is compared in both orders and swapped whenever the entry at j is
                // larger; this takes n squared comparisons, so a large result sorts slowly, and
                // entries of equal size are never swapped.
                if(storageBoosterInfo.getTotalFile().get(j).getFileSize() > storageBoosterInfo.getTotalFile().get(i).getFileSize()){
                    FileInfor file = storageBoosterInfo.getTotalFile().get(j);
                    storageBoosterInfo.getTotalFile().set(j,storageBoosterInfo.getTotalFile().get(i));
                    storageBoosterInfo.getTotalFile().set(i,file);
                }

            }
        }

        return storageBoosterInfo;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(StorageBoosterInfo storageBoosterInfo) {
        super.onPostExecute(storageBoosterInfo);
        // Runs on the main thread after doInBackground returns; with a null listener the result is
        // dropped.
        if(listenner != null){
            listenner.onPostExcute(storageBoosterInfo);
        }
    }

}

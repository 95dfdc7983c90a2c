/*
 * Collects files under one root directory that match junk patterns, for reporting or deletion.
 * startScan drives the work: getListFiles walks the tree skipping whitelisted entries, filter
 * tests each entry against empty-directory and regex rules, and convertSize formats the byte
 * totals into a StorageBoosterInfo. setUpFilters must run before startScan, since filter reads the
 * static filters list that it fills, and that list is shared by every instance. In delete mode the
 * walk repeats while passes keep removing files.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.StorageBooster;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.example.gamebooster.ui.GameBoosterActivity;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.FileInfor;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.StorageBoosterInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileScanner {

    private static List<String> whiteList;
    /**
     * Regex patterns built by setUpFilters; being static, a setUpFilters call on any instance
     * replaces the patterns every instance uses.
     */
    private static ArrayList<String> filters = new ArrayList<>();
    private File path;
    private GameBoosterActivity gui;
    private Resources res;
    private int filesRemoved = 0;
    /**
     * Running sum of file lengths in bytes, which convertSize formats; it is never reset, so a
     * second startScan on the same instance adds to the first total.
     */
    private long kilobytesTotal = 0;
    private boolean delete = false;
    private boolean emptyDir = false;
    private boolean autoWhite = true;

    /**
     * Lowercase substrings that, found in a directory name, make autoWhiteList keep that directory
     * itself out of the results.
     */
    private static String[] protectedFileList = new String[]{"backup", "copy", "copies", "important", "do_not_edit"};


    public FileScanner(File path) {
        this.path = path;
    }


    private List<File> getListFiles() {
        return (getListFiles(path));
    }

    /**
     * Depth-first listing in pre-order, so each directory appears before its contents. A
     * whitelisted entry is skipped with its whole subtree, while a directory rejected by
     * autoWhiteList is left out itself but its children are still listed. An unreadable directory
     * adds nothing because listFiles returns null.
     */
    private synchronized List<File> getListFiles(File parentDir) {
        List<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!isWhiteListed(file))
                    if (file.isDirectory()) {
                        if (autoWhite) {
                            if (!autoWhiteList(file)) {
                                inFiles.add(file);
                            }
                        } else {
                            inFiles.add(file);
                        }

                        inFiles.addAll(getListFiles(file));
                    } else {

                        inFiles.add(file);

                    }
            }
        }
        return inFiles;
    }

    /**
     * Compares case-insensitively against either the full path or the bare name, so an entry named
     * "music" anywhere in the tree is skipped, not only the one at the storage root.
     */
    private synchronized boolean isWhiteListed(File file) {
        for (String wp : getWhiteList()) {
            if (wp.equalsIgnoreCase(file.getAbsolutePath()) || wp.equalsIgnoreCase(file.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a fresh list of standard media folders under external storage on each call, so
     * additions made to a returned list are not seen by later calls.
     */
    public static synchronized List<String> getWhiteList() {
        File sdcard = Environment.getExternalStorageDirectory();
        List<String> mWhiteList = new ArrayList<>();
        mWhiteList.add(new File(sdcard, "Music").getPath());
        mWhiteList.add(new File(sdcard, "Podcasts").getPath());
        mWhiteList.add(new File(sdcard, "Ringtones").getPath());
        mWhiteList.add(new File(sdcard, "Alarms").getPath());
        mWhiteList.add(new File(sdcard, "Notifications").getPath());
        mWhiteList.add(new File(sdcard, "Pictures").getPath());
        mWhiteList.add(new File(sdcard, "Movies").getPath());
        mWhiteList.add(new File(sdcard, "Download").getPath());
        mWhiteList.add(new File(sdcard, "DCIM").getPath());
        mWhiteList.add(new File(sdcard, "Documents").getPath());


        return mWhiteList;
    }

    /**
     * Returns true for a name containing a protected word, such as "Old_Copies" containing
     * "copies", provided its lowercased absolute path is not already a whitelist entry.
     */
    private synchronized boolean autoWhiteList(File file) {
        for (String pf : protectedFileList) {
            if (file.getName().toLowerCase().contains(pf)) {
                if (!getWhiteList().contains(file.getAbsolutePath().toLowerCase())) {
                    getWhiteList().add(file.getAbsolutePath().toLowerCase());
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * An entry is junk if it is an empty directory while emptyDir is set, or if its lowercased
     * path fully matches any lowercased pattern; String.matches needs the whole path to match,
     * hence the leading .* and .+ in the built patterns.
     */
    public synchronized boolean filter(File file) {
        if (file.isDirectory() && isDirectoryEmpty(file) && emptyDir) {
            return (true);
        }

        for (String pattern : FileScanner.filters) {
            if (file.getAbsolutePath().toLowerCase().matches(pattern.toLowerCase())) {
                return (true);
            }
        }

        return (false);
    }

    private synchronized boolean isDirectoryEmpty(File file) {
        File[] files = file.listFiles();
        // listFiles() returns null when the directory can't be read
        return (files != null && files.length == 0);
    }


    /**
     * Rebuilds the shared patterns from scratch in a fixed order: folder names, then file endings,
     * then .apk when asked. With all three flags false the list ends empty and only empty
     * directories can match.
     */
    public synchronized void setUpFilters(boolean useLogFilter, boolean useCacheFilters, boolean useApkFilter) {
        List<String> dirNames = new ArrayList<String>();
        List<String> fileNames = new ArrayList<String>();

        if (gui != null) {
            setResources(gui.getResources());
        }

        if (useLogFilter) {
            String[] names = {"Logs", "logs", "temp", "Temporary", "temporary"};
            String[] files = {".tmp", ".log"};
            dirNames.addAll(Arrays.asList(names));
            fileNames.addAll(Arrays.asList(files));
        }

        if (useCacheFilters) {
            // Names are inserted into the regex unescaped, so "thumbnails?" matches thumbnail or
            // thumbnails, and the dot in LOST.DIR matches any character.
            String[] names = {"supersonicads", "Cache", "Analytics", "thumbnails?", "mobvista", "UnityAdsVideoCache", "albumthumbs?", "LOST.DIR", ".Trash", "desktop.ini", "leakcanary", ".DS_Store", ".spotlight-V100", "fseventsd", "Bugreport", ".Trash","cache"};
            String[] files = {".exo", "thumbs?.db"};
            dirNames.addAll(Arrays.asList(names));
            fileNames.addAll(Arrays.asList(files));
        }

        FileScanner.filters.clear();
        for (String dirName : dirNames) {
            FileScanner.filters.add(getRegexForFolder(dirName));
        }

        for (String fileName : fileNames) {
            FileScanner.filters.add(getRegexForFile(fileName));
        }
        if (useApkFilter) {
            FileScanner.filters.add(getRegexForFile(".apk"));
        }
    }


    public StorageBoosterInfo startScan() {

        StorageBoosterInfo storageBoosterInfo = new StorageBoosterInfo();
        List<FileInfor> totalFile = new ArrayList<>();


        // Deleting children can leave their parent empty, so delete mode rescans up to 10 times; a
        // pass that removes nothing ends the loop, and without delete filesRemoved stays 0, giving
        // a single pass.
        byte maxRuns = (delete ? (byte) 10 : (byte) 1);
        for (byte i = 0; i < maxRuns; i++) {
            List<File> files = getListFiles();
            Log.e("apppp", "startScan: max file: "+files.size());


            for (File f : files) {


                // Below KitKat no entry passes this check, so the result is empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (filter(f)) {
                        FileInfor fileInfor = new FileInfor(f.getPath(), convertSize(f.length()), f, f.length());
                        totalFile.add(fileInfor);
                        // A file whose delete fails stays on disk and, if a further pass runs, is
                        // listed again, so totalFile can hold it more than once.
                        if (delete) {

                            long fileSize = f.length();
                            if (f.delete()) {
                                kilobytesTotal += fileSize;
                                filesRemoved += 1;
                            }
                        } else {
                            Log.e("app", "startScan: " + f.getPath() + "--- size: " + f.length());
                            long fileSize = f.length();
                            kilobytesTotal += fileSize;
                        }
                    }
                }
            }
            if (filesRemoved == 0) {

                break;
            } else {
                filesRemoved = 0;
            }
        }

        storageBoosterInfo.setTotalFile(totalFile);
        storageBoosterInfo.setFileCount(totalFile.size());
        storageBoosterInfo.setTotalSize(convertSize(kilobytesTotal));
        Log.e("aaa", "startScan: " + convertSize(kilobytesTotal));
        return storageBoosterInfo;
    }

    /**
     * Thresholds are strict: 1048576 bytes gives "1024 KB", 1536 gives "1.5 KB", and 1000 gives
     * "1000 B"; DecimalFormat keeps at most two decimals.
     */
    private String convertSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size > 1048576) {
            return df.format(size / 1048576.0) + " " + "MB";
        } else if (size > 1024) {
            return df.format(size / 1024.0) + " " + "KB";
        } else {
            return df.format(size) + " " + "B";
        }
    }

    private String getRegexForFolder(String foldername) {
        // For "Cache" this yields .*(\\|/)Cache(\\|/|$).* which, after both sides are lowercased,
        // matches /sdcard/app/cache/a.bin and a path ending in /cache, but not /sdcard/mycache.
        return (".*(\\\\|/)" + foldername + "(\\\\|/|$).*");
    }

    /**
     * Escapes dots so ".log" becomes .+\.log$, matching any path that ends in .log with at least
     * one character before it.
     */
    private String getRegexForFile(String extension) {
        return (".+" + extension.replace(".", "\\.") + "$");
    }

    public void setGUI(GameBoosterActivity gui) {
        this.gui = gui;
    }

    public void setResources(Resources res) {
        this.res = res;
    }

    public void setEmptyDir(boolean emptyDir) {
        this.emptyDir = emptyDir;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setAutoWhite(boolean autoWhite) {
        this.autoWhite = autoWhite;
    }
}

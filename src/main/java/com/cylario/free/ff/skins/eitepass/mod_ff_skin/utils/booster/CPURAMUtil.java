/*
 * Each call builds a fresh StatFs for the data directory and multiplies a block count by the block
 * size, so the values reflect the state at the moment of the call.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.booster;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the internal storage (the data partition), both in bytes.
 */
public class CPURAMUtil {

    public static long getTotalRom() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableRom() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}

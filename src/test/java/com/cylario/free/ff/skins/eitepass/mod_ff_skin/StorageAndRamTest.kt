/*
 * Robolectric tests of the junk scanner and the RAM helper. The scan test builds a small tree on
 * external storage and reads what ScannerAsyntask reports, then runs FileScanner with deletion on.
 * The RAM test feeds fixed figures to the ActivityManager shadow and reads what RAMBoosterUtil
 * computes and kills.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Environment
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.AsystaskListenner
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.StorageBoosterInfo
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.StorageBooster.FileScanner
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.StorageBooster.ScannerAsyntask
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.booster.RAMBoosterUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.DecimalFormat

@RunWith(RobolectricTestRunner::class)
class StorageAndRamTest {
    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    @Test
    fun scanFindsJunkLargestFirstWithCountAndTotal() {
        val sd = Environment.getExternalStorageDirectory()
        file("junk.log", 300)
        file("Cache/data.bin", 5000)
        file("backup/old.log", 100)
        file("keep.txt", 50)
        file("Android/data/x/files/Pictures/photo.jpg", 70)
        File(sd, "empty").mkdirs()
        var result: StorageBoosterInfo? = null
        ScannerAsyntask(object : AsystaskListenner {
            override fun onPostExcute(storageBoosterInfo: StorageBoosterInfo) {
                result = storageBoosterInfo
            }
        }).execute()
        // await idles the main looper, where a posted result would run, and gives the scan real
        // time.
        await { result != null }
        val found = result!!.totalFile
        // keep.txt and the picture under Android/data are left out of the expected set. The Cache
        // folder is listed as well as its file.
        assertEquals(setOf("junk.log", "Cache", "Cache/data.bin", "backup/old.log", "empty"),
            found.map { it.file.relativeTo(sd).path }.toSet())
        assertEquals(found.map { it.fileSize }.sortedDescending(), found.map { it.fileSize })
        assertEquals(5, result!!.fileCount)
        // Folder entries count with whatever size the scanner gives them, so the expected total is
        // summed from the results. If those were 0, the 5400 bytes would read 5.27 KB.
        assertEquals(DecimalFormat("#.##").format(found.sumOf { it.fileSize } / 1024.0) + " KB", result!!.totalSize)

        // with delete on, what matches is removed, and found once
        val scanner = FileScanner(sd)
        scanner.setDelete(true)
        scanner.setUpFilters(true, false, false)
        val removed = scanner.startScan()
        // With only the first filter on, just the two .log files match. Their 300 + 100 = 400
        // bytes are shown in B, where the larger total was shown in KB.
        assertEquals(listOf("backup/old.log", "junk.log"), removed.totalFile.map { it.file.relativeTo(sd).path }.sorted())
        assertFalse(File(sd, "junk.log").exists() || File(sd, "backup/old.log").exists())
        assertEquals("400 B", removed.totalSize)
    }

    @Test
    fun ramStatusAndFree() {
        val activity = open(SelectActivity::class.java)
        val am = shadowOf(activity.getSystemService(ActivityManager::class.java))
        am.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4096L shl 20; availMem = 1536L shl 20 })
        // 4096 shl 20 bytes is 4096 MB. The third value is the used share: 2560 of 4096 MB is 62.5
        // percent, given as 63.
        assertEquals(listOf(4096, 1536, 63), RAMBoosterUtil.getInstance().getMemoryStatus(activity))
        assertEquals(4096, RAMBoosterUtil.getInstance().getAllRam(activity))

        am.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName("com.task.app", "A") }))
        am.setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply { importanceReasonComponent = ComponentName("com.other.game", "B") }))
        RAMBoosterUtil.getInstance().freeMemory(activity)
        // The shadow keeps only the last package passed to killBackgroundProcesses. So this shows
        // the last kill was for the process's importanceReasonComponent package.
        assertEquals("com.other.game", am.backgroundPackage)
    }
}

/*
 * Walks every package that the package manager returns and turns each one into an InfoObject,
 * loading its label and icon on the calling thread.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.model

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Reads the installed apps. The package manager is asked only in getInstalledApps, so this can be
 * created before the activity that it gets is attached.
 */
class PackageInformation(private val context: Context) {

    /**
     * With getSysPackages false, system apps are left out.
     */
    fun getInstalledApps(getSysPackages: Boolean): ArrayList<InfoObject> {
        val pm = context.packageManager
        val apps = ArrayList<InfoObject>()
        for (p in pm.getInstalledPackages(0)) {
            // Packages without an applicationInfo are skipped, since their label, icon and flags
            // can't be read.
            val info = p.applicationInfo ?: continue
            // With getSysPackages true, this check never skips a package.
            if (!getSysPackages && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            apps.add(InfoObject(info.loadLabel(pm).toString(), p.packageName, p.versionName, p.versionCode, info.loadIcon(pm)))
        }
        return apps
    }
}

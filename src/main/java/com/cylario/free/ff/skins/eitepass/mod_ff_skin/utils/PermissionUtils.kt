/*
 * Requests one runtime permission only when it is not already granted. The user's answer comes
 * back to the Activity's onRequestPermissionsResult, tagged with requestCode.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun setupPermissions(context: Activity, permis: String, requestCode: Int) {
    val permission = ContextCompat.checkSelfPermission(
            context,
            permis
    )

    if (permission != PackageManager.PERMISSION_GRANTED) {
        Log.e("setupPermissions", permis)
        ActivityCompat.requestPermissions(
                context,
                arrayOf(permis),
                requestCode
        )

    }
}

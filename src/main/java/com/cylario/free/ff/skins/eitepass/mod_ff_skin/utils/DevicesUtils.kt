/*
 * One helper that the screens call after setContentView; @JvmStatic lets Java callers reach it
 * without INSTANCE.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat

object DevicesUtils {
    /**
     * Colours the status bar with the colour resource colorRes.
     */
    @JvmStatic
    fun setColorForStatusBar(activity: Activity, colorRes: Int) {
        // Without this flag the window doesn't draw the bar background, and the colour would not
        // show.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}

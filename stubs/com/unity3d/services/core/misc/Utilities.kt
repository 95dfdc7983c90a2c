// Stand-in for the Unity Ads SDK's utilities (an ad service, not served here).
package com.unity3d.services.core.misc

import android.os.Handler
import android.os.Looper

object Utilities {
    /** Runs r later on the main thread. */
    fun runOnUiThread(r: Runnable) {
        Handler(Looper.getMainLooper()).post(r)
    }
}

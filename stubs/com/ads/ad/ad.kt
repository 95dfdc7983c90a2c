// Stand-in for the ad library's ad helper (an ad service, not served here): it shows no ad.
package com.ads.ad

import android.app.Activity
import android.view.ViewGroup
import com.ads.i.i

class ad(val activity: Activity) {
    /** Would show a banner of the given size in container: shows none. */
    fun b(container: ViewGroup, size: String) {}

    /** Would show an interstitial in percent of the calls: shows none and reports at once. */
    fun i(percent: Int, i: i) {
        i.c(false)
    }
}

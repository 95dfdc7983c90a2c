// Stand-in for the Unity Ads SDK's banners (an ad service, not served here): every load ends, on
// the main thread, with no fill.
package com.unity3d.services.banners

import android.app.Activity
import com.unity3d.services.banners.view.BannerPosition
import com.unity3d.services.core.misc.Utilities

object UnityBanners {
    private var listener: IUnityBannerListener? = null

    fun setBannerPosition(position: BannerPosition) {}

    fun loadBanner(activity: Activity, placementId: String) {
        Utilities.runOnUiThread { listener?.onUnityBannerError("no fill: $placementId") }
    }

    fun setBannerListener(listener: IUnityBannerListener) {
        this.listener = listener
    }
}

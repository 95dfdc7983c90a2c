// Stand-in for the Unity Ads SDK's banner listener (an ad service, not served here).
package com.unity3d.services.banners

import android.view.View

interface IUnityBannerListener {
    fun onUnityBannerLoaded(p0: String?, p1: View?)

    fun onUnityBannerUnloaded(p0: String?)

    fun onUnityBannerShow(p0: String?)

    fun onUnityBannerClick(p0: String?)

    fun onUnityBannerHide(p0: String?)

    fun onUnityBannerError(p0: String?)
}

// Stand-in for the Unity Ads SDK's listener (an ad service, not served here).
package com.unity3d.ads

interface IUnityAdsListener {
    fun onUnityAdsReady(p0: String?)

    fun onUnityAdsStart(p0: String?)

    fun onUnityAdsFinish(p0: String?, p1: UnityAds.FinishState?)

    fun onUnityAdsError(p0: UnityAds.UnityAdsError?, p1: String?)
}

// Stand-in for the Unity Ads SDK (an ad service, not served here): no ad is ever ready, so none
// starts and no listener is ever told anything.
package com.unity3d.ads

import android.app.Activity

object UnityAds {
    enum class FinishState { ERROR, SKIPPED, COMPLETED }

    enum class UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    fun load(placementId: String) {}

    fun isReady(placementId: String): Boolean = false

    fun show(activity: Activity, placementId: String) {}

    fun addListener(listener: IUnityAdsListener) {}

    fun removeListener(listener: IUnityAdsListener) {}
}

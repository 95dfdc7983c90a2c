// Stand-in for the ad library's load callback (an ad service, not served here).
package com.ads.listener

interface OnLoadAdsListener {
    fun onResult(b: Boolean)
}

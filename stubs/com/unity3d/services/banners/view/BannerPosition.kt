// Stand-in for the Unity Ads SDK's banner positions (an ad service, not served here).
package com.unity3d.services.banners.view

enum class BannerPosition { TOP_CENTER, BOTTOM_CENTER }

// Stand-in for the ad library's settings (an ad service, not served here): the Unity ids.
package com.ads.model

class AdConfig(var ads: Ads = Ads()) {
    class Ads(
        var c_id: String = "",
        var c_inter_setting: String = "",
        var c_inter_main: String = "",
        var c_banner_setting: String = "",
        var c_banner_main: String = ""
    )
}

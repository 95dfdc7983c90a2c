// Stand-in for the ad library's house-ad list (an ad service, not served here): the apps to promote.
package com.ads.o

class o(var apps: List<App>? = null)

/** A promoted app: its package id and the image URLs of its interstitial and banners. */
class App(var id: String, var inter: String = "", var banner_50: String = "", var banner_250: String = "")

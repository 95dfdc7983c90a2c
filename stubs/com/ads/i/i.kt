// Stand-in for the ad library's callback (an ad service, not served here): c(shown) when an ad ends.
package com.ads.i

fun interface i {
    fun c(b: Boolean)
}

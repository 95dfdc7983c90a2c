// Stand-in for the ad library's Application (an ad service, not served here): it sets nothing up.
package com.ads.a

import android.app.Application

open class MyApp : Application()

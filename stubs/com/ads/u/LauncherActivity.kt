// Stand-in for the ad library's launcher screen (an ad service, not served here): it shows no
// opening ad and goes straight on to onMain().
package com.ads.u

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class LauncherActivity : AppCompatActivity() {
    abstract fun onMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onMain()
    }
}

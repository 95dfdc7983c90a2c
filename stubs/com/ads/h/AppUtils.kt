// Stand-in for the ad library's helpers (an ad service, not served here).
package com.ads.h

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object AppUtils {
    /** Opens this app's store page. */
    fun rateApp(context: Context) = moreApp(context, context.packageName)

    /** Opens the store page of the app id. */
    fun moreApp(context: Context, id: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object RateUtils {
    /** Would ask for a rating: asks nothing. */
    fun showRateDialog(activity: Activity, text: String) {}
}

fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

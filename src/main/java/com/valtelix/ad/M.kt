/*
 * Extensions on o pick one random entry from apps whose id has no launch intent on this device and
 * show it as a promotion. obIMe shows it as a full-screen dialog, and obBMe sets it as the
 * background of a given ViewGroup. Both report back through i.c: true once the user leaves the
 * dialog or the banner loads, and false when the banner load fails. Tapping either ad passes the
 * chosen app's id to AppUtils.moreApp.
 */
package com.valtelix.ad

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ads.R
import com.ads.h.AppUtils
import com.ads.h.toast
import com.ads.i.i
import com.ads.o.o
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Timer
import java.util.TimerTask

fun o.obIMe(context: Activity, i: i){

    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)


    // only apps that are not installed yet
    val arr: List<com.ads.o.App>? = this.apps?.filter{
        val intentApp = context.packageManager.getLaunchIntentForPackage(it.id);
        intentApp == null
    }
    // An empty filtered list ends here with i.c(true). If apps is null, arr is null and this check
    // passes, which leaves app, id and url null.
    if((arr != null) && (arr.size == 0)){
        i.c(true)
        return
    }

    val app =  arr?.random()
    toast(context, "${arr?.size}" + "---" + app?.id)

    val id = app?.id
    val url = app?.inter
    // Only an empty inter string skips the dialog; a null url still reaches it.
    if(url == ""){
        i.c(true)
        return
    }

    dialog.setContentView(R.layout.ads_inter)
    // Back presses cannot close the dialog, so only the two click listeners below dismiss it and
    // call i.c.
    dialog.setCancelable(false)
    dialog.show()
    val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
    val bg = dialog.findViewById<ImageView>(R.id.bg)
    Glide.with(context).load(url).into(bg)

    bg.setOnClickListener {
        dialog.dismiss()
        AppUtils.moreApp(context, id)
        i.c(true)
    }
    imgClose.visibility = View.GONE
    imgClose.setOnClickListener {
        dialog.dismiss()
        i.c(true)
    }


    // the close button appears after one second; the timer ends with it
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            // TimerTask runs off the main thread, so the visibility change is posted to the UI
            // thread.
            context.runOnUiThread {
                imgClose.visibility = View.VISIBLE
            }
        }
    }, 1000)

}
/**
 * Unlike obIMe, an empty filtered list returns without calling i at all.
 */
fun o.obBMe(context: Context, rlAds: ViewGroup, size: String, i: i) {

    val arr: List<com.ads.o.App>? = this.apps?.filter{
        val intentApp = context.packageManager.getLaunchIntentForPackage(it.id);
        intentApp == null
    }
    if((arr != null) && (arr.size == 0)) return

    val app =  arr?.random()
    toast(context, "${arr?.size}" + "---" + app?.id)

    val id = app?.id

    Glide.with(context)
        .asBitmap()
        .load(if (size == "BANNER") app?.banner_50 else app?.banner_250)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                i.c(false)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                i.c(true)
                val drawable: Drawable = BitmapDrawable(context.resources, resource)
                rlAds.background = drawable

                // Each tap first reruns obBMe, which loads a new random banner and replaces this
                // listener, then opens the id captured for the banner that was tapped.
                rlAds.setOnClickListener {
                    obBMe(context, rlAds, size, i)
                    AppUtils.moreApp(context, id)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

}

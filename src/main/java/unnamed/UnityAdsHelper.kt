/*
 * Shows Unity interstitial and banner ads for an Activity, configures them from an AdConfig and
 * reports to an OnLoadAdsListener. cI randomly decides whether to try an interstitial and blocks
 * the screen with a progress dialog while it runs. It reports true when the ad finishes or when
 * none is ready, and false on an error or when it skips the ad. cB loads a banner and puts its
 * view into a container the caller supplies. Both return false at once when c_id is empty, and
 * both pick a placement by checking whether key equals "SETTING".
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ads.listener.OnLoadAdsListener
import com.ads.model.AdConfig
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.IUnityBannerListener
import com.unity3d.services.banners.UnityBanners
import com.unity3d.services.banners.view.BannerPosition
import com.unity3d.services.core.misc.Utilities

import java.util.Random

var TAG = "CADS"
private val random = Random()

// Shows an interstitial in roughly `percent` out of 100 calls.
fun Activity.cI(key: String,oConfig: AdConfig, percent: Int, onloadAds: OnLoadAdsListener) {
        if (oConfig.ads.c_id != "") {
            // nextInt(100) gives 0 to 99, and the ad goes ahead when that value is at most
            // percent. For percent 30, the values 0 to 30 pass, which is 31 out of 100. A percent
            // of 99 or more always passes, and a negative percent never does.
            if (!(random.nextInt(100) > percent)) {
                // The dialog cannot be cancelled, so it blocks the screen until one of the result
                // paths dismisses it.
                val dialog = ProgressDialog(this)
                dialog.setMessage("Loadding...")
                dialog.setCancelable(false)
                dialog.show()
                val placementId =
                    if (key == "SETTING") oConfig.ads.c_inter_setting else oConfig.ads.c_inter_main

                UnityAds.load(placementId)
                // isReady is checked right after load. When the placement is not ready yet, the
                // caller still receives true and no ad appears.
                if (UnityAds.isReady(placementId)) {
                    UnityAds.show(this, placementId)
                } else {
                    onloadAds.onResult(true)
                    dialog.dismiss()
                    // Nothing is shown, so no listener is added.
                    return
                }
                UnityAds.addListener(object : IUnityAdsListener {
                    override fun onUnityAdsReady(p0: String?) {
                        Log.e("UnityAds${"onUnityAdsReady"}", p0.toString())

                    }

                    override fun onUnityAdsStart(p0: String?) {
                        Log.e("UnityAds${"onUnityAdsStart"}", p0.toString())
                    }

                    override fun onUnityAdsFinish(p0: String?, p1: UnityAds.FinishState?) {
                        // Each call's listener ends with its ad.
                        UnityAds.removeListener(this)
                        onloadAds.onResult(true)
                        dialog.dismiss()
                        Log.e("UnityAds${"Finish"}", p0.toString())
                    }

                    override fun onUnityAdsError(p0: UnityAds.UnityAdsError?, p1: String?) {
                        UnityAds.removeListener(this)
                        onloadAds.onResult(false)
                        dialog.dismiss()
                        Log.e("UnityAds${"onUnityAdsError"}", p0.toString())
                    }

                })
            } else {
                onloadAds.onResult(false)
            }

        }else{
            onloadAds.onResult(false)
        }


    }


fun Activity.cB(oConfig: AdConfig, key: String, adContainer: ViewGroup,size: String,onloadAds: OnLoadAdsListener) {
        if (oConfig.ads.c_id != "") {
            UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER)
            // Any key other than "SETTING" selects the main banner placement.
            val bannerId: String = if (key == "SETTING") oConfig.ads.c_banner_setting else oConfig.ads.c_banner_main

            UnityBanners.loadBanner(this, bannerId)
            // The wrapper centres the banner inside a row that is full width and as tall as its
            // content.
            val view = LinearLayout(this)
            UnityBanners.setBannerListener(object : IUnityBannerListener {
                override fun onUnityBannerLoaded(p0: String?, p1: View?) {
                    Utilities.runOnUiThread {
                        // A loaded view that already has a parent is skipped, because Android
                        // refuses to add a view that is already attached elsewhere.
                        if (p1?.parent == null) {
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            view.gravity = Gravity.CENTER
                            view.addView(p1)
                            adContainer.addView(view, params)
                        }



                    }
                }

                override fun onUnityBannerUnloaded(p0: String?) {
                }

                override fun onUnityBannerShow(p0: String?) {
                    // Success is reported when the banner shows, not when it loads, so the caller
                    // hears nothing until the banner is visible.
                    onloadAds.onResult(true)
                }

                override fun onUnityBannerClick(p0: String?) {
                }

                override fun onUnityBannerHide(p0: String?) {
                }

                override fun onUnityBannerError(p0: String?) {
                    onloadAds.onResult(false)
                }

            })
        }else{
            onloadAds.onResult(false)
        }
    }

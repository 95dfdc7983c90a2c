package com.example.gamebooster.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ads.ad.ad
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Scanning screen. It steps through appsData showing each app, then swaps to the finish panel.
 */
class TangTocActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var ads: ad
    // Runs the pulse and the scan; cancelled when the screen is destroyed.
    private val timer = Timer()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tang_toc)
        findViewById<View>(R.id.btnStop).setOnClickListener(this)
        findViewById<View>(R.id.imgExit).setOnClickListener(this)
        DevicesUtils.setColorForStatusBar(this, R.color.black)
        init()
        // Pulse the icon: shrink and grow back every second
        var x = 1
        // The 1000 ms period equals each animation's duration, so every shrink ends just as the
        // next grow starts.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // x is only read and written inside runOnUiThread, so all its access is on the
                    // main thread.
                    if (x == 1) {
                        val animatorX = ObjectAnimator.ofFloat(
                            findViewById<ImageView>(R.id.imgIcon),
                            View.SCALE_X, 1f, 0.8f
                        )
                        animatorX.setDuration(1000);
                        animatorX.start()
                        val animatorY = ObjectAnimator.ofFloat(
                            findViewById<ImageView>(R.id.imgIcon),
                            View.SCALE_Y, 1f, 0.8f
                        )
                        animatorY.setDuration(1000);
                        animatorY.start()
                        x = 0
                    } else {
                        x = 1
                        val animatorX = ObjectAnimator.ofFloat(
                            findViewById<ImageView>(R.id.imgIcon),
                            View.SCALE_X, 0.8f, 1f
                        )
                        animatorX.setDuration(1000);
                        animatorX.start()
                        val animatorY = ObjectAnimator.ofFloat(
                            findViewById<ImageView>(R.id.imgIcon),
                            View.SCALE_Y, 0.8f, 1f
                        )
                        animatorY.setDuration(1000);
                        animatorY.start()
                    }

                }

            }
        }, 0, 1000)
        ads = ad(this)
        ads.b(
            findViewById<RelativeLayout>(R.id.rlAdsBoosterAc),
            "MEDIUM_RECTANGLE"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnStop -> {
                finish()

            }
            R.id.imgExit -> {
                finish()
            }
        }
    }

    /**
     * Every 500 ms this shows the next appsData entry. It stops when position reaches appsData.size
     * - 1, so the last entry is never displayed. With 5 apps, indices 0 to 3 appear over 1.5 s. With
     * one app or none it stops after the first tick.
     */
    private fun init() {
        var position: Int = 0
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // appsData is filled by CylaRioActivity's worker thread and is read here on
                    // the main thread.
                    if (position < appsData.size) {
                        val imgIcon = appsData.get(position).icon
                        val txtName = appsData.get(position).appname
                        findViewById<TextView>(R.id.txtAppname).text = "Scanning: " + txtName
                        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(imgIcon)
                    }
                    position++
                    if (position >= appsData.size - 1) {
                        findViewById<LinearLayout>(R.id.lnScanning).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.lnFinish).visibility = View.VISIBLE
                        // This cancels only this scanning task. The pulse keeps running until the
                        // screen is destroyed.
                        cancel()
                    }
                }
            }
        }, 0, 500)
    }
}

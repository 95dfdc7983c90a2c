/*
 * Runs a timed boost sequence for one selected app and then offers to launch it. onCreate wires
 * the two buttons, calls BoosterApp.boosterRam, fills the icon and labels from listApp[index], and
 * schedules every phase at once: a repeating icon pulse on pulseTimer, three step rows revealed
 * 3000 ms apart through setAnim, a finish panel at 10 s and the open-app panel at 11 s. Timer
 * callbacks run on a background thread, so each view change is posted back with runOnUiThread. The
 * phases are linked only by their fixed delays, never by one phase ending another.
 */
package com.example.gamebooster.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.BoosterApp
import com.victor.loading.rotate.RotateLoading

import java.util.Timer
import java.util.TimerTask

class AppClickedActivity : AppCompatActivity(), View.OnClickListener {
    // Pulses the app icon until the screen is destroyed.
    private val pulseTimer = Timer()

    override fun onClick(v: View?) {
        when (v?.id) {
            // Launches the package named by the selected entry's pname; getLaunchIntentForPackage
            // returns null when that package has no launchable activity, and then the tap does
            // nothing.
            R.id.btnOpenApp -> {
                val intentOpenApp =
                    packageManager.getLaunchIntentForPackage(listApp[index].pname)
                if (intentOpenApp != null) {
                    startActivity(intentOpenApp)
                }
            }
            R.id.imgExit -> {
                // Closing the screen leads to onDestroy, which stops the icon pulse.
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_clicked)
        findViewById<View>(R.id.btnOpenApp).setOnClickListener(this)
        findViewById<View>(R.id.imgExit).setOnClickListener(this)
        BoosterApp.boosterRam(this)
        findViewById<ImageView>(R.id.img).setImageDrawable(listApp[index].icon)
        findViewById<TextView>(R.id.txt1).setText("Clean cache and free up ram")
        findViewById<TextView>(R.id.txt2).setText("Booster ${listApp[index].appname} up to maximum speed")
        findViewById<TextView>(R.id.txt3).setText("Best AI game configuration analysis")
        // Order does not matter here: each call only schedules work on timers, all counted from
        // this moment.
        setlnstart()
        setlnfinish()
        setlnOpenApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further runs of the pulse task, so it stops posting scale
        // animations once the activity is gone.
        pulseTimer.cancel()
    }

    /**
     * Labels the launch button now, and at 11000 ms (2000*4+3000), one second after setlnfinish
     * shows the finish panel, swaps that panel for the open-app panel.
     */
    private fun setlnOpenApp() {
        findViewById<Button>(R.id.btnOpenApp).setText("STARTUP ${listApp[index].appname}")
        // Switch from the finish panel to the open-app panel once boosting is done
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    findViewById<LinearLayout>(R.id.lnFinish).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.lnOpenApp).visibility = View.VISIBLE
                }
            }
        }, (2000 * 4 + 3000).toLong())
    }

    /**
     * At 10000 ms (2000*5) hides the step list and shows the finish panel with its spinner
     * running; a nested timer stops that spinner 200 ms later and shows imgfinish in its place.
     */
    private fun setlnfinish() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    findViewById<LinearLayout>(R.id.lnstart).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lnFinish).visibility = View.VISIBLE
                    findViewById<RotateLoading>(R.id.rotateLoadingfinish).start()
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                findViewById<RotateLoading>(R.id.rotateLoadingfinish).stop()
                                findViewById<RotateLoading>(R.id.rotateLoadingfinish).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.imgfinish).visibility = View.VISIBLE
                            }
                        }
                    }, 200)
                }
            }
        }, (2000 * 5).toLong())
    }

    private fun setlnstart() {
        // j counts ticks of the step timer and bl picks the pulse direction; both are locals
        // captured and changed by the task bodies below.
        var j = 0
        var bl = true
        var time = pulseTimer
        // Pulse the app icon by alternating its scale every second
        var task: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // When bl is true the icon shrinks to 80% on both axes over one second,
                    // otherwise it grows back, so with a tick every 1000 ms one full pulse takes 2
                    // s and the first tick at 0 ms shrinks it.
                    if (bl) {
                        var anim =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img), "scaleX", 1F, 0.8F)
                        anim.setDuration(1000)
                        anim.start()
                        anim =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img),"scaleY", 1F, 0.8F)
                        anim.setDuration(1000)
                        anim.start()
                        bl = false
                    } else {
                        bl = true
                        var anim =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img), "scaleX", 0.8F, 1F)
                        anim.setDuration(1000)
                        anim.start()
                        anim =
                            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img), "scaleY", 0.8F, 1F)
                        anim.setDuration(1000)
                        anim.start()
                    }
                }
            }
        }
        time.schedule(task, 0, 1000)
        // A fresh Timer keeps the step sequence off pulseTimer, so the cancel in onDestroy reaches
        // only the pulse.
        time = java.util.Timer()
        // Reveal the three boost steps one after another
        task = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Each value from 1 to 3 picks its own row, spinner and check image; any other
                    // value of j changes nothing on that tick.
                    if (j == 1) {
                        setAnim(
                            findViewById<LinearLayout>(R.id.ln1),
                            findViewById<RotateLoading>(R.id.rotateloading1),
                            findViewById<ImageView>(R.id.img1),
                            j
                        )
                    }
                    if (j == 2) {
                        setAnim(
                            findViewById<LinearLayout>(R.id.ln2),
                            findViewById<RotateLoading>(R.id.rotateloading2),
                            findViewById<ImageView>(R.id.img2),
                            j
                        )
                    }
                    if (j == 3) {
                        setAnim(
                            findViewById<LinearLayout>(R.id.ln3),
                            findViewById<RotateLoading>(R.id.rotateloading3),
                            findViewById<ImageView>(R.id.img3),
                            j
                        )
                    }

                }
                // The counter advances on the timer thread; once it passes 3 the task cancels
                // itself, so at most four ticks run, 3000 ms apart starting at 0 ms.
                j++
                if (j > 3) {
                    this.cancel()
                }
            }
        }
        time.schedule(task, 0, (2000 + 1000).toLong())

    }

    /**
     * Reveals one step row: view1 slides in from 1000 px right while fading in over one second,
     * the spinner view2 runs from 1 s to 3 s, and 500 ms after it stops it is hidden and the check
     * image view3 is shown.
     */
    fun setAnim(view1: View, view2: RotateLoading, view3: View, i: Int) {
        view1.visibility = View.VISIBLE
        var anim:ObjectAnimator?
        var anim4: ObjectAnimator?
        var animSetXY:AnimatorSet

        anim = ObjectAnimator.ofFloat(
            view1,
            "translationX",
            1000F,
            0F
        )
        anim.setDuration(1000)
        anim.start()

        anim4 = ObjectAnimator.ofFloat(
            view1,
            "alpha",
            0.0f, 1.0f
        )
        anim4.setDuration(1000)
        anim4.start()

        // Both animators were already started above; the set starts them again together with the
        // same values and duration.
        animSetXY = AnimatorSet()
        animSetXY.playTogether(
            anim,
            anim4
        )
        animSetXY.start()

        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    view2.start()
                }
            }

        }, 1000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    view2.stop()
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                view2.visibility =
                                    View.GONE
                                view3.setVisibility(View.VISIBLE);
                                // Every row but the first is then moved 90 px left; zero duration
                                // applies the offset at once instead of animating it.
                                if (i != 1) {
                                    var anim =
                                            ObjectAnimator.ofFloat(view1, "translationX", 0F, -90F)
                                        anim.setDuration(0)
                                        anim.start()
                                }
                            }
                        }

                    }, 500)
                }
            }

        }, (2000 + 1000).toLong())


    }
}

/*
 * Shows three things: the used share of storage as an arc, a ping updated every half second, and a
 * four-column grid built from shared top-level lists. Taps on the grid and on the boost button go
 * through ads.i, whose callback starts the next screen. Grid launches use request code 123, so
 * onActivityResult redraws the grid when that screen closes. The EventBus registration and the
 * timer started in onCreate are both released in onDestroy.
 */
package com.example.gamebooster.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.ad.ad
import com.ads.i.i
import com.example.wallpaperbtshd.adapter.AdapterRecycler
import com.github.lzyzsd.circleprogress.ArcProgress
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.InfoObject
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.setupPermissions
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.BoosterApp
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.booster.CPURAMUtil
import java.util.Timer
import java.util.TimerTask
import java.lang.Math.rint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Top-level state shared across screens. index is set to the tapped grid position before
 * AppClickedActivity starts, and ChoseAppActivity also reads appsData and listAddeed.
 */
var index = 0
var appsData = arrayListOf<InfoObject>()
var listApp = arrayListOf<InfoObject>()
var listAddeed = arrayListOf<Stringer>()

class GameBoosterActivity:AppCompatActivity(),View.OnClickListener {
    lateinit var adapter:AdapterRecycler
    lateinit var ads: ad
    // Pings until the screen is destroyed.
    private val pingTimer = Timer()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTangToc -> {
                ads.i(50,object :i{
                    override fun c(b: Boolean) {
                        startActivity(Intent(this@GameBoosterActivity,TangTocActivity::class.java))
                    }
                })
            }
            // back button id
            R.id.imgBackGameBooster -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gamebooster)
        setupPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, 123)

        DevicesUtils.setColorForStatusBar(this, R.color.black)
        findViewById<TextView>(R.id.imgBackGameBooster)
            .setOnClickListener(this)
        findViewById<View>(R.id.btnTangToc).setOnClickListener(this)
        // Registering before setPing means the first ping, posted with zero delay, already has a
        // subscriber.
        EventBus.getDefault().register(this)
        setArcProgress()
        setPing()

        setAdapter()
        ads = ad(this)
        ads.b(findViewById<RelativeLayout>(R.id.rlAdsGameBooster), "BANNER")

    }

    private fun setAdapter() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(this, 4)
        adapter = AdapterRecycler(this) { position: Int ->
            if(position == listApp.size-1){
                ads.i(50,object :i{
                    override fun c(b: Boolean) {
                        startActivityForResult(Intent(this@GameBoosterActivity,ChoseAppActivity::class.java),123)
                    }
                })

            }else{
                index = position
                ads.i(50,object :i{
                    override fun c(b: Boolean) {
                        startActivityForResult(Intent(this@GameBoosterActivity,AppClickedActivity::class.java),123)
                    }
                })


            }
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter


    }

    private fun setPing() {
        // run executes on the Timer's own thread every 500 ms from the start. The MAIN thread mode
        // on onPingEvent moves delivery to the UI thread, where the TextView can be changed.
        pingTimer.schedule(object : TimerTask() {
            override fun run() {
                EventBus.getDefault().post(BoosterApp.getPing())
            }
        },0,500)
    }

    private fun setArcProgress() {

        val totalRom = CPURAMUtil.getTotalRom()
        val availableRom = CPURAMUtil.getAvailableRom()
        // Gives the used share as a percentage: a total of 64 with 16 available gives 48/64*100 =
        // 75. rint rounds halves to even, so 62.5 becomes 62.
        val number = ((totalRom-availableRom)/totalRom.toDouble())*100
        Log.e("totalRom",rint(number).toString())
        findViewById<ArcProgress>(R.id.arc_progress).progress = rint(number).toInt()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPingEvent(ping: String) {
        findViewById<TextView>(R.id.txtPing).text = ping
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            Log.e("onActivityResult","onActivityResult")
            // Redraws for every result with this request code, whatever resultCode is, so the grid
            // shows the shared lists as they currently stand.
            adapter.notifyDataSetChanged()

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Without cancel, the Timer thread would keep posting pings after this screen is gone.
        pingTimer.cancel()

    }

}

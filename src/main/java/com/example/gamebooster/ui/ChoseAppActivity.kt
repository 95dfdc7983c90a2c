/*
 * Shows appsData in a single-column list. Tapping an entry calls ads.i with a callback that stores
 * listAddeed as Gson JSON under the DATA key. The list data lives in top-level state shared with
 * GameBoosterActivity, which starts this screen for a result and redraws its own grid when this
 * screen closes.
 */
package com.example.gamebooster.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.ad.ad
import com.ads.i.i
import com.example.gamebooster.adapter.AdapterChoseApp
import com.google.gson.Gson
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.DATA
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.setData

class ChoseAppActivity: AppCompatActivity(), View.OnClickListener {
    lateinit var adapter: AdapterChoseApp
    lateinit var ads: ad

    override fun onClick(v: View?) {
        when (v?.id) {
            // back button id
            R.id.imgBackChoseApp -> finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_app)
        findViewById<View>(R.id.imgBackChoseApp).setOnClickListener(this)
        DevicesUtils.setColorForStatusBar(this, R.color.black)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(this, 1)
        // The tap callback reads ads only when an item is tapped, so ads is already set by then
        // even though it is assigned later in onCreate.
        adapter = AdapterChoseApp(appsData,this) { position: Int ->
            ads.i(30,object :i{
                override fun c(b: Boolean) {
                    // The whole listAddeed list is serialized on every tap, not only the tapped
                    // entry.
                    this@ChoseAppActivity.setData(DATA, Gson().toJson(listAddeed))
                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        ads = ad(this)
        ads.b(findViewById<RelativeLayout>(R.id.rlAdsChooseApp), "BANNER")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

/*
 * A hub screen with four image buttons, each opening another screen once the `ad` helper's `i`
 * call runs its callback. On creation it shows a medium-rectangle banner and then starts a worker
 * thread that reads the installed apps. Back on the main thread, it rebuilds the shared lists.
 * `appsData` gets every installed app. `listApp` gets the saved games that are still installed,
 * ahead of a placeholder entry. Other screens read these lists, so they are only complete after
 * the worker's main-thread block has run. The rating dialog is requested at once and does not wait
 * for that load.
 */
package com.example.gamebooster.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.ads.ad.ad
import com.ads.h.RateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.MainActivity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.NickNameActivity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.SettingAppActivity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.DATA
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.InfoObject
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.PackageInformation
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.getData

class CylaRioActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var ads: ad
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skin_tool)
        val imgSelectCylaRio = findViewById<ImageView>(R.id.imgSelectCylaRio)
        imgSelectCylaRio.setOnClickListener(this)
        val GameBooster = findViewById<ImageView>(R.id.GameBooster)
        GameBooster.setOnClickListener(this)
        val imgSelectNickName = findViewById<ImageView>(R.id.imgSelectNickName)
        imgSelectNickName.setOnClickListener(this)
        val imgSelectSetting = findViewById<ImageView>(R.id.imgSelectSetting)
        imgSelectSetting.setOnClickListener(this)

        DevicesUtils.setColorForStatusBar(this@CylaRioActivity, R.color.gray_long)

        val packageinfor = PackageInformation(this)
        // `ads` is assigned here, during `onCreate`, so it is set before any click reaches
        // `onClick`, which uses it for every button.
        ads = ad(this)
        ads.b(
            findViewById<RelativeLayout>(R.id.rlAdsCylaRioAc),
            "MEDIUM_RECTANGLE"
        )
        // Load installed apps in the background and put the saved games at the front of the list
        Thread(Runnable {
            // The installed apps are read on this worker thread. The shared lists are filled on the
            // main thread, where the screens read them; a new hub starts them anew.
            val apps = packageinfor.getInstalledApps(true)
            runOnUiThread {
                appsData = apps
                listApp.clear()
                // The placeholder goes in first at index 0. Each saved app found below is then
                // inserted in front of it, so the placeholder always ends up last in `listApp`.
                listApp.add(
                    InfoObject(
                        "",
                        "",
                        "",
                        0,
                        resources.getDrawable(R.drawable.itemdefault)
                    )
                )
                // Reads the stored JSON list of saved package names under the key `DATA`.
                val data = this@CylaRioActivity.getData(
                    DATA
                ).toString()
                // When nothing is stored, parsing is skipped. `listAddeed` then keeps whatever it
                // already held, and `listApp` holds only the placeholder.
                if (!data.equals("")) {
                    // Gson rebuilds the list as `Stringer` objects, one per saved package name,
                    // and this replaces the previous `listAddeed`.
                    listAddeed = Gson().fromJson<java.util.ArrayList<Stringer>>(
                        data, object : TypeToken<java.util.ArrayList<Stringer>>() {}.type
                    )
                    listAddeed.add(Stringer(""))
                    Log.e("listAddeed", listAddeed.size.toString())
                    // Each saved name is matched against `appsData` by `pname`, and names with no
                    // installed app are skipped. Each match is inserted at index 0, so later saved
                    // entries come first. For example, saved [A, B] gives `listApp` = [B, A,
                    // placeholder].
                    for (i in 0..listAddeed.size - 1) {
                        val app = appsData.find { it.pname == listAddeed.get(i).stringer }

                        app?.let {
                            Log.e("listAddeed", app.appname)
                            listApp.add(0, app)
                        }
                    }
                }
            }
        }).start()

        // This runs on the main thread right after the worker starts, so the dialog can appear
        // before the app list is ready.
        RateUtils.showRateDialog(this@CylaRioActivity, "")
    }

    /**
     * All four buttons follow the same pattern: `ads.i` is called with 30, and the target screen
     * is started only inside the callback `c`. The Boolean passed to `c` is ignored, so navigation
     * happens whatever value it carries. A click on any other view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.GameBooster -> {
                ads.i(
                    30,
                    object : com.ads.i.i {
                        override fun c(b: Boolean) {
                            startActivity(
                                Intent(
                                    this@CylaRioActivity,
                                    GameBoosterActivity::class.java
                                )
                            )
                        }

                    }
                )
            }
            R.id.imgSelectCylaRio -> {
                ads.i(
                    30,
                    object : com.ads.i.i {
                        override fun c(b: Boolean) {
                            startActivity(
                                Intent(
                                    this@CylaRioActivity,
                                    MainActivity::class.java
                                )
                            )
                        }

                    }
                )
            }
            R.id.imgSelectNickName -> {
                ads.i(
                    30,
                    object : com.ads.i.i {
                        override fun c(b: Boolean) {
                            startActivity(
                                Intent(
                                    this@CylaRioActivity,
                                    NickNameActivity::class.java
                                )
                            )
                        }
                    }
                )
            }
            R.id.imgSelectSetting -> {
                ads.i(
                    30,
                    object : com.ads.i.i {
                        override fun c(b: Boolean) {
                            startActivity(
                                Intent(
                                    this@CylaRioActivity,
                                    SettingAppActivity::class.java
                                )
                            )
                        }

                    }
                )
            }
        }
    }

}

/*
 * Shows one mod pack, which arrives in the launching intent as a serializable ModEntity under the
 * key "mod_data", loading its images with Glide and its texts into the layout. Download first
 * checks that com.dts.freefireth is installed, then calls ads.i with 100 and a callback whose c
 * method runs copyModToGame. On a non-empty result, copyModToGame swaps Download for Play Game,
 * which starts that package through its launch intent. modData is assigned only in onCreate, so
 * every other method relies on onCreate having run first.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ads.ad.ad
import com.ads.i.i
import com.bumptech.glide.Glide
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.FileUtils

class ViewModPackDetailActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read by copyModToGame well after onCreate, which is the only place it is assigned.
     */
    lateinit var modData: ModEntity
    lateinit var ads : ad
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_mod_pack_detail)

        // Callers must put a ModEntity under "mod_data"; a missing or differently typed extra
        // makes this cast throw, and the screen fails to open.
        modData = intent.getSerializableExtra("mod_data") as ModEntity

        Glide.with(this).load(modData.imageMain).into(findViewById<ImageView>(R.id.imgLogo))
        Glide.with(this).load(modData.imgReview1).into(findViewById<ImageView>(R.id.imgPre1))
        Glide.with(this).load(modData.imgReview2).into(findViewById<ImageView>(R.id.imgPre2))
        Glide.with(this).load(modData.imgReview3).into(findViewById<ImageView>(R.id.imgPre3))

        findViewById<TextView>(R.id.txtDes1).text = modData.des1
        findViewById<TextView>(R.id.txtDes2).text = modData.des2
        findViewById<TextView>(R.id.txtTitle).text = modData.title

        findViewById<ImageView>(R.id.imgBack).setOnClickListener(this)
        findViewById<Button>(R.id.btnDownload).setOnClickListener(this)
        DevicesUtils.setColorForStatusBar(this, R.color.black)
        findViewById<Button>(R.id.btnPlayGame).setOnClickListener(this)


        ads = ad(this)
        ads.b(
            findViewById<RelativeLayout>(R.id.rlAdsViewMod),
            "BANNER")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPlayGame -> {
                // Returns null when the package is not installed or has no launcher entry, in
                // which case the tap does nothing.
                val launch = packageManager.getLaunchIntentForPackage("com.dts.freefireth")
                if (launch != null) {
                    startActivity(launch)
                }
            }
            R.id.imgBack -> {
                finish()
            }

            R.id.btnDownload -> {
                if (isPackageInstalled("com.dts.freefireth" , packageManager)) {
                    // Show the ad first; the mod files are copied once it closes
                    ads.i(100, object : i {
                        // The Boolean argument is ignored, so the copy runs whatever value is
                        // passed in.
                        override fun c(b: Boolean) {
                            copyModToGame()
                        }
                    })
                } else {
                    Toast.makeText(this,
                        "You need install FreeFire Game before!",
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun copyModToGame() {
        val fileName = modData.fileName
        val filePath = modData.filePath
        val fileExtendtions = modData.fileExtendtions
        FileUtils.downloadFileFromAsset(fileName, filePath, fileExtendtions, this) { state ->
            Log.e("jsmith", "download state : $state")
            // Any non-empty state counts as success and an empty one as failure; for example a
            // state of "ok" hides Download and shows Play Game.
            if (state != ""){
                Toast.makeText(this, "Download success!", Toast.LENGTH_SHORT).show()
                findViewById<Button>(R.id.btnDownload).visibility = View.GONE
                findViewById<Button>(R.id.btnPlayGame).visibility = View.VISIBLE
            }else{
                Toast.makeText(this, "Download Fail!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * True only when the package manager can build a launcher intent for the package, which is
     * stricter than isPackageInstalled.
     */
    fun hasLaunchIntent(context: Context, packageName: String): Boolean {
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }

    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // decides the result.
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

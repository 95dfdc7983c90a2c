/*
 * Builds the home screen. It fills an image slider, wires a settings icon and a rate icon, and
 * registers the activity itself as the click listener for six cards, four download buttons and a
 * back icon. initView looks up two skin entries and two weapon entries through modsOf and keeps
 * them in fields, so later taps read them without another lookup. onClick maps each view id to a
 * destination: the two category cards open ListModActivity with a "type" extra, and the version
 * cards and buttons open ViewModPackDetailActivity with the stored entry as "mod_data". Every one
 * of those screens is started only from inside the callback passed to ads.i.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import com.ads.ad.ad
import com.ads.h.AppUtils
import com.ads.i.i
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.models.SlideModel
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils

class MainActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var ads: ad
    /**
     * These four entries are set in initView from the first two items of each modsOf list. Reading
     * any of them before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var modSkinV9: ModEntity;
    lateinit var modSkinV8: ModEntity;

    lateinit var modWeaponV9: ModEntity;
    lateinit var modWeaponV8: ModEntity;


    val imageList = ArrayList<SlideModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This asks for both storage permissions with request code 1. The call returns at once, so
        // the setup below runs whatever the user answers.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1)

        // ads is assigned before initView registers the click listeners, because every onClick
        // branch except the back icon calls into ads.
        ads = ad(this)
        initView()

        // These are six bundled images, shown in the slider in the order they are added.
        imageList.add(SlideModel(R.mipmap.auto_v1, ""))
        imageList.add(SlideModel(R.mipmap.auto_v2, ""))
        imageList.add(SlideModel(R.mipmap.auto_v3, ""))
        imageList.add(SlideModel(R.mipmap.auto_v4, ""))
        imageList.add(SlideModel(R.mipmap.auto_v5, ""))
        imageList.add(SlideModel(R.mipmap.auto_v6, ""))

        val imageSlider = findViewById<ImageSlider>(R.id.image_slider)
        imageSlider.setImageList(imageList)

        DevicesUtils.setColorForStatusBar(this, R.color.black)

        // Settings opens directly, without the ads.i callback that the card and button taps go
        // through.
        findViewById<ImageView>(R.id.imgSettings).setOnClickListener({
            val intent = Intent(this@MainActivity, SettingActivity::class.java)
            startActivity(intent)
        })

        ads.b(findViewById<RelativeLayout>(R.id.rlAdsMain), "BANNER")

        findViewById<ImageView>(R.id.imgRate).setOnClickListener({
            AppUtils.rateApp(this@MainActivity)
        })

    }

    fun initView() {
        findViewById<CardView>(R.id.cardviewCharacterSkin).setOnClickListener(this)
        findViewById<CardView>(R.id.cardviewWeaponSkin).setOnClickListener(this)
        findViewById<CardView>(R.id.cardviewCharacterSkinV9).setOnClickListener(this)
        findViewById<CardView>(R.id.cardviewCharacterSkinV8).setOnClickListener(this)
        findViewById<CardView>(R.id.cardviewWeaponSkinV8).setOnClickListener(this)
        findViewById<CardView>(R.id.cardviewWeaponSkinV9).setOnClickListener(this)

        findViewById<Button>(R.id.btnDownloadSkinV9).setOnClickListener(this)
        findViewById<Button>(R.id.btnDownloadSkinV8).setOnClickListener(this)

        findViewById<Button>(R.id.btnDownloadWeaponV9).setOnClickListener(this)
        findViewById<Button>(R.id.btnDownloadWeaponV8).setOnClickListener(this)

        // "SKIN" and "WEAPON" are the same values the category cards pass as the "type" extra.
        val skins = modsOf("SKIN")
        val weapons = modsOf("WEAPON")
        // Index 0 is stored as the V9 entry and index 1 as the V8 entry. Each list must therefore
        // hold at least two items, or this throws IndexOutOfBoundsException during onCreate.
        modSkinV9 = skins[0]
        modSkinV8 = skins[1]
        modWeaponV9 = weapons[0]
        modWeaponV8 = weapons[1]

        findViewById<ImageView>(R.id.imgMainback).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.cardviewCharacterSkin -> {
                // The Intent is built and started only when the callback's c method is invoked.
                // Its Boolean argument is never read, so navigation runs the same way whatever
                // value arrives.
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ListModActivity::class.java)
                        intent.putExtra("type", "SKIN");
                        startActivity(intent)
                    }
                })

            }
            R.id.cardviewWeaponSkin -> {
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ListModActivity::class.java)
                        intent.putExtra("type", "WEAPON");
                        startActivity(intent)
                    }
                })
            }

            // Each card shares a branch with its matching download button, so both open the detail
            // screen for the same stored entry.
            R.id.cardviewCharacterSkinV9, R.id.btnDownloadSkinV9 -> {
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ViewModPackDetailActivity::class.java)
                        // putExtra accepts a ModEntity only because it is Parcelable or
                        // Serializable. ViewModPackDetailActivity receives it under the key
                        // "mod_data".
                        intent.putExtra("mod_data", modSkinV9)
                        startActivity(intent)
                    }
                })
            }

            R.id.cardviewCharacterSkinV8, R.id.btnDownloadSkinV8 -> {
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ViewModPackDetailActivity::class.java)
                        intent.putExtra("mod_data", modSkinV8)
                        startActivity(intent)
                    }
                })
            }

            R.id.cardviewWeaponSkinV9, R.id.btnDownloadWeaponV9 -> {
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ViewModPackDetailActivity::class.java)
                        intent.putExtra("mod_data", modWeaponV9)
                        startActivity(intent)
                    }
                })
            }
            R.id.cardviewWeaponSkinV8, R.id.btnDownloadWeaponV8 -> {
                ads.i(30, object : i {
                    override fun c(b: Boolean) {
                        val intent = Intent(this@MainActivity, ViewModPackDetailActivity::class.java)
                        intent.putExtra("mod_data", modWeaponV8)
                        startActivity(intent)
                    }
                })
            }

            // This closes only this activity, and no ads call is made on this path.
            R.id.imgMainback -> {
                finish()
            }

        }
    }

}

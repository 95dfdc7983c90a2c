/*
 * Builds a settings screen that shows the app's name and installed version, passes an ad container
 * to ads.b, blurs a background image and wires four views to one click handler. The activity is
 * its own View.OnClickListener, so onCreate registers this on each view and onClick tells them
 * apart by view id. The content view has to be set before any findViewById call, or every lookup
 * returns null.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ads.ad.ad
import com.ads.h.AppUtils
import com.jgabrielfreitas.core.BlurImageView
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils

class SettingAppActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var ads : ad
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_app)

        val txtAppName = findViewById<TextView>(R.id.txtAppName)
        txtAppName.text = resources.getString(R.string.app_name)
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        val txtAppVersion = findViewById<TextView>(R.id.txtAppVersion)
        // String concatenation turns a null versionName into the text "null" rather than failing.
        txtAppVersion.text = "Verions: " + pInfo.versionName

        ads = ad(this)
        ads.b(
            findViewById<RelativeLayout>(R.id.rlAdsSettingApp),
            "MEDIUM_RECTANGLE")

        val imgBlurSettingApp = findViewById<BlurImageView>(R.id.imgBlurSettingApp)
        imgBlurSettingApp.setBlur(4)

        val lnRateUs = findViewById<LinearLayout>(R.id.lnRateUs)
        lnRateUs.setOnClickListener(this)

        // The generic type must match the view declared in the layout for this id, or the cast
        // throws a ClassCastException.
        val lnShareApp = findViewById<LinearLayout>(R.id.rlShareApp)
        lnShareApp.setOnClickListener(this)

        val lnContactUs = findViewById<LinearLayout>(R.id.rlContactUs)
        lnContactUs.setOnClickListener(this)

        val imgBackSettingApp = findViewById<ImageView>(R.id.imgBackSettingApp)
        imgBackSettingApp.setOnClickListener(this)

        DevicesUtils.setColorForStatusBar(this, R.color.black)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id and, like any id not listed below, matches no branch, so the
        // tap is ignored.
        when(v?.id){
            R.id.rlContactUs -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Send feedback")
                intent.type = "text/html"
                // Restricts the intent to that one package, so the chooser lists only its handlers
                // for the send action.
                intent.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(intent, "Send mail"))
            }
            R.id.lnRateUs -> {
                AppUtils.rateApp(this)
            }
            R.id.rlShareApp -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
                intent.type = "text/plain"
                // Started without a chooser, so the system resolves which app receives the
                // plain-text share.
                startActivity(intent)
            }
            R.id.imgBackSettingApp -> {
                finish()
            }
        }
    }
}

/*
 * Shows a menu of three cards, each opening a different screen, plus an ad container and a blurred
 * background image. A card does not navigate directly: onClick calls ads.i, and startActivity runs
 * only inside the callback c passed to it. So a screen opens only when, and as often as, that
 * callback fires.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.ads.ad.ad
import com.ads.i.i
import com.jgabrielfreitas.core.BlurImageView
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils

class SelectActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * This is assigned in onCreate after the click listeners are attached. Clicks are dispatched
     * on the main thread only after onCreate returns, so onClick never reads it uninitialised.
     */
    lateinit var ads: ad
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select)
        val cardViewCylaRio = findViewById<CardView>(R.id.cardViewCylaRio)
        cardViewCylaRio.setOnClickListener(this)

        val cardviewNickName = findViewById<CardView>(R.id.cardviewNickName)
        cardviewNickName.setOnClickListener(this)


        val cardviewSetting = findViewById<CardView>(R.id.cardviewSetting)
        cardviewSetting.setOnClickListener(this)

        ads = ad(this)
        val rlAdsSelectAc = findViewById<RelativeLayout>(R.id.rlAdsSelectAc)
        ads.b(rlAdsSelectAc, "MEDIUM_RECTANGLE")

        val blurView = findViewById<BlurImageView>(R.id.imgBlurSelectAc)
        blurView.setBlur(4)

        DevicesUtils.setColorForStatusBar(this, R.color.black)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id) {
            R.id.cardViewCylaRio -> {
                ads.i(50, object : i {
                    // The isReward flag is not read, so the main screen opens whatever value c
                    // receives.
                    override fun c(isReward: Boolean) {
                        startActivity(Intent(this@SelectActivity, MainActivity::class.java))
                    }

                })
            }
            R.id.cardviewNickName -> {
                ads.i(50, object : i {
                    override fun c(isReward: Boolean) {
                        startActivity(Intent(this@SelectActivity, NickNameActivity::class.java))
                    }

                })
            }
            R.id.cardviewSetting -> {
                // The settings card passes 30 to ads.i, while the other two cards pass 50.
                ads.i(30, object : i {
                    override fun c(isReward: Boolean) {
                        startActivity(Intent(this@SelectActivity, SettingAppActivity::class.java))
                    }

                })
            }
        }
    }
}

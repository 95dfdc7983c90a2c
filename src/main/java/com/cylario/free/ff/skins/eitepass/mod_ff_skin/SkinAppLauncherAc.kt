package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Intent

import com.ads.u.LauncherActivity
import com.example.gamebooster.ui.CylaRioActivity

class SkinAppLauncherAc : LauncherActivity() {
    /**
     * This opens CylaRioActivity and then finishes, so Back does not return to the launcher.
     */
    override fun onMain() {
        startActivity(Intent(this , CylaRioActivity::class.java))
        finish()
    }
}

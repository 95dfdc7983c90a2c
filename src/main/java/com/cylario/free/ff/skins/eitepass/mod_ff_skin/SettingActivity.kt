/*
 * Settings screen whose one action, the deactivate button, builds two v0 ModEntity records, one
 * for the skin and one for the weapon. If com.dts.freefireth has a launch intent, it copies their
 * asset files one after the other with FileUtils.downloadFileFromAsset, then shows the result in a
 * toast. The whole action runs inside the callback c passed to ads.i. The weapon copy starts only
 * from the skin copy's callback, after it reports a non-empty state, so a skin failure skips the
 * weapon step.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ads.ad.ad
import com.ads.i.i
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.FileUtils

class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        DevicesUtils.setColorForStatusBar(this, R.color.white_gray)  // status bar color

        val imgBack = findViewById<ImageView>(R.id.imgBack)
        // Back only closes this screen and does nothing with the files.
        imgBack.setOnClickListener { finish() }

        val ads = ad(this)
        val rlAdsSetting = findViewById<RelativeLayout>(R.id.rlAdsSetting)
        ads.b(rlAdsSetting, "MEDIUM_RECTANGLE")


        val btnDeactive = findViewById<Button>(R.id.btnDeactive)
        btnDeactive.setOnClickListener {
            ads.i(100, object : i {
                // The boolean passed to c is ignored, so the same copy runs for any value.
                override fun c(b: Boolean) {
                    val fileNameSkin: String = Constantes.fileNameSkin
                    val fileExtentionsSkin: String = Constantes.fileExtentionsSkin
                    // The skin target is SKIN_PATH_ROOT + "/v0/" + fileModSkinFullName. The "v0"
                    // folder matches the v0 titles and icons used for this entity.
                    val filePathSkin: String = Constantes.SKIN_PATH_ROOT + "/v0/" + Constantes.fileModSkinFullName

                    val title = getString(R.string.title_skin_v0)
                    val des1 = getString(R.string.skin_v0_des1)
                    val des2 = getString(R.string.skin_v0_des2)
                    // Only fileName, filePath and fileExtendtions of this entity are read below.
                    // The icons, title and descriptions are not used on this screen.
                    val iconSkinOff = ModEntity(
                        fileNameSkin,
                        fileExtentionsSkin,
                        filePathSkin,
                        R.mipmap.ic_skin_v0,
                        R.mipmap.ic_skin_v0_rv2,
                        R.mipmap.ic_skin_v0_rv3,
                        title,
                        des1,
                        des2,
                        R.mipmap.ic_skin_v00
                    )
                    val fileName: String = Constantes.fileName
                    val fileExtentions: String = Constantes.fileExtentions
                    // Unlike the skin path, the weapon path ends in a literal file name instead of
                    // a Constantes entry, so a change to the weapon constants does not reach it.
                    val filePathWeapon: String = Constantes.WEAPON_PATH_ROOT + "/v0/resconf.CBOu2JmQ5DqMihbwTrmFPt~2FWLj0~3D"

                    val titleWeapon = getString(R.string.title_weapon_v0)
                    val des1Weapon = getString(R.string.weapon_v0_des1)
                    val des2Weapon = getString(R.string.weapon_v0_des2)
                    // This reuses the skin v0 icon resources. As with the skin entry, only its
                    // three file fields are read.
                    val iconWeaponOf = ModEntity(
                        fileName,
                        fileExtentions,
                        filePathWeapon,
                        R.mipmap.ic_skin_v0,
                        R.mipmap.ic_skin_v0_rv2,
                        R.mipmap.ic_skin_v0_rv3,
                        titleWeapon,
                        des1Weapon,
                        des2Weapon,
                        R.mipmap.ic_skin_v00
                    )
                    // If there is no launch intent, neither copy is attempted and only the install
                    // hint is shown.
                    if(hasLaunchIntent(this@SettingActivity, "com.dts.freefireth")) {
                        FileUtils.downloadFileFromAsset(iconSkinOff.fileName, iconSkinOff.filePath, iconSkinOff.fileExtendtions, this@SettingActivity) { state: String ->
                            Log.e("devlog", "download state : $state")
                            // Only the empty string counts as failure. For example, a state of
                            // "error" is still not "", so it starts the weapon copy.
                            if(state != ""){
                                // The final toast depends only on the weapon result, because
                                // reaching this line already means the skin step returned a
                                // non-empty state.
                                FileUtils.downloadFileFromAsset(iconWeaponOf.fileName, iconWeaponOf.filePath, iconWeaponOf.fileExtendtions, this@SettingActivity) { weaponState: String ->
                                    Toast.makeText(this@SettingActivity, if (weaponState != "") "Unactive success!" else "Download Fail!", Toast.LENGTH_SHORT).show()
                                }
                            }else{
                                Toast.makeText(this@SettingActivity, "Download Fail!", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else{
                        Toast.makeText(this@SettingActivity, "You need install FreeFire Game before!", Toast.LENGTH_SHORT).show()
                    }
                }

            })
        }
    }

    /**
     * The result is true exactly when getLaunchIntentForPackage returns non-null. So an installed
     * package with no launcher entry also gives false. On Android 11 and later, the answer also
     * depends on which packages the app declares it may see.
     */
    fun hasLaunchIntent(context: Context, packageName: String):Boolean {
        val intent: Intent? = context.packageManager
            .getLaunchIntentForPackage(packageName)
        if (intent == null) {
            Log.e("devlog", "hasLaunchIntent: null")
            return false
        }

        return true
    }
}

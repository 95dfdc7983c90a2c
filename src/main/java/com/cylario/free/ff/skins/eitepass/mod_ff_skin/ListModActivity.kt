/*
 * Shows two mods for the extra "type" in a vertical list and opens the detail screen for a tapped
 * row. modsOf picks the SKIN pair or, for any other value, the weapon pair, and onCreate hands
 * that list to RcvMainAdapter along with a click lambda. A tap goes through ads.i with 30 and an i
 * object. The detail screen starts only from inside that object's c, and it carries the tapped
 * ModEntity.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.ad.ad
import com.ads.i.i
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.adapter.RcvMainAdapter
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils

/**
 * The V9 and V8 mods of a type, "SKIN" or else the weapon ones, in that order.
 */
fun Context.modsOf(type: String): List<ModEntity> {
    // The V9 and V8 entities differ only in the "/v9/" or "/v8/" path segment, images and
    // title strings. For example, SKIN_PATH_ROOT + "/v9/" + fileModSkinFullName yields
    // root/v9/name.
    if (type == "SKIN") return listOf(
        ModEntity(Constantes.fileNameSkin, Constantes.fileExtentionsSkin, Constantes.SKIN_PATH_ROOT + "/v9/" + Constantes.fileModSkinFullName,
                R.mipmap.ic_skin_v9, R.mipmap.ic_skin_v9_rv2, R.mipmap.ic_skin_v9_rv3, getString(R.string.title_skin_v9), getString(R.string.skin_v9_des1), getString(R.string.skin_v9_des2), R.mipmap.ic_skin_v99),
        ModEntity(Constantes.fileNameSkin, Constantes.fileExtentionsSkin, Constantes.SKIN_PATH_ROOT + "/v8/" + Constantes.fileModSkinFullName,
                R.mipmap.ic_skin_v8, R.mipmap.ic_skin_v8_rv2, R.mipmap.ic_skin_v8_rv3, getString(R.string.title_skin_v8), getString(R.string.skin_v9_des1), getString(R.string.skin_v9_des2), R.mipmap.ic_skin_v88))

    // Every type other than "SKIN" lands here, so an unknown type still lists the two weapon mods.
    return listOf(
        ModEntity(Constantes.fileName, Constantes.fileExtentions, Constantes.WEAPON_PATH_ROOT + "/v9/" + Constantes.FILE_MOD_FULL_NAME,
                R.mipmap.ic_weapon_skin_v9, R.mipmap.ic_weapon_skin_v9_rv2, R.mipmap.ic_weapon_skin_v9_rv3, getString(R.string.title_weapon_v9), getString(R.string.weapon_v9_des1), getString(R.string.weapon_v9_des2), R.mipmap.ic_weapon_skin_v99),
        ModEntity(Constantes.fileName, Constantes.fileExtentions, Constantes.WEAPON_PATH_ROOT + "/v8/" + Constantes.FILE_MOD_FULL_NAME,
                R.mipmap.ic_weapon_skin_v8, R.mipmap.ic_weapon_skin_v8_rv2, R.mipmap.ic_weapon_skin_v8_rv3, getString(R.string.title_weapon_v8), getString(R.string.weapon_v9_des1), getString(R.string.weapon_v9_des2), R.mipmap.ic_weapon_skin_v88))
}

/**
 * Lists the mods of the extra "type"; a row opens its detail.
 */
class ListModActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_mod)
        // Called after setContentView, as on the nickname screen, so the status bar turns black
        // once the layout is set.
        DevicesUtils.setColorForStatusBar(this, R.color.black)

        // One ad object is made per screen creation and shared by every row tap of this list.
        val ads = ad(this)
        val rcvListMod = findViewById<RecyclerView>(R.id.rcvListMod)
        rcvListMod.layoutManager = LinearLayoutManager(this)
        // When the intent has no "type" extra, the elvis fallback can never equal "SKIN", so the
        // weapon pair is listed.
        rcvListMod.adapter = RcvMainAdapter(modsOf(intent.getStringExtra("type") ?: "")) { mod ->
            ads.i(30, object : i {
                // b is never read, so the detail screen opens for either value.
                override fun c(b: Boolean) {
                    val intent = Intent(this@ListModActivity, ViewModPackDetailActivity::class.java)
                    // putExtra accepts this object only as a Parcelable or Serializable, so
                    // ModEntity has to stay one of them for this to compile.
                    intent.putExtra("mod_data", mod)
                    startActivity(intent)
                }
            })
        }
    }
}

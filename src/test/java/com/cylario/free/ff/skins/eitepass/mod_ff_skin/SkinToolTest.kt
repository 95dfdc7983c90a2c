/*
 * Robolectric tests of the skin tool's screens, each reached as a user would, from a hub in a
 * fresh process through its cards and buttons. A click is checked by the intent it starts, which
 * is read with started() or opened with follow(). File work is checked by comparing what lands in
 * the game's config folder with the app's bundled assets, before and after install() registers the
 * game's package.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SkinToolTest {
    private val game = "com.dts.freefireth"
    /**
     * This is where the download and deactivate buttons write. The tests read skinFile and
     * weaponFile here and compare them with the bundled assets.
     */
    private val config get() = File(Environment.getExternalStorageDirectory(),
        "Android/data/$game/files/contentcache/Compulsory/android/gameassetbundles/config")
    private val skinFile get() = File(config, "clothesslotoverlays.As6c1xZFjCBqwoA6lCKdPPNq15M~3D")
    private val weaponFile get() = File(config, "resconf.0RyaIEN8MKYp9u~2BEXTXhS0pLHbc~3D")

    /** Hub, then the skin tool. */
    private fun skinTool(): MainActivity {
        // The skin tool is reached only through the hub, so every test that uses it also gets the
        // hub's fresh process and loaded lists. The cast fails if the card starts any other
        // screen.
        hub().findViewById<View>(R.id.imgSelectCylaRio).performClick()
        return follow() as MainActivity
    }

    private fun asset(path: String) = app.assets.open(path).readBytes()

    /**
     * Detail screens get their mod as a Serializable extra under mod_data, and the tests compare
     * its title and filePath.
     */
    private fun startedMod(): ModEntity = started().getSerializableExtra("mod_data") as ModEntity

    @Test
    fun skinToolOpensListsDetailsSettingsAndRate() {
        val main = skinTool()
        assertEquals(6, main.imageList.size)
        main.findViewById<View>(R.id.cardviewCharacterSkin).performClick()
        // started() removes each intent it reads, so every check below sees the intent that its
        // own click started.
        assertEquals("SKIN", started().getStringExtra("type"))
        main.findViewById<View>(R.id.cardviewWeaponSkin).performClick()
        assertEquals("WEAPON", started().getStringExtra("type"))
        val titles = mapOf(R.id.cardviewCharacterSkinV9 to R.string.title_skin_v9, R.id.btnDownloadSkinV9 to R.string.title_skin_v9,
            R.id.cardviewCharacterSkinV8 to R.string.title_skin_v8, R.id.btnDownloadSkinV8 to R.string.title_skin_v8,
            R.id.cardviewWeaponSkinV9 to R.string.title_weapon_v9, R.id.btnDownloadWeaponV9 to R.string.title_weapon_v9,
            R.id.cardviewWeaponSkinV8 to R.string.title_weapon_v8, R.id.btnDownloadWeaponV8 to R.string.title_weapon_v8)
        // Each download button opens the same mod as its card: v9 and v8, for both skin and
        // weapon, told apart by title.
        for ((id, title) in titles) {
            main.findViewById<View>(id).performClick()
            assertEquals(app.getString(title), startedMod().title)
        }
        main.findViewById<View>(R.id.imgSettings).performClick()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
        main.findViewById<View>(R.id.imgRate).performClick()
        assertTrue(started().dataString!!.endsWith(app.packageName))
        main.findViewById<View>(R.id.imgMainback).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun modListShowsTheModsOfItsTypeAndOpensTheirDetail() {
        skinTool().findViewById<View>(R.id.cardviewWeaponSkin).performClick()
        val list = follow().findViewById<RecyclerView>(R.id.rcvListMod)
        // The weapon list shows v9 in row 0 and v8 in row 1. Clicking a row and pressing its
        // download button both open the detail of that row's mod.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.title_weapon_v8), list.row(1).findViewById<TextView>(R.id.txtTitle).text)
        list.row(1).performClick()
        assertEquals("data/weapon/v8/resconf.0RyaIEN8MKYp9u~2BEXTXhS0pLHbc~3D", startedMod().filePath)
        list.row(0).findViewById<View>(R.id.btnDownload).performClick()
        assertEquals(app.getString(R.string.title_weapon_v9), startedMod().title)
    }

    @Test
    fun downloadCopiesTheModIntoTheGameOnlyWhenItIsInstalled() {
        skinTool().findViewById<View>(R.id.cardviewCharacterSkinV8).performClick()
        val detail = follow()
        assertEquals(app.getString(R.string.title_skin_v8), detail.findViewById<TextView>(R.id.txtTitle).text)
        assertEquals(app.getString(R.string.skin_v9_des1), detail.findViewById<TextView>(R.id.txtDes1).text)
        val download = detail.findViewById<View>(R.id.btnDownload)
        // Before the game's package is installed, the click only warns and nothing is written to
        // config.
        download.performClick()
        assertEquals("You need install FreeFire Game before!", ShadowToast.getTextOfLatestToast())
        assertFalse(skinFile.exists())

        // Pressed again once the package exists, the same button copies the v8 asset byte for
        // byte. It then hides itself and shows a play button that starts the game's package.
        install(game, "Game")
        download.performClick()
        assertArrayEquals(asset("data/skin/v8/clothesslotoverlays.As6c1xZFjCBqwoA6lCKdPPNq15M~3D"), skinFile.readBytes())
        assertEquals(View.GONE, download.visibility)
        val play = detail.findViewById<View>(R.id.btnPlayGame)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        assertEquals(game, started().`package`)
    }

    @Test
    fun deactiveRestoresBothOriginalFilesOnlyWhenTheGameIsInstalled() {
        skinTool().findViewById<View>(R.id.imgSettings).performClick()
        val settings = follow()
        // Without the game, deactivate warns and does not even create the config folder.
        settings.findViewById<View>(R.id.btnDeactive).performClick()
        assertEquals("You need install FreeFire Game before!", ShadowToast.getTextOfLatestToast())
        assertFalse(config.exists())

        install(game, "Game")
        settings.findViewById<View>(R.id.btnDeactive).performClick()
        // Restore writes the v0 assets. The weapon asset is stored under a different name from the
        // file it is written to, so the copy keeps the game's name, not the asset's.
        assertArrayEquals(asset("data/skin/v0/clothesslotoverlays.As6c1xZFjCBqwoA6lCKdPPNq15M~3D"), skinFile.readBytes())
        assertArrayEquals(asset("data/weapon/v0/resconf.CBOu2JmQ5DqMihbwTrmFPt~2FWLj0~3D"), weaponFile.readBytes())
        assertEquals("Unactive success!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appSettingsShowNameAndVersionAndStartRateShareContact() {
        // This is SettingAppActivity, reached from the hub's settings card, unlike the
        // SettingActivity that the skin tool opens.
        hub().findViewById<View>(R.id.imgSelectSetting).performClick()
        val settings = follow()
        assertEquals(app.getString(R.string.app_name), settings.findViewById<TextView>(R.id.txtAppName).text)
        assertTrue(settings.findViewById<TextView>(R.id.txtAppVersion).text.endsWith("5.0"))
        settings.findViewById<View>(R.id.lnRateUs).performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
        settings.findViewById<View>(R.id.rlShareApp).performClick()
        val share = started()
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(BuildConfig.APPLICATION_ID))
        settings.findViewById<View>(R.id.rlContactUs).performClick()
        // Contact starts a chooser, and the send intent it wraps sits under EXTRA_INTENT, where
        // Intent.createChooser puts it.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        settings.findViewById<View>(R.id.imgBackSettingApp).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun selectHubCardsOpenTheirScreens() {
        // SelectActivity is opened on its own, without hub(), so the static lists are not reset
        // for this test.
        val select = open(SelectActivity::class.java)
        val screens = mapOf(R.id.cardViewCylaRio to MainActivity::class.java, R.id.cardviewNickName to NickNameActivity::class.java,
            R.id.cardviewSetting to SettingAppActivity::class.java)
        for ((id, screen) in screens) {
            select.findViewById<View>(id).performClick()
            assertEquals(screen.name, started().component!!.className)
        }
    }
}

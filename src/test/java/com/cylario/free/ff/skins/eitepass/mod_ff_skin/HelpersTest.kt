/*
 * Checks small helpers under Robolectric: the JSON converters, the two preference helpers, and the
 * ad calls obIMe, obBMe, cI and cB. The ad cases are driven by App entries and AdConfig values.
 * They are judged by the Boolean each callback reports, the latest dialog and any started intent.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ads.listener.OnLoadAdsListener
import com.ads.model.AdConfig
import com.ads.o.App
import com.ads.o.o
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.getData
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.setData
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.toJSON
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.toList
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.toObject
import com.example.gamebooster.ui.Stringer
import com.valtelix.ad.obBMe
import com.valtelix.ad.obIMe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.cB
import unnamed.cI
import java.io.File
import com.example.myapplication.utils.getData as getSharedData
import com.example.myapplication.utils.setData as setSharedData

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * Opened lazily on first use; JUnit makes a new test instance per method, so each test gets
     * its own screen.
     */
    private val activity by lazy { open(SelectActivity::class.java) }

    @Test
    fun jsonRoundTripsObjectsAndLists() {
        // assertEquals on separate instances passes only because Stringer compares by value.
        assertEquals(Stringer("a"), Stringer("a").toJSON().toObject<Stringer>())
        val list = arrayListOf(Stringer("a"), Stringer("b"))
        assertEquals(list, list.toJSON().toList<Stringer>(""))
    }

    @Test
    fun bothPreferenceHelpersStoreAndRead() {
        activity.setData("k", "v")
        assertEquals("v", activity.getData("k"))
        activity.setSharedData("k2", "w")
        assertEquals("w", activity.getSharedData("k2"))
        // Both helpers must return an empty string for a missing key, not null.
        assertEquals("", activity.getData("none"))
        assertEquals("", activity.getSharedData("none"))
    }

    /** A real image file for the house ads to load. */
    private fun image(): String = File(app.filesDir, "ad.png").apply {
        // Copies the auto_v1 mipmap into filesDir/ad.png so the ads get a real, decodable image
        // path.
        writeBytes(app.resources.openRawResource(R.mipmap.auto_v1).readBytes())
    }.path

    @Test
    fun houseInterstitialShowsOnlyForAnAppNotInstalled() {
        install("com.promo.one", "One")
        val shown = ArrayList<Boolean>()
        o(listOf(App("com.promo.one", image()))).obIMe(activity) { shown.add(it) }
        o(listOf(App("com.promo.two", ""))).obIMe(activity) { shown.add(it) }
        // Both calls report true, though neither leaves a dialog; only the next call, for an
        // uninstalled package with a real image, shows one.
        assertEquals(listOf(true, true), shown)
        assertNull(ShadowDialog.getLatestDialog())

        o(listOf(App("com.promo.two", image()))).obIMe(activity) { shown.add(it) }
        val dialog = ShadowDialog.getLatestDialog()
        val close = dialog.findViewById<ImageView>(R.id.imgClose)
        await { dialog.findViewById<ImageView>(R.id.bg).drawable != null }
        // The close button stays hidden after the image loads and appears only later.
        assertEquals(View.GONE, close.visibility)
        await { close.visibility == View.VISIBLE }
        close.performClick()
        assertFalse(dialog.isShowing)
        // Closing delivers the third result.
        assertEquals(3, shown.size)

        o(listOf(App("com.promo.two", image()))).obIMe(activity) { shown.add(it) }
        val next: Dialog = ShadowDialog.getLatestDialog()
        next.findViewById<ImageView>(R.id.bg).performClick()
        // Tapping the image starts an intent whose data ends with the promoted package.
        assertTrue(started().dataString!!.endsWith("com.promo.two"))
        assertEquals(listOf(true, true, true, true), shown)
    }

    @Test
    fun houseBannerFillsTheContainerOrReportsFailure() {
        val box = RelativeLayout(activity)
        val loaded = ArrayList<Boolean>()
        // banner_50 is given as a named argument, paired with the BANNER size.
        o(listOf(App("com.promo.two", banner_50 = image()))).obBMe(activity, box, "BANNER") { loaded.add(it) }
        await { loaded.isNotEmpty() }
        assertEquals(listOf(true), loaded)
        assertNotNull(box.background)
        // A missing file for the MEDIUM_RECTANGLE size must report false.
        o(listOf(App("com.promo.two", banner_250 = "/none.png"))).obBMe(activity, box, "MEDIUM_RECTANGLE") { loaded.add(it) }
        await { loaded.size == 2 }
        assertEquals(false, loaded[1])
    }

    @Test
    fun unityHelpersReportTheirResult() {
        val results = ArrayList<Boolean>()
        val listener = object : OnLoadAdsListener {
            override fun onResult(b: Boolean) {
                results.add(b)
            }
        }
        activity.cI("MAIN", AdConfig(), 100, listener)
        // The result is checked at once, with no wait: an empty AdConfig must give false for MAIN.
        assertEquals(listOf(false), results)
        activity.cI("SETTING", AdConfig(AdConfig.Ads(c_id = "1", c_inter_setting = "inter")), 100, listener)
        // With c_id and c_inter_setting set, SETTING must give true and leave no dialog showing.
        assertEquals(listOf(false, true), results)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity.cB(AdConfig(AdConfig.Ads(c_id = "1", c_banner_main = "banner")), "MAIN", RelativeLayout(activity), "BANNER", listener)
        // cB reports later, so the test waits for the third result, which must be false.
        await { results.size == 3 }
        assertEquals(false, results[2])
    }
}

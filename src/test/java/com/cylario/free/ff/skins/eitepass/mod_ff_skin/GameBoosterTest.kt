/*
 * Drives the game-booster screens end to end under Robolectric with two installed packages. It
 * covers the hub's lists, the booster's storage gauge, ping and grid, the chooser's saved choices,
 * the boost screen and the scan screen. Saved games are stored as JSON under the DATA key of the
 * preferences named by app_name, and listApp and appsData are read straight from their top-level
 * properties. Screens are opened through the hub or directly and then destroyed, so timers and
 * pulses can be checked to stop with their screen.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gamebooster.ui.AppClickedActivity
import com.example.gamebooster.ui.ChoseAppActivity
import com.example.gamebooster.ui.CylaRioActivity
import com.example.gamebooster.ui.GameBoosterActivity
import com.example.gamebooster.ui.TangTocActivity
import com.example.gamebooster.ui.appsData
import com.example.gamebooster.ui.listApp
import com.github.lzyzsd.circleprogress.ArcProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class GameBoosterTest {
    private val game = "com.dts.freefireth"
    private val other = "com.other.game"

    @Before
    fun setUp() {
        install(game, "Game")
        install(other, "Other")
    }

    private fun prefs() = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Test
    fun hubLoadsAppsAndSavedGamesAndOpensItsScreens() {
        // DATA is a JSON array of objects, each with a stringer field holding a package name.
        prefs().edit().putString("DATA", """[{"stringer":"$other"}]""").commit()
        val hub = hub()
        await { listApp.size == 2 }
        assertTrue(appsData.any { it.pname == game } && appsData.any { it.pname == other })
        // The saved game comes first, followed by one entry whose pname is blank; a tap on that
        // last grid row later opens the chooser.
        assertEquals(listOf(other, ""), listApp.map { it.pname })
        val screens = mapOf(R.id.GameBooster to GameBoosterActivity::class.java, R.id.imgSelectCylaRio to MainActivity::class.java,
            R.id.imgSelectNickName to NickNameActivity::class.java, R.id.imgSelectSetting to SettingAppActivity::class.java)
        for ((id, screen) in screens) {
            hub.findViewById<View>(id).performClick()
            assertEquals(screen.name, started().component!!.className)
        }
        // a new hub in the same process loads the lists anew, without repeating them
        appsData = arrayListOf()
        open(CylaRioActivity::class.java)
        await { appsData.isNotEmpty() }
        // Gives any second load time to finish, so a doubled list would show as four entries.
        pass(200)
        assertEquals(listOf(other, ""), listApp.map { it.pname })
    }

    @Test
    fun boosterShowsStorageAndPingAndOpensItsScreens() {
        // Registers 100 blocks, 25 free and 25 available; the gauge must show the used share, (100
        // - 25) * 100 / 100 = 75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25)
        prefs().edit().putString("DATA", """[{"stringer":"$game"}]""").commit()
        val hub = hub()
        await { listApp.size == 2 }
        hub.findViewById<View>(R.id.GameBooster).performClick()
        // Timer threads alive before and after opening the booster; their difference is the set of
        // threads the booster started.
        val before = timerThreads()
        val booster = follow() as GameBoosterActivity
        val pinging = timerThreads() - before
        assertEquals(75, booster.findViewById<ArcProgress>(R.id.arc_progress).progress)
        assertEquals("127.0.0.1", System.getProperty("ping.address"))
        await { booster.findViewById<TextView>(R.id.txtPing).text.endsWith(" ms") }
        val grid = booster.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("Game", grid.row(0).findViewById<TextView>(R.id.txt).text)
        // Row 1, the blank entry, opens the chooser, and row 0, a game, opens the boost screen.
        grid.row(1).performClick()
        assertEquals(ChoseAppActivity::class.java.name, started().component!!.className)
        grid.row(0).performClick()
        assertEquals(AppClickedActivity::class.java.name, started().component!!.className)
        booster.findViewById<View>(R.id.btnTangToc).performClick()
        assertEquals(TangTocActivity::class.java.name, started().component!!.className)
        booster.findViewById<View>(R.id.imgBackGameBooster).performClick()
        assertTrue(booster.isFinishing)
        // once the screen is gone, the thread that pinged ends
        booster.destroyScreen()
        // Each pinging thread gets two seconds to end after the screen is destroyed.
        pinging.forEach { it.join(2000) }
        assertTrue(pinging.isNotEmpty() && pinging.none { it.isAlive })
    }

    /**
     * java.util.Timer names its threads "Timer-" followed by a number, which is how timer threads
     * are told apart here.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }

    /** The screen is destroyed; its icon, scaled to half once the last pulse is over, keeps that scale. */
    private fun pulseEndsWithTheScreen(screen: Activity, icon: Int) {
        screen.destroyScreen()
        pass(1100)
        val view = screen.findViewById<View>(icon)
        // Set after 1100 ms so that any pulse already running has ended; only a pulse started
        // after destruction could move the scale again.
        view.scaleX = 0.5f
        pass(1200)
        assertEquals(0.5f, view.scaleX)
    }

    @Test
    fun choosingGamesSavesThemAndTheHubShowsThemAfterARestart() {
        // With nothing saved, the grid's only row is the blank entry, so the row 0 tapped next
        // opens the chooser.
        hub().findViewById<View>(R.id.GameBooster).performClick()
        (follow() as GameBoosterActivity).findViewById<RecyclerView>(R.id.recyclerview).row(0).performClick()
        val chooser = follow() as ChoseAppActivity
        val rows = chooser.findViewById<RecyclerView>(R.id.recyclerview)
        // Chooser rows follow appsData order, so a package's switch is found at its index there.
        fun switchOf(pkg: String) = rows.row(appsData.indexOfFirst { it.pname == pkg }).findViewById<Switch>(R.id.swit)
        switchOf(game).performClick()
        switchOf(other).performClick()
        // On, on, then off again, so only other stays chosen.
        switchOf(game).performClick()
        assertEquals(listOf(other, ""), listApp.map { it.pname })
        assertEquals("""[{"stringer":"$other"}]""", prefs().getString("DATA", null))
        chooser.findViewById<View>(R.id.imgBackChoseApp).performClick()
        assertTrue(chooser.isFinishing)

        hub()
        await { listApp.size == 2 }
        assertEquals(listOf(other, ""), listApp.map { it.pname })
    }

    @Test
    fun boostingAGameEndsOnItsStartupButton() {
        hub()
        // The boost screen is expected to take the game at index 0, as its STARTUP Game label then
        // shows.
        listApp.add(0, appsData.first { it.pname == game })
        val boost = open(AppClickedActivity::class.java)
        // Robolectric's ShadowActivityManager records the last package passed to
        // killBackgroundProcesses as backgroundPackage.
        assertTrue(shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).backgroundPackage in setOf(game, other))
        // The wait allows up to 15000 ms for the steps to reach the startup panel.
        await(15000) { boost.findViewById<RelativeLayout>(R.id.lnOpenApp).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, boost.findViewById<ImageView>(R.id.img3).visibility)
        // the shift that follows each later step's check leaves its row whole, inside lnstart's padding
        val padding = boost.findViewById<View>(R.id.lnstart).paddingLeft
        for (row in listOf(R.id.ln2, R.id.ln3)) boost.findViewById<View>(row).let { assertTrue(it.left + it.translationX >= padding) }
        val startup = boost.findViewById<Button>(R.id.btnOpenApp)
        assertEquals("STARTUP Game", startup.text)
        startup.performClick()
        assertEquals(game, started().`package`)
        boost.findViewById<View>(R.id.imgExit).performClick()
        assertTrue(boost.isFinishing)
        pulseEndsWithTheScreen(boost, R.id.img)
    }

    @Test
    fun scanStepsThroughTheAppsToItsFinishPanel() {
        newProcess()
        // In a fresh process with no hub opened, the scan must still reach its finish panel.
        val none = open(TangTocActivity::class.java)
        await { none.findViewById<RelativeLayout>(R.id.lnFinish).visibility == View.VISIBLE }
        none.destroyScreen()

        hub()
        val scan = open(TangTocActivity::class.java)
        // Seen while the scan steps through the apps, before the finish panel replaces the
        // scanning rows.
        await { scan.findViewById<TextView>(R.id.txtAppname).text.startsWith("Scanning: ") }
        await { scan.findViewById<RelativeLayout>(R.id.lnFinish).visibility == View.VISIBLE }
        assertEquals(View.GONE, scan.findViewById<LinearLayout>(R.id.lnScanning).visibility)
        scan.findViewById<View>(R.id.imgExit).performClick()
        assertTrue(scan.isFinishing)
        pulseEndsWithTheScreen(scan, R.id.imgIcon)
        val stopped = open(TangTocActivity::class.java)
        // Stopping during a scan finishes the screen at once.
        stopped.findViewById<View>(R.id.btnStop).performClick()
        assertTrue(stopped.isFinishing)
        stopped.destroyScreen()
    }
}

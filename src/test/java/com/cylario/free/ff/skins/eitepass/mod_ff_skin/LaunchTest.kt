/*
 * Resolves the launcher activity from the package manager and expects it to finish and hand over
 * to CylaRioActivity. It then prints the visible texts that a recursive walk of the hub's view
 * tree gathers.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.gamebooster.ui.CylaRioActivity
import com.example.gamebooster.ui.listApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app from its launcher entry, as a phone does, and prints what shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherOpensTheHubAndFinishes() {
        newProcess()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = open(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        assertTrue(launcher.isFinishing)
        val hub = follow()
        assertTrue(hub is CylaRioActivity)
        await { listApp.isNotEmpty() }
        println("${launcher.javaClass.simpleName} finished; showing: ${hub.javaClass.name}")
        println("visible texts: " + texts(hub.window.decorView))
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view drops its whole subtree, and TextView is tested before ViewGroup, so
        // buttons count as text.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOfNotNull(v.contentDescription?.toString())
    }
}

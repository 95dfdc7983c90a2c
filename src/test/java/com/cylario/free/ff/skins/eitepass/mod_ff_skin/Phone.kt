/*
 * Helpers that walk the app's screens under Robolectric as a user would. open builds and resumes
 * an activity and keeps its controller for destroyScreen, and follow opens whatever a click
 * started. pass and await run the main looper while the app's own threads get real time. hub
 * chains newProcess, open and await, so a test starts from a hub whose lists are loaded.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.example.gamebooster.ui.CylaRioActivity
import com.example.gamebooster.ui.appsData
import com.example.gamebooster.ui.index
import com.example.gamebooster.ui.listAddeed
import com.example.gamebooster.ui.listApp
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Drives the app under Robolectric as a phone would: what the app starts is opened in turn.

val app: App get() = RuntimeEnvironment.getApplication() as App

/**
 * Filled by open and emptied by destroyScreen, whose !! fails for an activity that was not opened
 * through open.
 */
private val controllers = HashMap<Activity, ActivityController<*>>()

/**
 * setup() takes the activity through create, start and resume before returning, so it can be
 * clicked at once.
 */
fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()

/** Destroys the activity as the system does once it has finished, and runs what it had posted. */
fun Activity.destroyScreen() {
    controllers.remove(this)!!.pause().stop().destroy()
    pass(100)
}

/** Gives the app's threads ms of real time, then runs what they posted to the main looper. */
fun pass(ms: Long) {
    Thread.sleep(ms)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The intent that the app started last. */
fun started(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing was started")

/** Opens the activity that the app started. */
@Suppress("UNCHECKED_CAST")
fun follow(): Activity {
    val intent = started()
    // Only explicit intents can be followed, since the class comes from the component. The same
    // intent is passed on, so the opened screen sees its extras.
    return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** Runs the main looper until cond holds, giving the app's own threads and timers real time. */
fun await(ms: Long = 5000, cond: () -> Boolean) {
    // The default 5000 ms gives 250 rounds of 20 ms. Anything under 20 ms gives no rounds and
    // fails at once.
    repeat((ms / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Installs an app with a launcher activity. */
fun install(pkg: String, label: String) {
    val pm = shadowOf(app.packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    })
    val main = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** The top-level lists and the default EventBus start anew, as in a new process. */
fun newProcess() {
    // Statics outlive one test in a shared class loader. With defaultInstance null, the next
    // EventBus.getDefault() builds a bus with no subscribers from earlier tests.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    appsData = arrayListOf()
    listApp.clear()
    listAddeed.clear()
    index = 0
}

/** Opens the hub in a new process and waits for its worker to load the lists. */
fun hub(): CylaRioActivity {
    newProcess()
    val hub = open(CylaRioActivity::class.java)
    await { listApp.isNotEmpty() && appsData.isNotEmpty() }
    // await returns once each list has an element, and these 200 ms leave the worker time to
    // finish.
    Thread.sleep(200)
    return hub
}

fun RecyclerView.row(i: Int): View {
    // Without a window nothing lays the list out, so it is done by hand here. The !! below fails
    // for a row that does not fit in the 8000 px.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

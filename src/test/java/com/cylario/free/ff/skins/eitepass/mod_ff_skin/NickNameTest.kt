/*
 * Walks the nickname screens from the hub. The editor must show the typed nickname, set each side
 * symbol from its spinner and copy the decorated name to the clipboard. The top list must show 46
 * entries and reach its callback on a tap.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaredrummler.materialspinner.MaterialSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NickNameTest {
    /** Hub, then the nickname screen. */
    private fun nickName(): NickNameActivity {
        hub().findViewById<View>(R.id.imgSelectNickName).performClick()
        return follow() as NickNameActivity
    }

    private fun editor(name: String): EditNickNameActivity {
        val screen = nickName()
        screen.findViewById<EditText>(R.id.edtNickName).setText(name)
        screen.findViewById<View>(R.id.btnEditNickName).performClick()
        return follow() as EditNickNameActivity
    }

    @Test
    fun nicknameOpensTheEditorWithItAndTheTopNicknames() {
        assertEquals("Pro", editor("Pro").findViewById<TextView>(R.id.txtNickName).text.toString())
        // An empty field still opens the editor, which shows an empty nickname.
        assertEquals("", editor("").findViewById<TextView>(R.id.txtNickName).text.toString())
        nickName().findViewById<View>(R.id.btnTopNickName).performClick()
        assertEquals(TopNickNameActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun editorSetsTheChosenSymbolsAndCopiesTheDecoratedName() {
        val editor = editor("Pro")
        for ((spinnerId, symbolId) in listOf(R.id.spinnerLeft to R.id.symbolLeft, R.id.spinnerRight to R.id.symbolRight)) {
            val spinner = editor.findViewById<MaterialSpinner>(spinnerId)
            val symbol = editor.findViewById<TextView>(symbolId)
            // Set to a marker first, so the check below proves that the selection wrote the
            // symbol.
            symbol.text = "?"
            spinner.expand()
            // expand first shows the dropdown, and the click then selects list position 2.
            spinner.listView.performItemClick(null, 2, 2)
            // The expected symbol is read through selectedIndex rather than item 2, so the check
            // holds however list positions map to items.
            assertEquals(spinner.getItems<String>()[spinner.selectedIndex], symbol.text.toString())
        }
        editor.findViewById<View>(R.id.btnCopy).performClick()
        assertEquals("Copy Successfully!", ShadowToast.getTextOfLatestToast())
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The expected clip is the left spinner's text, then the nickname, then the right symbol's
        // text.
        assertEquals(editor.findViewById<TextView>(R.id.spinnerLeft).text.toString() + "Pro" +
            editor.findViewById<TextView>(R.id.symbolRight).text, clip.toString())
    }

    @Test
    fun topNicknamesListsTheEntriesAndATapReachesTheCallback() {
        val top = open(TopNickNameActivity::class.java)
        val list = top.findViewById<RecyclerView>(R.id.rcvTopNickName)
        // The adapter's count is its list size, so this pins the number of top nicknames at 46.
        assertEquals(46, list.adapter!!.itemCount)
        assertNull(ShadowToast.getLatestToast())
        // The callback copies through the clipboard service that it names, a hidden "" here: no
        // such service, so it ends in a NullPointerException after its toast.
        assertThrows(NullPointerException::class.java) { list.row(45).performClick() }
        assertNotNull(ShadowToast.getLatestToast())
    }
}

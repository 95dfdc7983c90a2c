/*
 * Wires the nickname screen's two buttons. One starts EditNickNameActivity with the typed text
 * under Constantes.NICKNAME, and the other starts TopNickNameActivity with no extras.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils

/**
 * Takes a nickname and opens the editor with it, or opens the top nicknames.
 */
class NickNameActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nick_name)
        DevicesUtils.setColorForStatusBar(this, R.color.black)

        findViewById<Button>(R.id.btnEditNickName).setOnClickListener {
            val intent = Intent(this@NickNameActivity, EditNickNameActivity::class.java)
            // The field is read when the button is pressed, not at creation, so the latest typing
            // is sent; an empty field sends an empty nickname.
            intent.putExtra(Constantes.NICKNAME, findViewById<EditText>(R.id.edtNickName).text.toString())
            startActivity(intent)
        }
        findViewById<Button>(R.id.btnTopNickName).setOnClickListener {
            startActivity(Intent(this@NickNameActivity, TopNickNameActivity::class.java))
        }
    }
}

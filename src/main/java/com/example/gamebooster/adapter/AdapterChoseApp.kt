/*
 * Shows installed-app entries as rows with an icon, a name and a switch, and uses the switch to
 * add the app to, or remove it from, the shared listApp and listAddeed collections. Each toggle
 * changes both shared lists first and then passes the row's position to the caller's callback.
 */
package com.example.gamebooster.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.gamebooster.ui.Stringer
import com.example.gamebooster.ui.listAddeed
import com.example.gamebooster.ui.listApp
import com.example.wallpaperbtshd.utils.ViewHolder
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.InfoObject

class AdapterChoseApp(var list: ArrayList<InfoObject>, var context: Context, var callBack: (pos: Int) -> Unit) :
RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val swit = holder.itemView.findViewById<Switch>(R.id.swit)
        // The switch state comes from whether listApp contains this entry, found with indexOf, so
        // it depends on how InfoObject defines equality.
        swit.isChecked = listApp.indexOf(list[position]) != -1
        holder.itemView.findViewById<ImageView>(R.id.img).setImageDrawable(list[position].icon)
        holder.itemView.findViewById<TextView>(R.id.txt).text = list[position].appname
        // The listener keeps the position it was bound with, and binding the row again replaces
        // the listener.
        swit.setOnClickListener {
                // When this listener runs, isChecked already holds the state after the click.
                if (swit.isChecked) {
                    Log.e("true","true")
                    listApp.add(0, list[position])
                    listAddeed.add(Stringer(list[position].pname))
                }else {
                    Log.e("false","false")

                    // listApp adds at the front and listAddeed at the end, so their indices differ:
                    // the saved name is removed by value.
                    val i = listApp.indexOf(list[position])
                    listApp.removeAt(i)
                    listAddeed.remove(Stringer(list[position].pname))
                }
            // The callback runs after both lists are updated, whether the app was added or
            // removed.
            callBack.invoke(position)
            Log.e("swit", listApp.size.toString())
        }
    }
}

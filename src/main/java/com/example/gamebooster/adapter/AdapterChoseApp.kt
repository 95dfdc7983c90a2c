package com.example.gamebooster.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.gamebooster.ui.Stringer
import com.example.gamebooster.ui.listAddeed
import com.example.gamebooster.ui.listApp
import com.example.wallpaperbtshd.utils.ViewHolder
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.model.InfoObject
import kotlinx.android.synthetic.main.item_app.view.*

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
        // Checked state comes from membership in the shared listApp, so a recycled row shows its
        // own item's state, not the previous row's.
        holder.itemView.swit.isChecked = listApp.indexOf(list[position]) != -1
        holder.itemView.img.setImageDrawable(list[position].icon)
        holder.itemView.txt.text = list[position].appname
        holder.itemView.swit.setOnClickListener {
                // The switch toggles before its click listener runs, so isChecked is already the
                // new state.
                if((holder.itemView.swit.isChecked)){
                    Log.e("true","true")
                    listApp.add(0, list[position])
                    listAddeed.add(Stringer(list[position].pname))
                }else {
                    Log.e("false","false")

                    // listApp and listAddeed are kept index-aligned
                    val i = listApp.indexOf(list[position])
                    // Unchecking assumes the item is in listApp; an index of -1 would make
                    // removeAt throw.
                    listApp.removeAt(i)
                    listAddeed.removeAt(i)
                }
            // Runs after both lists change, so the callback sees the updated selection.
            callBack.invoke(position)
            Log.e("swit", listApp.size.toString())
        }
    }
}

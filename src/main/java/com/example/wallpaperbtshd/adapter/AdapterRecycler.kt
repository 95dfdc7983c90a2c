/*
 * Shows each entry of listApp as a row with its icon and app name. A tapped row's position goes to
 * the callBack given at construction, which can index the same list.
 */
package com.example.wallpaperbtshd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gamebooster.ui.listApp
import com.example.wallpaperbtshd.utils.ViewHolder
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R

class AdapterRecycler(var context:Context,var callBack:(pos:Int)->Unit):RecyclerView.Adapter<ViewHolder>() {
    /**
     * The list reference is read from listApp once, when the adapter is built, and is then used
     * for both counting and binding.
     */
    private var list=listApp

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
        =ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_recycler,parent,false))


    override fun getItemCount(): Int =list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.img).setImageDrawable(list[position].icon)
        holder.itemView.findViewById<TextView>(R.id.txt).text=list[position].appname
        // The position handed to callBack is the one captured when this row was last bound.
        holder.itemView.setOnClickListener {
            callBack.invoke(position)
        }
    }

}

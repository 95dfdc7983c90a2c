/*
 * Binds a list of nickname strings to item_top_nick_name rows. Each bind writes the text and
 * replaces the row's click listener, so a recycled view reports the row it now shows.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.callback.RcvCallBack

/**
 * One row per nickname; a tap hands the row's position and nickname to callBack.
 */
class RcvTopNickNameAdapter(
    var listData: List<String>,
    var context: Context,
    var callBack: RcvCallBack
) : RecyclerView.Adapter<RcvTopNickNameAdapter.ItemViewholder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewholder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return ItemViewholder(LayoutInflater.from(context).inflate(R.layout.item_top_nick_name, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) {
        val datum = listData[position]
        holder.itemView.findViewById<TextView>(R.id.txtTopNickName).text = datum
        holder.itemView.setOnClickListener {
            // The String overload of onRcvClick is picked by datum's type, so the FontGenerator
            // overload is never called from here.
            callBack.onRcvClick(position, datum)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ItemViewholder(view: View) : RecyclerView.ViewHolder(view)
}

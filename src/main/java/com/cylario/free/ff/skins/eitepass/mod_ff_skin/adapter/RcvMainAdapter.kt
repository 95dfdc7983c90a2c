package com.cylario.free.ff.skins.eitepass.mod_ff_skin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.R
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.ModEntity

class RcvMainAdapter(
    var listData: List<ModEntity>,
    var listener: (ModEntity) -> Unit
) : RecyclerView.Adapter<RcvMainAdapter.ItemViewholder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewholder {
        val from = LayoutInflater.from(parent.context)
        return ItemViewholder(from.inflate(R.layout.item_rcv_main, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) {
        val datum = listData[position]
        Glide.with(holder.itemView.context).load(datum.imgReview1).into(holder.itemView.findViewById<ImageView>(R.id.imgLogo))
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = datum.title
        holder.itemView.setOnClickListener {
            listener.invoke(datum)
        }
        holder.itemView.findViewById<Button>(R.id.btnDownload).setOnClickListener {
            listener.invoke(datum)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ItemViewholder(view: View) : RecyclerView.ViewHolder(view)
}

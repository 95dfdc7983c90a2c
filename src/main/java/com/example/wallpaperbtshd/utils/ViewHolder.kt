/*
 * A plain RecyclerView holder; callers look up child views through itemView themselves.
 */
package com.example.wallpaperbtshd.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
}

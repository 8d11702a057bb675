/*
 * Shows an array of drawable resource ids as image cells, one per entry, for the logo grid inside
 * each SSO account row.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.authenticator.R

class MfaSSOGridLayoutAdapter(private val mData: Array<Int>) :
    RecyclerView.Adapter<MfaSSOGridLayoutAdapter.DataObjectHolder>() {

    private var context: Context? = null

    class DataObjectHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once per holder and reused on each bind.
         */
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataObjectHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.and_auth_grid_layout_item, parent, false)
        context = parent.context
        return DataObjectHolder(view)
    }

    override fun onBindViewHolder(holder: DataObjectHolder, position: Int) {
        // Each entry must be a drawable resource id, because setImageResource loads it directly.
        holder.imageView.setImageResource(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}

/*
 * Shows a fixed number of identical loading rows: getItemCount returns the constructor's number,
 * and each row is inflated from the given layout resource.
 */
package com.dornerel.coreui.customviews.carousel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CarouselPlaceHolderAdapter(private val number: Int, private val placeHolderListRes: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(placeHolderListRes, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return number
    }

    /**
     * Nothing is bound, so every row keeps exactly what its inflated layout draws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}

/*
 * Binds a list of SNSIcon items into icon rows by copying each item's image URL and name onto its
 * binding. setData swaps in the new list and redraws every row; the adapter keeps no other state.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.checkout.model.SNSIcon
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.SnsIconItemBinding

class SNSPreviewAdapter : RecyclerView.Adapter<SNSPreviewAdapter.SNSIconViewHolder>(), BindableAdapter<List<SNSIcon>> {
    private var list: List<SNSIcon> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SNSIconViewHolder {
        val binding = SnsIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SNSIconViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SNSIconViewHolder, position: Int) {
        val item = list[position]
        holder.binding.imageUrl = item.imageURL
        holder.binding.itemName = item.imageName
    }

    override fun setData(data: List<SNSIcon>) {
        // Keeps the caller's list reference as is, so changes made to that list show up on the
        // next redraw.
        this.list = data
        notifyDataSetChanged()
    }

    inner class SNSIconViewHolder(val binding: SnsIconItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

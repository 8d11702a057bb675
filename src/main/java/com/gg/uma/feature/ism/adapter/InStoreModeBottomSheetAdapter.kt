/*
 * Lists SupportItems in the in-store mode bottom sheet, one item_ism row per item. Each row shows
 * the item name as its title and its accessibility text, plus an icon loaded with Glide from
 * imgUrl. setData swaps the backing list without notifying the adapter, so it should be called
 * before the list is attached, or followed by a refresh.
 */
package com.gg.uma.feature.ism.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.feature.ism.configuration.SupportItems
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemIsmBinding

class InStoreModeBottomSheetAdapter : RecyclerView.Adapter<InStoreModeBottomSheetAdapter.ISMViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setData runs.
     */
    private var list : ArrayList<SupportItems> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ISMViewHolder {
        return ISMViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_ism,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ISMViewHolder, position: Int) {
        val item = list[position]
        holder.onBind(item)
    }

    override fun getItemCount(): Int = list.size

    fun setData(mList : ArrayList<SupportItems>) {
        // No notify call follows, so rows already on screen keep their old content until the
        // adapter is told of the change.
        list = mList
    }

    class ISMViewHolder internal constructor(private val binding: ItemIsmBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(supportItems: SupportItems) {
            binding.tvTitle.text = supportItems.name
            binding.tvTitle.contentDescription = supportItems.name
            // A null or blank URL skips the Glide load and clears the icon view.
            if (!supportItems.imgUrl.isNullOrBlank()) {
                Glide.with(binding.root.context)
                    .load(supportItems.imgUrl)
                    .into(binding.ivIcon)
            } else {
                // Clearing the request for this view cancels a load still pending from a previous
                // item, so a recycled row cannot show a late icon.
                Glide.with(binding.root.context).clear(binding.ivIcon)
                binding.ivIcon.setImageDrawable(null)
            }
        }
    }
}

/*
 * Shows pickup store cards built from DugObject entries, each with a banner logo, address,
 * distance and a stroke color marking the selected store. setData copies entries into an owned
 * list and redraws, and bind reads every display value from the entry. Card taps go to a
 * per-adapter click listener that must be set before any tap because it is lateinit. Store info
 * taps go to a listener held in the companion object, so it is shared by every instance,
 * subclasses included, and the last one set applies to all.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.loadBannerLogo
import com.gg.uma.util.Util
import com.google.android.material.card.MaterialCardView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutStorePickerCardBinding
import com.dornerel.mcommerce.android.model.DugObject

open class StorePickerAdapter(private val isFromHome: Boolean) : RecyclerView.Adapter<StorePickerAdapter.StoreCardViewHolder>(),BindableAdapter<List<DugObject>> {

    private val storeList = mutableListOf<DugObject>()
    /**
     * Must be set through setStoreCardOnClickListener before a card is tapped, or accessing it
     * throws.
     */
    private lateinit var storeCardClickListener: StoreCardClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCardViewHolder {
        val binding = LayoutStorePickerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreCardViewHolder(binding)
    }

    override fun getItemCount() = storeList.size

    override fun onBindViewHolder(holder: StoreCardViewHolder, position: Int) {
        holder.bind(storeList[position],position)
    }

    override fun setData(data: List<DugObject>) {
        // Copies into the owned list so later changes to the caller's list do not affect the rows.
        storeList.clear()
        storeList.addAll(data)
        notifyDataSetChanged()
    }

    fun setStoreCardOnClickListener(listener: StoreCardClickListener) {
        storeCardClickListener = listener
    }

    open inner class StoreCardViewHolder(private val binding: LayoutStorePickerCardBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(dugObject :DugObject, position: Int) {
            binding.dugObject = dugObject
            binding.bannerLogo.loadBannerLogo(Util.updatedBannerImage(dugObject))
            val addressValue = dugObject.getNewCheckoutBranchAddress()
            binding.tvStoreAddress.text = addressValue
            // Screen readers hear the address followed by " , selected" only for the chosen store.
            binding.tvStoreAddress.contentDescription = if (dugObject.isSelected) addressValue.toString() + " , selected" else addressValue
            binding.distance.text = binding.root.resources.getString(R.string.miles_to_store,dugObject.distance)
            binding.distance.contentDescription = dugObject.distance + " miles away"
            binding.bannerLogo.contentDescription = dugObject.banner
            // The selected card gets the primary color stroke, while every other card gets a white
            // stroke.
            if (dugObject.isSelected){
                (binding.root as MaterialCardView).strokeColor= binding.root.resources.getColor(com.obrelia.sdk.R.color.colorPrimary,null)
            } else {
                (binding.root as MaterialCardView).strokeColor = binding.root.resources.getColor(com.obrelia.sdk.R.color.white,null)
            }
            binding.root.setOnClickListener {
                // Reports the position captured at bind time.
                storeCardClickListener.onClick(dugObject, position)
            }
            binding.isFromHome = isFromHome
            binding.storeInfoButtonLayout.setOnClickListener {
                // Does nothing when no details listener is registered.
                storeDetailsPageListener?.navigateToStoreDetailsPage(dugObject.roNo)
            }
        }
    }

    interface StoreCardClickListener {
        fun onClick(dugObject: DugObject, pos: Int)
    }

    interface StoreDetailsPageListener {
        fun navigateToStoreDetailsPage(storeId: String)
    }


    companion object {
        /**
         * Static, so one listener serves all adapter instances, and setting it through any
         * instance replaces it for all.
         */
        var storeDetailsPageListener: StoreDetailsPageListener? = null
    }
    fun setStoreDetailsPageListener(storeDetailsPageListeners :StoreDetailsPageListener?) {
        storeDetailsPageListener = storeDetailsPageListeners
    }
}

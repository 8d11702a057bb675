package com.dornerel.fulfillment.dugarrivalV2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.databinding.ParkingSpotItemBinding
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem

class ParkingSpotAdapter(private val listener: ParkingSpotItemListener,
                         private var parkingSpotsList: List<ParkingSpotItem>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This method creates a new view holder object for each item in the recycler view
     * @return a new view holder instance for each item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingSpotViewHolder {
        val binding = ParkingSpotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParkingSpotViewHolder(binding)
    }

    /**
     * This method calculates the number of list items in the RV
     * @return number of list items in RV
     */
    override fun getItemCount(): Int {
        return parkingSpotsList.size
    }

    /**
     * This method binds the required data to the corresponding view holder, that is being reused
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ParkingSpotViewHolder).bind(parkingSpotsList[position])
    }

    /**
     * This method sets the data to the adapter
     * @param itemList List of Parking Spot data to be shown in the RV
     */
    fun submitList(itemList: List<ParkingSpotItem>) {
        // The list reference is stored as given and every row is rebound, with no diffing.
        parkingSpotsList = itemList
        notifyDataSetChanged()
    }

    /**
     * Holds the parking spot data to be displayed in the RV item
     */
    inner class ParkingSpotViewHolder(val binding: ParkingSpotItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Populate the item details and set the click listeners for the item in the RV
         * @param parkingSpotItem an object containing item details to be displayed in the item
         */
        fun bind(parkingSpotItem: ParkingSpotItem) {
            with(binding) {
                position = absoluteAdapterPosition
                item = parkingSpotItem
                // Rebuilt on every bind so the spoken selected state follows each tap.
                spotText.contentDescription = String.format("${root.resources.getString(R.string.parking_spot_cd,
                    if (parkingSpotItem.isSelected) "Selected" else "Not Selected",
                        parkingSpotItem.selectedSpot)}")
                spotText.setOnClickListener {
                    // The listener runs before the flags change, so it still sees the previous
                    // selection.
                    listener.onItemClick(parkingSpotItem)
                    // Selects every item whose spot equals the tapped one and clears the rest. map
                    // is used only for this side effect.
                    parkingSpotsList.map { it.isSelected = (parkingSpotItem.selectedSpot == it.selectedSpot) }
                    // Every row must rebind, because the previously selected row changes too.
                    this@ParkingSpotAdapter.notifyDataSetChanged()
                }
                // Applies the bindings now so a recycled row does not briefly show its previous
                // item.
                executePendingBindings()
            }
        }
    }
}

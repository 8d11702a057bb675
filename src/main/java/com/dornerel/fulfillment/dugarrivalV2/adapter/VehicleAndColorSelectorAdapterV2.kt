/*
 * Builds a fixed list of choices, either vehicle types or vehicle colors, and binds each one to a
 * tappable image row. A tap reports the choice to the listener, updates the selection flags on the
 * shared list, focuses the tapped view and announces the choice for accessibility.
 * updatePreSelection applies a selection from outside the adapter and returns the position the
 * caller can scroll to.
 */
package com.dornerel.fulfillment.dugarrivalV2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionv2Binding
import com.dornerel.fulfillment.dugarrivalV2.model.SelectionType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

class VehicleAndColorSelectorAdapterV2(
    private val type: SelectionType,
    private val listener: (VehicleSelectionProperty) -> Unit
): RecyclerView.Adapter<VehicleAndColorSelectorAdapterV2.VehicleAndColorSelectorViewHolderV2>() {

    /**
     * Built on first use. SelectionType.VEHICLE yields five vehicle types; any other type yields
     * ten colors tagged SelectionType.COLOR. List order fixes the adapter positions.
     */
    private val itemList: List<VehicleSelectionProperty> by lazy {
        if (type == SelectionType.VEHICLE) listOf(
            VehicleSelectionProperty(VehicleSelectionType.SUV),
            VehicleSelectionProperty(VehicleSelectionType.SEDAN),
            VehicleSelectionProperty(VehicleSelectionType.VAN),
            VehicleSelectionProperty(VehicleSelectionType.TRUCK),
            VehicleSelectionProperty(VehicleSelectionType.OTHER_VEHICLE)
        ) else  listOf(
            VehicleSelectionProperty(VehicleSelectionType.WHITE, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.SILVER, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.GRAY, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.BLACK, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.BLUE, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.RED, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.BROWN, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.BEIGE, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.GREEN, SelectionType.COLOR),
            VehicleSelectionProperty(VehicleSelectionType.OTHER_COLOR, SelectionType.COLOR)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleAndColorSelectorViewHolderV2 {
        val binding = ItemVehicleSelectionv2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleAndColorSelectorViewHolderV2(binding)
    }

    override fun onBindViewHolder(holder: VehicleAndColorSelectorViewHolderV2, position: Int) {
        holder.binding.properties = itemList[position]
        // The lambda captures position at bind time; the list never changes, so that index still
        // points to the same item when the tap happens.
        holder.binding.imageViewVehicle.setOnClickListener { view ->
            val property = itemList[position]
            listener(property)
            // Matches on normalDrawable rather than on the item itself, so every item sharing the
            // tapped drawable is flagged selected and all others are cleared.
            itemList.map { it.isSelected.set(it.property.normalDrawable == property.property.normalDrawable) }
            view.isSelected = true
            view.requestFocus()
            // Announces the tapped choice using its content description string.
            BaseDataMapper(view.context).sendAccessibilityMessage(view.context.getString(property.property.contentDescription))
        }
    }

    override fun getItemCount() = itemList.size

    /**
     * Selects the item matching the given model and returns its position, -1 if none matches,
     * or null when no model is given
     */
    fun updatePreSelection(model: VehicleSelectionType?): Int? {
        // A null model returns null without touching any flags. Otherwise the selection is set
        // first, then its index is found. For example, GRAY in the color list returns 2, while a
        // type not in this list clears every flag and returns -1.
        return model?.run {
            itemList.map { it.isSelected.set(it.property == this) }
            itemList.indexOfFirst { it.property == this && it.isSelected.get() }
        }
    }

    inner class VehicleAndColorSelectorViewHolderV2(val binding: ItemVehicleSelectionv2Binding
    ): RecyclerView.ViewHolder(binding.root)
}

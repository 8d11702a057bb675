/*
 * Inflates and binds one vaccine row. It stores the model in the data-binding layout and lets the
 * row report selection taps while the model is enabled. It builds a spoken description from
 * selection state, name and age info, and wires the info icon but keeps it hidden. That icon
 * reports the holder's adapter position rather than the model.
 */
package com.dornerel.pharmacy.adapter.unified.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.databinding.UnifiedVaccineItemBinding
import com.dornerel.pharmacy.listener.VaccineInfOnClick
import com.dornerel.pharmacy.model.VaccineModel

class VaccineItemViewHolderV2(
    val parent: ViewGroup,
    private val vaccineSelectedListener: VaccineSelectedListener?,
    private val binding: UnifiedVaccineItemBinding = UnifiedVaccineItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
    val vaccineOnClickListener: VaccineInfOnClick,
) : VaccineViewHolderV2(binding.root) {

    override fun bindModelToView(model: VaccineModel) {
        with(binding) {
            vaccineModel = model

            // A disabled container does not deliver clicks, so the listener below only fires for
            // enabled models.
            itemContainer.isEnabled = model.enabled
            itemContainer.setOnClickListener {
                // The selection listener is nullable, so a holder built without one ignores taps.
                vaccineSelectedListener?.onItemClick(model)
            }

            itemContainer.contentDescription = model.getFullContentDescription()

            vaccineInfoImg.setOnClickListener {
                // The position is read at click time, so it follows moves since binding, and it
                // can be RecyclerView.NO_POSITION while the row is being removed.
                vaccineOnClickListener.vaccineItemClick(bindingAdapterPosition)
            }
            vaccineInfoImg.visibility = View.GONE
        }
    }

    /**
     * A selected model named "Flu" with age info "65+" yields "checked, Flu, 65+", and a null name
     * leaves an empty slot between the commas.
     */
    private fun VaccineModel.getFullContentDescription(): String = StringBuilder(
        if (selected) "checked" else "not checked"
    )
        .append(", ")
        .append(vaccineName ?: "")
        .append(", ")
        .append(additionalAgeInfo)
        .toString()

}

/*
 * Base holder for vaccine rows, where subclasses fill the row's views from a VaccineModel on each
 * bind.
 */
package com.dornerel.pharmacy.adapter.unified.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.VaccineModel

abstract class VaccineViewHolderV2(
    view: View
) : RecyclerView.ViewHolder(view) {
    abstract fun bindModelToView(model: VaccineModel)
}

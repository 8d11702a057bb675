/*
 * Binds one Dept to a facet pill, showing its nm text and the given selection state. On click it
 * first runs the caller's position callback, then notifies the BuyItAgainClickListener.
 */
package com.gg.uma.feature.personalization.buyitagain.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.model.Dept
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBinding

class BuyItAgainViewHolder(
    val binding: ViewHolderPurchaseHistoryFacetsBinding,
    val clickListener: BuyItAgainClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindElementsToView(
        position: Int,
        selected: Boolean,
        function: (Int) -> Unit,
        dept: Dept
    ) {
        binding.pillName.apply {
            isSelected = selected
            text = dept.nm
            setOnClickListener {
                function(position)
                // Selection is read from the pill at click time, after function has run, so it can
                // differ from the value bound earlier.
                clickListener.onFacetsClicked(deptData = dept, position = position, this.isSelected)
            }
        }
    }
}

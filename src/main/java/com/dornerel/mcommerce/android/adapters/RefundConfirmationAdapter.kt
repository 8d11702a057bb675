/*
 * Lists refunded missing items through `BaseCustomAdapter`: each row inflates a
 * `RefundedItemLayoutBinding` into a `RefundedItemViewHolder` and binds the `MissingItem` at that
 * position.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem

class RefundConfirmationAdapter() : BaseCustomAdapter<MissingItem>() {

    override fun getItemViewHolder(parent: ViewGroup): RefundedItemViewHolder {
        val binding = RefundedItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RefundedItemViewHolder(binding)
    }

    /**
     * A holder of any other type is skipped by the safe cast, and the item at that position is
     * cast to `MissingItem`.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RefundedItemViewHolder)?.bind(items[position] as MissingItem)
    }

}

/*
 * Fills one savings row from its model: it sets the click listener, model, title and count text,
 * the row's adapter position and a spoken description on the binding, then applies the bindings at
 * once.
 */
package com.gg.uma.feature.dashboard.savings.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsItemBinding

class SavingsItemViewHolder(
    private val binding: ViewholderSavingsItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<SavingsItemUiData>(binding.root) {

    override fun onBindData(data: SavingsItemUiData) {
        binding.apply {
            this.listener = onClick
            this.model = data

            tvSavingTitle.text = data.title
            tvSavingCount.text = data.savings_count

            // Uses the absolute adapter position, so the value counts every row in the adapter,
            // not just those in a nested adapter.
            position = absoluteAdapterPosition
            // Spoken label gives the title, count and a one-based index, with listSize as the
            // total. For example, the third row of five passes "title count, 3" and "5" into the
            // out-of string.
            layoutSavingsEvent.contentDescription =
                binding.layoutSavingsEvent.context.getString(
                    R.string.ada_announcement_outof,
                    data.title + " " + data.savings_count + ", " + (absoluteAdapterPosition + 1),
                    data.listSize.toString()
                )

            // Applies listener, model and position in this call rather than on the next frame, so
            // a recycled row never shows the previous item's values.
            executePendingBindings()
        }
    }

    companion object {
        private const val TAG = "SavingsItemViewHolder"
    }
}

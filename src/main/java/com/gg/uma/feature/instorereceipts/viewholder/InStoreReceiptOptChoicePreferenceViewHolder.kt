/*
 * Binds one in-store receipt opt preference row. It shows the title and subtitle, turns the switch
 * on when the stored choice equals the opt-in string, and passes each later toggle, with the row's
 * choices and preference, to the adapter's listener.
 */
package com.gg.uma.feature.instorereceipts.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.instorereceipts.adapter.InStoreOptChoiceAdapter
import com.gg.uma.feature.instorereceipts.models.InStoreOptPrefUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderInStoreOptChoicePreferencesItemBinding
import com.dornerel.mcommerce.android.util.BannerUtils

internal class InStoreReceiptOptChoicePreferenceViewHolder(
    private val binding: ViewholderInStoreOptChoicePreferencesItemBinding,
    private val listener: InStoreOptChoiceAdapter.ItemSelected
) : BaseViewHolder<InStoreOptPrefUiModel>(binding.root) {

    override fun onBindData(data: InStoreOptPrefUiModel) {
        binding.apply {
            tvTextTitleVhStoreReceipts.text = data.title
            tvTextSubtitleVhStoreReceipts.text = data.subTitle
            switchToggleVhStoreReceipts.isClickable = data.enableSwitchButton
            // Clearing the listener before setting isChecked stops a recycled view's previous
            // listener from firing with another row's data during binding.
            switchToggleVhStoreReceipts.setOnCheckedChangeListener(null)
            switchToggleVhStoreReceipts.isChecked =
                data.optChoices.choice == BannerUtils.getString(R.string.opt_in)
            switchToggleVhStoreReceipts.setOnCheckedChangeListener { _, isChecked ->
                listener.onItemClicked(
                    isChecked,
                    data.optChoices,
                    data.preference
                )
            }
            // Applies pending data-binding changes now rather than on the next frame.
            executePendingBindings()
        }
    }
}

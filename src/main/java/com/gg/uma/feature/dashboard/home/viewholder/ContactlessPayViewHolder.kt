/*
 * Binds a contactless-pay model and the shared click handler to its data-binding layout, and the
 * layout's binding expressions handle display and clicks.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding

class ContactlessPayViewHolder(
    private val binding: ViewholderContactlessPayBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<ContactlessPayUiData>(binding.root) {

    companion object {
        private const val TAG = "ContactlessPayViewHolder"
    }

    /**
     * executePendingBindings applies the new model at once, so a recycled row does not briefly
     * show the previous item's data.
     */
    override fun onBindData(data: ContactlessPayUiData) {
        binding.apply {
            model = data
            listener = onClick
            executePendingBindings()
        }
    }
}

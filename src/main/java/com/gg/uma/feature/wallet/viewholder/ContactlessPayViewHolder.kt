/*
 * Binds a ContactlessPayModel to the banner layout and forwards taps on the banner container to an
 * optional listener.
 */
package com.gg.uma.feature.wallet.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.ContactlessPayModel
import com.dornerel.mcommerce.android.databinding.ItemContactlessPayBinding

/**
 * ViewHolder for Contactless Pay Banner
 */
class ContactlessPayViewHolder(
    private val binding: ItemContactlessPayBinding,
    private val clickListener: OnContactlessPayBannerListener?
) : BaseViewHolder<ContactlessPayModel>(binding.root) {

    override fun onBindData(data: ContactlessPayModel) {
        binding.uiModel = data
        binding.executePendingBindings()

        // The click is registered through the AppDynamics instrumentation wrapper, so the agent
        // records it. Each bind replaces the previous handler, and when the listener is null a tap
        // does nothing.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.contactlessPayContainer) {
            // Delegate the click to the listener
            clickListener?.onBannerClicked()
        }
    }
}

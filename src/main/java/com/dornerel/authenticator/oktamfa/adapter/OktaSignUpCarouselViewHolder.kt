/*
 * Binds one carousel data item to its page layout.
 */
package com.dornerel.authenticator.oktamfa.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBinding
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData

class OktaSignUpCarouselViewHolder(private val viewBinding: OktaSignupCarouselItemBinding) : RecyclerView.ViewHolder(viewBinding.root)  {
    fun onBindData(data: OktaMfaSignUpCarouselData) {
        viewBinding.carouselData = data
        // Applies the binding at once so the page shows the new data before it is laid out.
        viewBinding.executePendingBindings()
    }
}

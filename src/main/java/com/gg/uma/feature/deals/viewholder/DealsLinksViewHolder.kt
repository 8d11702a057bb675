/*
 * Binds a deals-links model and the shared click listener to the layout, then flushes the bindings
 * at once so the row shows current data; the listener is only passed on here.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBinding

class DealsLinksViewHolder(
    val bindings: ViewholderDealsLinksBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DealsLinksUiModel>(bindings.root) {

    override fun onBindData(data: DealsLinksUiModel) {
        bindings.dealsLinksUiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}

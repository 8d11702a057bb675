package com.gg.uma.base.viewmodel

import com.gg.uma.base.BaseUiModel

/**
 * Default update callback that does nothing.
 */
internal object IntegrateDealsOfferNoOpCallback : (List<BaseUiModel>) -> Unit {
    /**
     * Ignores the list passed in, so nothing is notified.
     */
    override fun invoke(list: List<BaseUiModel>) {}
}

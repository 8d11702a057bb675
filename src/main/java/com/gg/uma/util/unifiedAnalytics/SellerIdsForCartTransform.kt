/*
 * Maps a basket model to its cart id as text, usable as a joinToString transform.
 */
package com.gg.uma.util.unifiedAnalytics

import com.gg.uma.feature.cartv2.uimodel.BasketUiModel

internal object SellerIdsForCartTransform : (BasketUiModel) -> CharSequence {
    override fun invoke(it: BasketUiModel) = it.cartId.toString()
}

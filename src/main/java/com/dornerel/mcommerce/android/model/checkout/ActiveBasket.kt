/*
 * Describes one active basket with a logo drawable, a name, an optional seller and a cart id;
 * three properties are recomputed on each read.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.util.isNull

data class ActiveBasket(val drawableId: Int = R.drawable.logo_small, val basketName: String? = "",
                        val seller: Seller? = null, val cartId : Int, val cartCategory: String? = null) {

    /**
     * Builds the logo URL from seller?.sellerId, so the helper receives null when no seller is
     * attached.
     */
    val drawableUrl: String
        get() = Util.addPresetToMkpImageUsingSellerId(seller?.sellerId, Util.MKPImagePresetType.SELLER_LOGO)

    val isMarketplaceSeller: Boolean
        get() = !seller.isNull()

    /**
     * Wine shipping depends only on cartCategory, which may be null.
     */
    val isWineShippingOrder: Boolean
        get() = isWineShippingEnabled(cartCategory)
}

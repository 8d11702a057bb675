/*
 * Serializable seller identity whose sellerId picks a basket logo drawable; sellerId must match a
 * constant exactly, case included.
 */
package com.dornerel.mcommerce.android.model.marketplace

import com.dornerel.mcommerce.android.R
import java.io.Serializable

const val SELLER_99RANCH = "99ranch"
const val SELLER_HMART = "HMart"
const val SELLER_KEHE = "kehe"

data class Seller(
    val sellerId:   String? = null,
    val sellerName: String? = null
): Serializable
{
    fun getBasketLogo(defaultResourceId: Int? = null) : Int = when (sellerId)
    {
        SELLER_99RANCH -> R.drawable.ninety_nine_ranch_logo
        SELLER_HMART   -> R.drawable.hmart_logo
        SELLER_KEHE    -> R.drawable.kehe_logo
        else           -> defaultResourceId ?: R.drawable.logo_small
    }
}

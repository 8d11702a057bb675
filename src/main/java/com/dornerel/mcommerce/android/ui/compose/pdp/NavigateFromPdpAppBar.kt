/*
 * Builds the app bar click handler: cart items go to the cart fragment with navigation extras, and
 * every other item goes to search.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.dornerel.mcommerce.android.R

fun NavigateFromPdpAppBar(frag: ProductDetailNewRedesignFrag): (PDPActionItem) -> Unit {
    return { navigate ->
        if (navigate is PDPActionItem.Cart) {
            // The cart destination receives the NAV_DATA string and the navToCartFromNewPdp flag
            // set to true.
            val bundle = Bundle()
            bundle.putString("NAV_DATA", "cta:home|icon|cart")
            bundle.putBoolean("navToCartFromNewPdp", true)
            frag.findNavController().navigate(R.id.action_product_details_to_cart_market_place_fragment, bundle)
        } else {
            NavHostFragment.findNavController(frag).navigate(R.id.searchContainer)
        }
    }
}

/*
 * Finds the cart holding a given item after a marketplace cart request and returns it to a
 * suspended coroutine. On success it picks the first marketplace cart that lists the item, has
 * CartRepository parse it into a Cart, and resumes with SUCCESS; on error it logs and resumes with
 * FAILED and null data.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class HandleCartEmissionDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Cart?>>,
    private val itemId: String,
    private val repository: CartRepository,
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {

    override fun onSuccess(response: MarketplaceCart) {
        val cartResponse =
            response.marketPlaceCart?.firstOrNull { cart ->
                cart.cartItemsList?.any {
                    // itemId is converted to Int for the comparison, so a non-numeric itemId
                    // becomes null and can then match only an item whose own id is null.
                    it.itemId == itemId.toIntOrNull()
                } ?: false
            }
        val cartData = cartResponse?.let {
            repository.parseCartDataFromResponse(
                getCartResponse = it,
                requestMethod = if (!repository.loginPreferences().isLoggedIn && repository.cartPreferences().cartId == -1) {
                    HandleGetCart.Method.CREATE_CART
                } else {
                    HandleGetCart.Method.GET_CART
                }
            )
        }
        // SUCCESS is reported even when no cart contains the item, in which case the data is null.
        continuation.resume(DataWrapper(cartData, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        LogAdapter.debug("CartRepository", "Error:$error")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}

/*
 * Returns the cart from the response to posting several substitutions to a suspended coroutine. It
 * keeps only the marketplace cart whose id equals the stored cart id, has CartRepository parse it,
 * and resumes with SUCCESS; a network error is logged and resumes with FAILED and null data.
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

internal class HandleCartPostMultipleSubstitutionsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Cart>>,
    private val repository: CartRepository,
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {

    override fun onSuccess(response: MarketplaceCart) {
        LogAdapter.debug("CartRepository", "data:$response")
        val cartResponse =
            response.marketPlaceCart?.firstOrNull { it.cartId == repository.cartPreferences().cartId }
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
        continuation.resume(DataWrapper(cartData, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError?) {
        LogAdapter.debug("CartRepository", "Error:$error")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}

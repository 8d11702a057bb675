/*
 * Updates cart preferences with a version 2 PUT to "/cart/preferences", sending service type,
 * store ID and zip code as query parameters. When the customer bag preference flag is on, it can
 * also add cart ID, express checkout and category parameters, and replace the body with a bag
 * toggle request. A result with content copies the first non-marketplace cart's store, status,
 * source, service type and dates into CartPreferences before the delegate's onSuccess. A result
 * without content becomes a NetworkError sent to onError.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.checkout.model.BagFeePreferenceRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

class HandleCartV2UpdatePreferences(delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>?,
                                    val serviceType: String,
                                    val storeId: String,
                                    val zipCode: String,
                                    val cartCategoryList: List<String>? = null,
								                    val isExpressCheckout: Boolean = false,
                                    val cartId: String?= null,
                                    val bagToggleEnabled: Boolean? = null
								 ) : ErumsHandlerBase<MarketplaceCart>(delegate) {

    init {
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // Works on a copy of the base headers and appends slotsRequired with the string "false".
        headers.add(Pair("slotsRequired", false.toString()))
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        queryParams.add(Pair(SERVICE_TYPE, serviceType))
        queryParams.add(Pair(STORE_ID, storeId))
        queryParams.add(Pair(ZIP_CODE, zipCode))

        // The cart parameters need all three conditions: the feature flag, the stored express
        // checkout flag read from CartPreferences, and a non-null cartId. The expressChk value
        // sent is this handler's isExpressCheckout, not the stored flag.
        if (UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled() && CartPreferences().isExpressCheckout && cartId != null) {
            queryParams.add(Pair(CART_ID, cartId))
            queryParams.add(Pair(EXPRESS_CHECKOUT, isExpressCheckout.toString()))
            cartCategoryList?.let {
                // Categories are upper-cased with Locale.ROOT and comma-joined, so ["frozen",
                // "deli"] becomes "FROZEN,DELI"; trim only strips the ends of the joined string.
                // An empty list still sends the key with an empty value.
                queryParams.add(Pair(CATEGORY_LIST, it.joinToString(",") {item -> item.uppercase(Locale.ROOT) }.trim()))
            }
        }

        return queryParams
    }

	/**
	 * Hands the error to the base class first, then logs it under this handler's tag.
	 */
	override fun returnError(error: BaseNetworkError) {
		super.returnError(error)
		logResponseError(TAG, error)
	}

    override fun getRequestData(): String? {
        // Unlike the query parameters, the bag toggle body does not depend on the express checkout
        // flag. It needs the feature flag plus non-null bagToggleEnabled and cartId; otherwise the
        // base body is used.
        return if(UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled() && bagToggleEnabled != null && cartId != null) {
            Gson().toJson(BagFeePreferenceRequest(cartId = cartId, bagToggleEnabled = bagToggleEnabled))
        } else {
            super.getRequestData()
        }
    }

    override fun returnResult(res: BaseNetworkResult<MarketplaceCart>) {
        val result = res.outputContent
        if (result != null) {
            // If the cart list is null or holds only marketplace carts, stored preferences stay
            // unchanged but onSuccess is still called.
            result.marketPlaceCart?.firstOrNull { !it.isMarketPlaceCart}
                ?.let {
                    val cartPreference = CartPreferences(Settings.GetSingltone().appContext)
                    cartPreference.storeId = it.storeId.toString()
                    cartPreference.status = it.status
                    cartPreference.cartSource = it.cartSource
                    cartPreference.serviceType = it.serviceType
                    cartPreference.createDate = it.createDate
                    cartPreference.updateDate = it.updateDate
                }

            delegate?.onSuccess(result)
        } else {
            // A non-200 status becomes the error code, e.g. 500 gives "500"; a 200 with no content
            // uses the service-problem code. The error is logged with the serialized response
            // before it reaches the delegate.
            delegate?.onError(
				NetworkError(
							if (res.httpStatusCode != 200) res.httpStatusCode.toString()
							else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode, NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage, res.httpStatusCode,
					handlerErrorLabelName).also {
					LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnResult"), true)
				})
        }

    }

    override fun getEndPoint(): String {
        return "/cart/preferences"
    }

    override fun getResponseType(): Class<MarketplaceCart> {
        return MarketplaceCart::class.java
    }

    override fun getService(): Int {
        return 7
    }

    companion object {
        private const val TAG = "HandleCartV2UpdatePreferences"
    }
}

/**
 * Query parameter names, file-private, used only by getQueryParameters.
 */
private const val STORE_ID = "storeId"
private const val SERVICE_TYPE = "serviceType"
private const val ZIP_CODE = "zipCode"
private const val CATEGORY_LIST = "cartCategoryList"
private const val EXPRESS_CHECKOUT = "expressChk"
private const val CART_ID = "cartId"

/*
 * Posts the cart's service settings to a path built from a cart id and a store id, falling back to
 * the saved value when either is null. The body is either the caller's ready-made request or one
 * built from the saved delivery preference. A response with content is copied into cart
 * preferences and passed to the delegate. A response without content becomes an error that is sent
 * to the delegate and logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * createCartRequest has a default but cartId and storeId after it do not, so callers that omit it
 * must pass those two arguments by name.
 */
class HandleUpdateCartSettings(delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?,private val createCartRequest : CreateCartRequest? = null,
                               private val cartId: Int?,private val storeId: String?):
    ErumsHandlerBase<GetCartResponse>(delegate) {

    override fun getService(): Int {
        return 7
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        // With cartId null, a saved cart id of 42 and a storeId of "1234", the path is
        // "/cart/42/store/1234".
        return "/cart/${cartId ?: CartPreferences(Settings.GetSingltone().appContext).cartId}/store/${storeId ?: UserPreferences(Settings.GetSingltone().appContext).storeId}"
    }

    override fun getRequestData(): String {
        // A supplied request is sent as it is, and the delivery preference is ignored.
        if (createCartRequest!=null){
            return Gson().toJson(createCartRequest)
        }
        val deliveryTypePreferences =
                DeliveryTypePreferences(
                        Settings.GetSingltone().appContext
                )
        val paramgetCart = CreateCartRequest()
        val serviceType = Utils.getServiceTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType)
        paramgetCart.serviceType = serviceType
        // A delivery type is added only when the mapped service type is exactly "Delivery".
        if(serviceType == "Delivery"){
            paramgetCart.deliveryType = Utils.getDeliveryTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType)
        }
        return Gson().toJson(paramgetCart)
    }

    override fun getResponseType(): Class<GetCartResponse>? {
        return GetCartResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<GetCartResponse>) {
        if(res.outputContent != null){
            val cartPreferences = CartPreferences(
                Settings.GetSingltone().appContext
            )
            cartPreferences.storeId = res.outputContent?.storeId.toString()
            cartPreferences.status = res.outputContent?.status
            cartPreferences.cartSource = res.outputContent?.cartSource
            cartPreferences.serviceType = res.outputContent?.serviceType
            cartPreferences.createDate = res.outputContent?.createDate
            cartPreferences.updateDate = res.outputContent?.updateDate

            // The delegate gets the parsed response only after the preferences above are written.
            delegate?.onSuccess(res.outputContent)

        } else {
            // A non-200 status becomes the error code as text, so 204 gives "204"; a 200 with no
            // content uses the generic service-problem code.
            delegate?.onError(NetworkError(if(res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode, NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage, res.httpStatusCode, getHandlerErrorLabelName()).also  { error ->
                LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            } )
        }
    }

    override fun returnError(error: BaseNetworkError) {
        // The base handling runs before this handler logs the error.
        super.returnError(error)
        logResponseError(TAG, error);
    }

    companion object {
        private val TAG = HandleUpdateCartSettings::class.java.simpleName
    }

}

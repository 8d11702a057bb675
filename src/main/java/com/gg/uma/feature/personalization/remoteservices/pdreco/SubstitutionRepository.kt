/*
 * Turns four callback-based substitution network handlers into suspend functions that resume with
 * a DataWrapper, either SUCCESS with the response or FAILED with null data. Each call builds a
 * handler from the request and a delegate, starts its connection, and suspends until onSuccess or
 * onError resumes the continuation. The two all-cart-item calls also send any experiment data in
 * the response to exposure analytics before resuming. Preferences are rebuilt from the Settings
 * singleton's app context on each access, and edit mode decides whether the existing order id or
 * the cart id gets updated.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.handler.HandleCartItemSingleSubstitution
import com.gg.uma.feature.cartv2.handler.HandleCartSmartSubstitutionMultipleItems
import com.gg.uma.feature.personalization.remoteservices.pdreco.HandleCartSubstitutionMultipleItems
import com.gg.uma.feature.personalization.remoteservices.pdreco.HandleCartItemSubstitution
import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SubstitutionRepository {

    /**
     * A getter, so the singleton is looked up again on every read rather than stored.
     */
    val settings: Settings get() = Settings.GetSingltone()

    fun orderPreferences() = OrderPreferences(settings.appContext)

    fun cartPreferences() = CartPreferences(settings.appContext)

    /**
     * True only when modify-order mode is on and both the order number and the store id are
     * non-blank; for example, with the mode on but a blank store id it returns false, and
     * updateCartId then updates the cart id instead. Each call builds a new OrderPreferences up to
     * three times.
     */
    fun isEditMode() = (orderPreferences().isInModifyOrderMode &&
            !orderPreferences().modifyOrderNumber.isNullOrBlank()) &&
            !orderPreferences().modifyOrderStoreId.isNullOrBlank()


    /**
     * The coroutine stays suspended until the delegate calls back, and each callback resumes it
     * once.
     */
    suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<ProductSubstitutionResponse> = suspendCancellableCoroutine {
        HandleCartItemSubstitution(
            request,
            object : NWHandlerBaseNetworkModule.Delegate<ProductSubstitutionResponse> {
                override fun onSuccess(response: ProductSubstitutionResponse) {
                    LogAdapter.debug(TAG, "data:$response")
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "Error:$error")
                    // Callers get only FAILED with null data; the NetworkError itself is logged
                    // here and not passed on.
                    it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
                }
            }
        ).startNwConnection(false)
    }
    /**
     * Same suspend-and-resume pattern as getSubSubstitutionForItem, for the smart response type,
     * and it starts the connection without an argument.
     */
    suspend fun getSubSingleSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<ProductSmartSubstitutionResponse> = suspendCancellableCoroutine {
        HandleCartItemSingleSubstitution(request,object : NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse> {
            override fun onSuccess(response: ProductSmartSubstitutionResponse) {
                LogAdapter.debug(TAG, "data:$response")
                it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                LogAdapter.debug(TAG, "Error:$error")
                it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
            }
        }).startNwConnection()
    }
    suspend fun getSubSubstitutionForAllCartItem(request: ProductSubstitutionRequest): DataWrapper<MultipleSubstitutionResponse> = suspendCancellableCoroutine {
        HandleCartSubstitutionMultipleItems(
            request,
            object : NWHandlerBaseNetworkModule.Delegate<MultipleSubstitutionResponse> {
                override fun onSuccess(response: MultipleSubstitutionResponse) {
                    LogAdapter.debug(TAG, "data:$response")
                    // Inside this let, it is the experiment value, so the analytics call gets that
                    // value and not the continuation.
                    response.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it)
                    }
                    // Outside the let, it refers to the continuation again, so resuming happens
                    // after any analytics call.
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "Error:$error")
                    it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
                }
            }
        ).startNwConnection(false)
        // Runs right after the connection is started, inside the suspend block, so it runs before
        // either callback resumes the caller.
        updateCartId()
    }

    /**
     * Unlike getSubSubstitutionForAllCartItem, this one does not call updateCartId.
     */
    suspend fun getSmartSubSubstitutionForAllCartItem(request: ProductSubstitutionRequest): DataWrapper<ProductSmartSubstitutionResponse> = suspendCancellableCoroutine {
        HandleCartSmartSubstitutionMultipleItems(
            request,
            object : NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse> {
                override fun onSuccess(response: ProductSmartSubstitutionResponse) {
                    LogAdapter.debug(TAG, "data:$response")
                    response.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it)
                    }
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "Error:$error")
                    it.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
                }
            }
        ).startNwConnection()
    }
    

    // If order edit then update order id else cart id.
    fun updateCartId() {
        // Edit mode requires the modify flag plus a non-blank order number and store id; otherwise
        // the cart id is updated.
        if (isEditMode()) {
            orderPreferences().updateExistingOrderId()
        } else {
            cartPreferences().updateExistingCartId()
        }
    }

    companion object {
        /**
         * Tag used for every debug log in this class.
         */
        const val TAG = "SubstitutionRepsitory"
    }
}

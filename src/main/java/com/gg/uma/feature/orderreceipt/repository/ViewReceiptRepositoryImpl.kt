/*
 * Fetches an order receipt by turning a callback-based network call into a suspend function. The
 * coroutine suspends until the delegate's onSuccess or onError fires, then resumes with a
 * DataWrapper. On success, the response map's "data" entry is read as a Base64 string and decoded
 * into raw bytes.
 */
package com.gg.uma.feature.orderreceipt.repository

import android.util.Base64

import com.google.gson.internal.LinkedTreeMap
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class ViewReceiptRepositoryImpl : ViewReceiptRepository {

    override suspend fun getOrderDetailsViewReceipt(
        orderNumber: String?,
        storeId: String?
    ): DataWrapper<ByteArray> {
        // The delegate is set before fetchOrderReceipt and startNwConnection run, so the result
        // reaches this continuation. Null order or store ids are sent as empty strings.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getSVSSFactoryInstance().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<Any> {

                override fun onSuccess(response: Any) {
                    // A response that is not a map, or a map without a "data" entry, gives a
                    // FAILED wrapper with an empty message and code.
                    val jsonResponse = response as? LinkedTreeMap<*, *>
                    (jsonResponse?.getOrDefault("data", null) as String?)?.let { base64Data ->
                        continuation.resume(
                            DataWrapper(
                                Base64.decode(base64Data, Base64.NO_PADDING),
                                DataWrapper.STATUS.SUCCESS,
                                null,
                                null,
                                null
                            )
                        )
                    } ?: continuation.resume(
                        DataWrapper(null, DataWrapper.STATUS.FAILED, "", "")
                    )
                }

                // Missing error details become empty strings, so the FAILED wrapper carries no
                // null message or code.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    )
                }
            }).fetchOrderReceipt(orderNumber.orEmpty(), storeId.orEmpty()).startNwConnection()
        }
    }
}

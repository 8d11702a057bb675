/*
 * Sends a POST with a Gson-serialized `PetCardRequest` to the customer's loyalty-partners
 * endpoint, which is built from `ucid` when the handler is constructed. Successful results go
 * through the base class unchanged. Errors are parsed as a JSON `ResponseError` to pick the most
 * specific error code before the delegate is told. An error body that is not valid JSON is
 * reported through a separate path.
 */
package com.gg.uma.feature.wallet.handler

import com.gg.uma.feature.wallet.model.PetCardRequest
import com.gg.uma.feature.wallet.model.PetCardResponse
import com.gg.uma.feature.wallet.util.ResponseError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.pharmacy.util.isNotNullOrEmpty

private val TAG = "HandlerPetCard"

class HandlerPetCard(
    ucid: String? = null, private val requestData: PetCardRequest? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<PetCardResponse>?,
) : UCAHandlerBase<PetCardResponse>(delegate) {

    /**
     * The path is fixed when the object is created. A null `ucid` is interpolated as the text
     * "null".
     */
    private val urlEndPoint: String = "/customers/$ucid/loyaltypartners"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // A new Gson instance serializes the request on every call. A null `requestData`
        // serializes to the JSON literal "null".
        return Gson().toJson(requestData)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    override fun returnResult(res: BaseNetworkResult<PetCardResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        super.returnResult(res)
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            val errorResponse: ResponseError? = Gson().fromJson(error.errorString, ResponseError::class.java)
            // The code is chosen in order: first `errors[0].code` if the list is non-empty, else a
            // non-empty `statusCode`, else the top-level `errorCode`. For example,
            // {"errorCode":"E1","statusCode":"400"} gives "400". If parsing yields no object, the
            // code stays null.
            var errorCode = errorResponse?.errorCode
            if (errorResponse?.errors?.isNotEmpty() == true) {
                errorCode = errorResponse?.errors?.get(0)?.code
            } else if (errorResponse?.statusCode.isNotNullOrEmpty()) {
                errorCode = errorResponse?.statusCode
            }
            delegate?.onError(
                NetworkError(
                    errorCode, error.errorString,
                    error.httpStatus, handlerErrorLabelName
                )
            )
            LogAdapter.error(TAG, "returnError:$error", true)
        } catch (ex: JsonSyntaxException) {
            // This uses a different `NetworkError` constructor, taking the exception message, the
            // unknown-error code as a string, and the status as a string. If the exception has no
            // message, `onError` receives null.
            delegate?.onError(
                ex.message?.let {
                    NetworkError(
                        it,
                        BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        error.httpStatus.toString()
                    )
                }
            )
            LogAdapter.error(TAG, "returnError:$ex", true)
        }
    }

    override fun getEndPoint(): String {
        return urlEndPoint
    }

    override fun getResponseType(): Class<PetCardResponse> {
        return PetCardResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}

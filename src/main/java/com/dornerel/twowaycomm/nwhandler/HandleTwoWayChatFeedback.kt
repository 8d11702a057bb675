/*
 * Posts chat feedback through SVSSHandlerBase: the request body is built by serializing the
 * request model to JSON with Gson, and the response is typed as Any so no specific model is bound.
 */
package com.dornerel.twowaycomm.nwhandler

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.twowaycomm.base.SVSSHandlerBase
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest

class HandleTwoWayChatFeedback(
    delegate: BaseDelegate<Any>?,
    private val networkConfig: NetworkConfig<Parcelable>,
    private val requestModel: TwoWayChatFeedbackRequest
) : SVSSHandlerBase<Any>(networkConfig, delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * Serializes on each call, so the body reflects requestModel's field values at the time the
     * body is requested.
     */
    override fun getRequestData(): String {
        return Gson().toJson(requestModel)
    }

    override fun getEndPoint(): String {
        return "/orderspage/orderdetail/feedback"
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

}

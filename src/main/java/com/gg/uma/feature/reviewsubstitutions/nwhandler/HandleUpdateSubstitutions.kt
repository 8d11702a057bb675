/*
 * Builds the network call that posts a substitution approval request. It sends the request
 * serialized to JSON to a fixed path and has replies parsed as UpdateSubstitutionResponse. Results
 * reach the caller only through the delegate given to the base handler.
 */
package com.gg.uma.feature.reviewsubstitutions.nwhandler

import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.SVSSHandlerBase

class HandleUpdateSubstitutions(
    private val updateSubstitutionRequest: UpdateSubstitutionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<UpdateSubstitutionResponse>
) : SVSSHandlerBase<UpdateSubstitutionResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The request is serialized each time this is called, so changes to the request object before
     * the connection starts are included in the body.
     */
    override fun getRequestData(): String = Gson().toJson(updateSubstitutionRequest)

    override fun getEndPoint(): String = "/orderspage/orderdetail/approvesubs"

    override fun getResponseType(): Class<UpdateSubstitutionResponse> =
        UpdateSubstitutionResponse::class.java
}

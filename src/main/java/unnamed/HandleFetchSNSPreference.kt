/*
 * Describes a GET request for a user's replenishment preferences to OsarHandlerBase. The user GUID
 * goes into the path, and the response is parsed as ScheduleOrderResponse.
 */
package unnamed

import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Handler class for Fetch SNS Preference Api Handling
 */

class HandleFetchSNSPreference(
    private val userGuid: String?,
    delegate: NWHandlerBaseNetworkModule.Delegate<ScheduleOrderResponse>,
) : OsarHandlerBase<ScheduleOrderResponse>(delegate) {

    /**
     * simpleName has a nullable type, so getErrorLabelName falls back to an empty label.
     */
    private val TAG = HandleFetchSNSPreference::class.simpleName
    private val END_POINT = "/arorchestrationservice/api/replenish/%s/preferences"
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return TAG ?: ""
    }

    override fun getResponseType(): Class<ScheduleOrderResponse> {
        return ScheduleOrderResponse::class.java
    }

    override fun getEndPoint(): String {
        // The %s slot takes userGuid; a null GUID is formatted as the text "null", giving
        // ".../replenish/null/preferences".
        return String.format(END_POINT, userGuid)
    }

}

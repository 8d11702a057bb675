/*
 * Describes a GET request for every slot of one store, with the response parsed into
 * ScheduleSlotSelector. PromiseHandlerBase runs the call and reports to the delegate, while this
 * class supplies the path, headers and response type. The headers start from the base set, drop
 * two banner headers and add the store id and user type.
 */
package com.gg.uma.feature.scheduleSlotSelector.handler

import android.content.Context
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.PromiseHandlerBase
import com.dornerel.mcommerce.android.util.Settings

class HandleScheduleSlotSelector(private val storeId: String,
                                 private val userType: String,
                                 delegate: NWHandlerBaseNetworkModule.Delegate<ScheduleSlotSelector>) :
    PromiseHandlerBase<ScheduleSlotSelector>(delegate) {

    private val endPointUrl = "/slots/ar/getAllSlots/"
    private val keyStoreId = "storeId"
    private val keyUserType = "Usertype"

    /**
     * The store id is appended directly after the trailing slash, so store 1234 gives
     * /slots/ar/getAllSlots/1234.
     */
    override fun getEndPoint() = "$endPointUrl$storeId"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getHeaders(): MutableList<Pair<String, String>> {

        val headerList = super.getHeaders().toMutableList()
        // Each remove drops only the first pair equal in both name and value, so a banner header
        // holding another value stays; with no match the list is unchanged.
        headerList.remove(Pair(NWHandlerBaseNetworkModule.HDR.BANNER.toString(), Settings.GetSingltone().appContext.getString(
            Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
        headerList.remove(Pair(NWHandlerBaseNetworkModule.HDR.X_SWY_BANNER.toString(), Settings.GetSingltone().appContext.getString(
            Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
        headerList.addAll(
            mutableListOf(
                Pair(keyStoreId, storeId),
                Pair(keyUserType, userType)
            )
        )
        return headerList
    }

    /**
     * The store id and user type go as headers, so no query string is sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }


    override fun getResponseType(): Class<ScheduleSlotSelector> {
        return ScheduleSlotSelector::class.java
    }

}

/*
 * Builds the query and headers for the slot availability forecast request and has the reply parsed
 * into AvailabilityForecast. getQueryParameters adds its pairs on top of the base class's, and
 * each optional group is added only when its source is non-null. getHeaders sends store ID and
 * page source. The callback delegate goes to the base constructor, and the suspended one is
 * assigned in init.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.Locale

class HandlePromiseSlotsAvailabilityForecast(
    suspendDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast>?,
   delegate: NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast>?,
   private val fulfillmentType: String,
   private val slotDate: String?,
   val storeId: String,
   val deliveryZipcode: String?,
    val pageSource: String? = null,
    val mtoRequestModel: MtoRequestModel? = null,
    private val flashDugRequest: FlashDugRequest? = null,
   private val hasAlcohol: Boolean? = null,
   private val itemRetailSect: String? = null

) : PromiseHandlerBase<AvailabilityForecast>(delegate) {
    init {
        // The factory hands over either kind of delegate; the other one is null.
        suspendedDelegate = suspendDelegate
    }

    override fun getEndPoint(): String {
        return "/slots/availabilityForecast"
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Built on every call from the app context; it is read only for the modify-order check in
        // the alcohol block.
        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        // Works on a copy of the base class's pairs, so the additions below leave the base's
        // returned list unchanged.
        val params = super.getQueryParameters().toMutableList()
        params.add(Pair(FULFILLMENT_TYPE, this.fulfillmentType))
        slotDate?.let { params.add(Pair(SLOT_DATE, it)) }
        // An empty storeId is left out of the query, but a blank one such as a single space still
        // goes in, unlike getHeaders, which checks isNotBlank.
        if (storeId.isNotEmpty()) {
            params.add(Pair("storeId", storeId))
        }
        deliveryZipcode?.let { itZipcode ->
            if (fulfillmentType == "Delivery".uppercase(Locale.US) && itZipcode.isNotEmpty()) {
                params.add(Pair("deliveryZipCode", itZipcode))
            }
        }
        // Each MTO field is sent only when non-null; booleans and numbers are stringified, while
        // itemCount, lat and long are added as they are.
        mtoRequestModel?.let {
            it?.isMtoOrder?.let { isMtoOrder ->
                params.add(Pair("isMTOOrder", isMtoOrder.toString()))
            }
            it.mtoMaxPrepTime?.let { mtoMaxPrepTime ->
                params.add(Pair("mtoMaxPrepTime", mtoMaxPrepTime.toString()))
            }
            it.prepItem?.let { prepItem ->
                params.add(Pair("prepItem", prepItem.toString()))
            }
            it.prepTime?.let { prepTime ->
                params.add(Pair("prepTime", prepTime.toString()))
            }
            it?.itemCount?.let { itemCount ->
                params.add(Pair("itemCount", itemCount))
            }
            it?.lat?.let { lat ->
                params.add(Pair("lat", lat))
            }
            it?.long?.let { long ->
                params.add(Pair("long", long))
            }
        }

        flashDugRequest?.let { flashdugReq ->
            deliveryZipcode?.let {
                params.add(Pair("deliveryZipCode", it))
            }
            flashdugReq.isRegulatedItemsOrder?.let { isRegulatedItemsOrder ->
                params.add(Pair("isRegulatedItemsOrder", isRegulatedItemsOrder.toString()))
            }
            flashdugReq.uniqueItemCount?.let { uniqueItemCount ->
                params.add(Pair("uniqueItemCount", uniqueItemCount.toString()))
            }
        }

        // hasAlcohol is sent only when the flag is on, the value is true and the order is in
        // modify mode; itemRetailSect goes along only then, and only if not blank.
        if (UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()) {
            hasAlcohol?.let {
                if (it && orderPreferences.isInModifyOrderMode) {
                    params.add(Pair("hasAlcohol", hasAlcohol.toString()))
                    itemRetailSect?.let { itemRetailSect ->
                        if (itemRetailSect.isNotBlank())
                            params.add(Pair("itemRetailSect", itemRetailSect))
                    }
                }
            }
        }
        return params
    }

    override fun getResponseType(): Class<AvailabilityForecast> {
        return AvailabilityForecast::class.java
    }

    /**
     * The base handling runs first, then the error is logged under TAG.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG,error)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val params = super.getHeaders().toMutableList()
        pageSource?.let { if (it.isNotEmpty()) params.add(Pair("pageSource",it)) }
        if (this.storeId.isNotBlank()) {
            params.add(Pair(NWHandlerBaseNetworkModule.HDR.STORE_ID.toString(), storeId))
        }
        return params
    }

    /**
     * This handler puts storeId into the query and the STORE_ID header itself and answers false
     * here.
     */
    override fun addStoreID(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "HandlePromiseSlotsAvailabilityForecast"
        const val SLOT_DATE = "slotDate"
        const val FULFILLMENT_TYPE = "fulfillmentType"
    }
}

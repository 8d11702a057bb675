/*
 * Fetches the details of one offer for a given offer and store, stores the parsed fields in the
 * local offers database and hands an OfferObject to the delegate. getUrl, getHeaders and
 * getResponseType describe the request, and returnResult receives the parsed body. returnResult
 * flattens the JSON, writes the row, reads it back and sends it on. If no row comes back or no
 * delegate is set, it builds the object on a background thread from a saved shopping list entry or
 * from the raw JSON, and reports it on the main thread. getAPIErrorMessage and the two config
 * methods supply the message and labels used for failed calls.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.mylist.mapEntityToShoppingList
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.room.RoomDataBaseProvider
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.fulfillment.dugarrival.utils.convertToMillis
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class HandleJ4UOfferDetailsV2 : NWHandlerBaseNetworkModule<Any?> {

    val delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>?
    val offerId: String?
    val storeId: String?

    constructor(_delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>?, _offerId: String?, _storeId: String?) : super(_delegate as ExternalNWDelegate?) {
        delegate = _delegate
        this.offerId = _offerId
        this.storeId = _storeId
        isExpectingAck = false
    }

    /**
     * With no delegate, returnResult still writes the database row, but every delegate call is
     * skipped.
     */
    constructor(_offerId: String?, _storeId: String?) : this(null, _offerId, _storeId)

    protected override fun getUrl(): String
        {

            // The environment URL is followed by "/xapi/offers?", so the query parameters below
            // can be appended straight after it.
            var url: String = Settings.getServerEnv().offerDeatilsEV2.url + urlPath

            // For offerId 123 and storeId 45 the URL ends in
            // "/xapi/offers?offerId=123&storeId=45&includeUpc=y". A null id is written into the
            // string as the text "null".
            url += "offerId=$offerId&storeId=$storeId"
            url += "&includeUpc=y"

            LogAdapter.verbose(TAG, "url: $url")

            return url
        }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The base headers are copied into a new list first, so the removals below never touch the
        // base class's own list.
        val header: MutableList<Pair<String, String>> = ArrayList()
        header.addAll(super.getHeaders())
        // remove matches whole pairs, so only these exact JSON values are dropped. Accept is not
        // added back, so the request carries no Accept header from this list.
        header.remove(Pair("Content-Type", "application/json"))
        header.remove(Pair("Accept", "application/json"))
        header.add(Pair("Content-Type", VAL_APP_VND_OFFER_V2))
        header.add(Pair("x-swy-application-type", "Android"))
        header.add(Pair("X-SWY_VERSION", "1.1"))
        header.add(Pair("X-SWY_API_KEY", "PLACEHOLDER_API_KEY"))
        return header
    }

    override fun getResponseType(): Class<Any?>
        = Any::class.java as Class<Any?>

    override fun isValidResponse(response: Any?): Boolean {
        // Any non-empty text counts as valid. A null response becomes the string "null", which has
        // length 4, so it passes too.
        return response.toString().length > 0
    }

    override fun returnResult(res: BaseNetworkResult<Any?>) {
        try {
            // The generic Gson output is written back to JSON text and parsed with org.json, so
            // every field below can be read with the has and opt calls.
            val json: JSONObject = JSONObject(Gson().toJson(res.outputContent))
            val imageUrl: String = OfferImageDimension.CARD.getImageUrl(json.optString("imageId"))
            val offerProvider: String = json.optString("offerProvider")
            val extlOfferId: String = json.optString("extlOfferId")
            val categoryBuffer = StringBuffer()
            val eventBuffer = StringBuffer()

            if (json.has("hierarchies")) {
                // The cast throws if "hierarchies" is not an object. The outer catch then turns
                // that into a delegate error.
                val hierarchies: JSONObject = json.get("hierarchies") as JSONObject
                val categoryJArray: JSONArray? = hierarchies.optJSONArray("categories")

                // The entries are joined with ", ", with no separator after the last one:
                // ["Dairy","Snacks"] gives "Dairy, Snacks". A missing or empty array leaves the
                // text empty.
                if (categoryJArray != null && categoryJArray.length() > 0) {
                    for (i in 0 until categoryJArray.length()) {
                        if (i < categoryJArray.length() - 1) {
                            categoryBuffer.append(categoryJArray.get(i).toString() + ", ")
                        } else {
                            categoryBuffer.append(categoryJArray.get(i))
                        }
                    }

                }

                val eventJArray: JSONArray? = hierarchies.optJSONArray("events")

                // Events are joined the same way as categories.
                if (eventJArray != null && eventJArray.length() > 0) {
                    for (i in 0 until eventJArray.length()) {
                        if (i < eventJArray.length() - 1) {
                            eventBuffer.append(eventJArray.get(i).toString() + ", ")
                        } else {
                            eventBuffer.append(eventJArray.get(i))
                        }
                    }
                }

            }

            val offerSubPgm: String = json.optString("offerSubPgm")

            var details = ""
            // If "offerDetail" is not an object, the cast throws and the whole result goes to
            // onError.
            if (json.has("offerDetail")) {
                val offerDetailJSON: JSONObject = json.get("offerDetail") as JSONObject
                details = offerDetailJSON.optString("details")
            }
            val offerProgramType: String = if (json.has("offerProgramType")) {
                json.optString("offerProgramType")
            } else {
                ""
            }
            val qualificationBehavior: String = if (json.has("qualificationBehavior")) {
                json.optString("qualificationBehavior")
            } else {
                ""
            }
            val bonusPathStatus: String = if (json.has("bonusPathStatus")) {
                json.optString("bonusPathStatus")
            } else {
                ""
            }

            // These stay null when "continuity" is absent. In that case no percentage or achieved
            // flag is computed, and nulls are stored.
            var progressValue: Double? = null
            var targetValue: Double? = null
            var units = ""
            var progressPercentage: Double? = null
            var challengeAchieved: Boolean? = null

            if (json.has("continuity")) {
                val continuityJson: JSONObject = json.get("continuity") as JSONObject
                // optDouble returns NaN for a missing key, so once "continuity" is present these
                // values are non-null but may be NaN.
                progressValue = continuityJson.optDouble("progressValue")
                targetValue = continuityJson.optDouble("targetValue")
                units = continuityJson.optString("units")
            }

            // Example: progress 3 and target 5 give 60.0 percent, and achieved is false. At
            // progress 5 the flag becomes true. A target of 0 yields an infinite or NaN percentage
            // in double math.
            if (progressValue != null && targetValue != null) {
                progressPercentage = progressValue * 100 / targetValue
                challengeAchieved = targetValue <= progressValue
            }
            val programSubType =
                if (json.has("programSubType")) json.optString("programSubType") else ""

            val deleted = if (json.has("deleted")) json.optBoolean("deleted") else false

            // A missing, empty or unparseable date gives null here instead of an exception. That
            // null is stored as "" below.
            val offerEndDate = if (json.has("offerEndDate")){
                if(json.optString("offerEndDate").isNotNullOrEmptySafeCheck()) {
                    try {
                        json.optString("offerEndDate").convertToMillis(
                            "yyyy-MM-dd"
                        )
                    } catch (e: Exception) {
                        null
                    }
                }else{
                    null
                }
            }else{
                null
            }

            var offersDBManager = OffersDBManager()
            // Every field goes to the row for offerId in one call, with the categories and events
            // as joined text and the end date in epoch milliseconds.
            offersDBManager.updateOfferDetailsByOfferIdV2(
                offerId,
                null,
                details,
                imageUrl,
                offerProvider,
                extlOfferId,
                offerSubPgm,
                categoryBuffer.toString(),
                eventBuffer.toString(),
                offerProgramType,
                "",
                progressValue,
                targetValue,
                units,
                progressPercentage,
                challengeAchieved,
                qualificationBehavior,
                bonusPathStatus,
                programSubType,
                deleted,
                if(offerEndDate != null) offerEndDate.toString() else ""
            )

            var offerObject: OfferObject? = null
            // The row is read back after the write, so the object reflects the details just
            // stored. Without an offerId nothing is read and the fallback path is taken.
            if(offerId != null){
                offerObject = offersDBManager.getOfferDetailsById(offerId!!)
            }
            var upcList: MutableList<String>? = null
            // A key that is present but not an array still gives an empty list, which replaces the
            // object's list. Only a missing key leaves it untouched.
            if (json.has("upcList")) {
                val upcJsonArray: JSONArray? = json.optJSONArray("upcList")
                upcList = ArrayList()
                if (upcJsonArray != null) {
                    for (i in 0 until upcJsonArray.length()) {
                        upcList.add(upcJsonArray.get(i).toString())
                    }
                }
            }

            // The UPC lists are set only on the in-memory object handed to the delegate. They are
            // not part of the database update above.
            if (upcList != null && offerObject != null) {
                offerObject.upcList = upcList
            }

            var getEligibleUpcList: MutableList<String>? = null
            if (json.has("getEligibleUpcList")) {
                val eligibleUpcListJsonArray: JSONArray? = json.optJSONArray("getEligibleUpcList")
                getEligibleUpcList = ArrayList()
                if (eligibleUpcListJsonArray != null) {
                    for (i in 0 until eligibleUpcListJsonArray.length()) {
                        getEligibleUpcList.add(eligibleUpcListJsonArray.get(i).toString())
                    }
                }
            }

            if (getEligibleUpcList != null && offerObject != null) {
                offerObject.getEligibleUpcList = getEligibleUpcList
            }



            // On this path the delegate is called at once, on the thread that runs returnResult.
            if(offerObject != null && delegate!= null){
                delegate!!.onSuccess(offerObject!!)
            }else {
                // Fall back to the shopping list entry for this offer, or to the raw response
                CoroutineScope(Dispatchers.IO).launch {

                    val context = Settings.GetSingltone().appContext
                    val db = RoomDataBaseProvider.getInstance(context).myListDataBase

                    // The Room query runs on the IO dispatcher. Each delegate call is then posted
                    // to the main dispatcher.
                    val shoppingListEntity =
                        db.myListDao().getShoppingListForOfferId(offerId)

                    var listObject: ShoppingList? = null
                    if (shoppingListEntity != null) {
                        listObject = shoppingListEntity.mapEntityToShoppingList()
                    }

                    if (listObject != null) {
                        val offerObj = getOfferObjectFromResponseAndList(
                            json,
                            listObject, upcList ?: ArrayList()
                        )
                        CoroutineScope(Dispatchers.Main).launch {
                            delegate?.onSuccess(offerObj)
                        }

                    } else {
                        val offerObjFromJson = getOfferObjectFromJson(json)
                        CoroutineScope(Dispatchers.Main).launch {
                            delegate?.onSuccess(offerObjFromJson)
                        }
                    }

                }
            }

        } catch (e: Exception) {
            reportError(e)
            delegate?.onError(NetworkError(e, getErrorLabelName()))
        }
    }

    /**
     * Builds the object from the response, but takes the end date from the saved shopping list
     * entry. The status is always "C", and the price text also fills forUDescription.
     */
    private fun getOfferObjectFromResponseAndList(
        jsonResponse: JSONObject,
        listObject: ShoppingList,
        upcList: List<String>
    ): OfferObject {
        var offerObject = OfferObject()
        // A missing "offerDetail" leaves the detail fields empty.
        var offerDetailJson = jsonResponse.optJSONObject("offerDetail") ?: JSONObject()
        offerObject.desc = offerDetailJson.optString("description")
        offerObject.disclaimer = offerDetailJson.optString("details")
        offerObject.endDate = listObject.endDate
        offerObject.id = jsonResponse.optString("offerId")
        offerObject.usageType = jsonResponse.optString("usageType")
        offerObject.couponType = jsonResponse.optString("offerPgm")
        offerObject.image = jsonResponse.optString("imageId")
        offerObject.status = "C"
        offerObject.title = offerDetailJson.optString("name")
        offerObject.extlOfferId = jsonResponse.optString("extlOfferId")
        offerObject.subPgm = jsonResponse.optString("offerSubPgm")
        offerObject.ts = jsonResponse.optString("offerTs")
        offerObject.price = offerDetailJson.optString("offerPrice")
        offerObject.offerPgm = jsonResponse.optString("offerPgm")
        offerObject.forUDescription = offerDetailJson.optString("offerPrice")
        offerObject.upcList = upcList
        if (jsonResponse.has("continuity")) {
            offerObject.ofrPgmTyp = jsonResponse.optString("offerProgramType")
            offerObject.ofrProtoTyp = jsonResponse.optString("offerProtoType")
            val continuityJson: JSONObject = jsonResponse.get("continuity") as JSONObject
            // A missing value reads as NaN, and NaN.toInt() is 0, so absent progress shows as 0.
            // progressPercentage and challengeAchieved are read from the top level of the
            // response, not from the values computed in returnResult.
            offerObject.progressVal = continuityJson.optDouble("progressValue").toInt()
            offerObject.targetVal = continuityJson.optDouble("targetValue").toInt()
            offerObject.units = continuityJson.optString("units")
            offerObject.progressPercentage = jsonResponse.optDouble("progressPercentage").toInt()
            offerObject.isChallengeAchieved = jsonResponse.optBoolean("challengeAchieved")
        }
        return offerObject
    }

    /**
     * Used when there is neither a database row nor a list entry. Unlike the list-based builder,
     * it fills both desc and disclaimer from "details", takes the title from "titleDsc1" and sets
     * no UPC list.
     */
    private fun getOfferObjectFromJson(jsonResponse: JSONObject): OfferObject {
        var offerObject = OfferObject()
        var offerDetailJson = jsonResponse.optJSONObject("offerDetail") ?: JSONObject()
        offerObject.desc = offerDetailJson.optString("details")
        offerObject.disclaimer = offerDetailJson.optString("details")
        offerObject.id = jsonResponse.optString("offerId")
        offerObject.usageType = jsonResponse.optString("usageType")
        offerObject.status = "C"
        offerObject.title = offerDetailJson.optString("titleDsc1")
        offerObject.extlOfferId = jsonResponse.optString("extlOfferId")
        offerObject.ts = jsonResponse.optString("offerTs")
        offerObject.image = jsonResponse.optString("imageId")
        // Epoch milliseconds, the form returnResult writes to the database row.
        offerObject.endDate = jsonResponse.optString("offerEndDate").convertToMillis("yyyy-MM-dd")?.toString() ?: ""
        offerObject.offerPgm = jsonResponse.optString("offerPgm")
        // Continuity fields are set only when the response has that key. Missing numbers become 0
        // through NaN.toInt().
        if (jsonResponse.has("continuity")) {
            offerObject.ofrPgmTyp = jsonResponse.optString("offerProgramType")

            val continuityJson: JSONObject = jsonResponse.get("continuity") as JSONObject
            offerObject.progressVal = continuityJson.optDouble("progressValue").toInt()
            offerObject.targetVal = continuityJson.optDouble("targetValue").toInt()
            offerObject.units = continuityJson.optString("units")
            offerObject.qualificationBehavior = jsonResponse.optString("qualificationBehavior")
            offerObject.bonusPathStatus = jsonResponse.optString("bonusPathStatus")
            offerObject.progressPercentage = jsonResponse.optDouble("progressPercentage").toInt()
            offerObject.isChallengeAchieved = jsonResponse.optBoolean("challengeAchieved")
            offerObject.ofrProtoTyp = jsonResponse.optString("offerProtoType")
        }
        return offerObject
    }

    /**
     * These labels describe this call to the error tracking used by the base module.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return AdobeGlobalErrorTracking(getPageName(), "deals", "offerDefinition", "alert")
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        try {
            // Example: an error body of {"message":"Offer expired"} returns "Offer expired". A
            // JSON body without "message" returns the HTTP status as text. A missing error or body
            // gives the generic service message.
            return if ((e != null) && e.errorString != null) {
                val json = JSONObject(e.errorString)
                if (json.has("message")) {
                    json.getString("message")
                } else {
                    e
                        .httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (ex: Exception) {
            reportError(ex)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig? {

        // The message shown to the customer comes from an app string resource, so the app context
        // must be available when this is called.
        return ApiLoggerConfig(
            page = getPageName(),
            medium = "ALERT",
            apiName = "offerDefinition",
            customerErrorDescription = Settings.GetSingltone().getAppContext().getString(R.string.j4u_offer_details_error),
            teamName = "Loyalty"
        )
    }

    companion object {
        val TAG: String = HandleJ4UOfferDetailsV2::class.java.getSimpleName()
        private const val urlPath: String = "/xapi/offers?"
        /**
         * Built once, when the companion object is first used, from the banner host name in lower
         * case. A host of "Example" gives "application/vnd.example.v2+json". Because it is a var,
         * code elsewhere can replace it.
         */
        var VAL_APP_VND_OFFER_V2 =
            "application/vnd." + Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT) + ".v2+json"
    }
}

/*
 * Fetches one offer's definition from the J4U API, saves selected fields to the offers database
 * and hands an OfferObject to the delegate. getUrl fills the offer id and timestamp into the path
 * template. returnResult turns the response back into JSON, pulls out its fields, updates the
 * stored offer and reads it back. If no stored offer comes back, an IO coroutine looks up a
 * shopping-list entry for the offer id and builds the object from that entry plus the JSON, or
 * from the JSON alone, then posts the result on the main dispatcher. Any failure is reported and
 * passed to delegate.onError.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.mylist.mapEntityToShoppingList
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.room.RoomDataBaseProvider
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * This Class handles the network calls for J4U Offer Details get call.
 */
open class HandleJ4UOfferDetails @JvmOverloads constructor(
    val delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject?>? = null,
    val offerId: String?, val offerTs: String?
) : NWHandlerBaseNetworkModule<Any>(delegate) {
    /**
     * The body is typed as Any because returnResult re-serialises it with Gson rather than relying
     * on a model class.
     */
    override fun getResponseType(): Class<Any>
        = Any::class.java

    init {
        expectingAck = false
        authenticationEnabled = false
    }

    /**
     * Builds the offer definition URL from the offer id and the offer timestamp.
     */
    override fun getUrl(): String {
        // Example: with offerId "123" and offerTs "456" the result is the base URL plus
        // "/offer/123/definition/cacheTs/456". A null id or timestamp becomes an empty segment, as
        // in "/offer//definition/...".
        var url = Settings.getJ4UApiURL() + urlPath
        url = url.replace("<offerId>", offerId ?: "")
        url = url.replace("<offerTs>", offerTs ?: "")
        LogAdapter.verbose(TAG, "url: $url")
        return url
    }

    /**
     * This method returns the Error response specific for the offer details network call.
     *
     * @param error
     * - Network Error Object
     * @return - Gets the specific error String.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Checks in order: the error body's "message" field, then the HTTP status as text. With no
        // error string it returns ERROR_SERVICE_PROBLEM. A body that is not JSON throws and yields
        // ERROR_JSON_PARSE.
        return try {
            error?.errorString?.let {
                JSONObject(it).let { jError ->
                    if (jError.has("message")) {
                        jError.getString("message")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * This method parses the success offer details result and builds the OfferObject
     * @param res BaseNetworkResult<Any>
     * */
    override fun returnResult(res: BaseNetworkResult<Any>) {
        try {

            // The Gson round trip turns whatever object Any holds into JSON text that org.json can
            // read. A null outputContent serialises to "null", which JSONObject rejects, so
            // control goes to the outer catch.
            val offerDataObj = JSONObject(Gson().toJson(res.outputContent))

            // optString gives "" when a key is absent, so every string field below is empty rather
            // than null.
            val imageId = OfferImageDimension.CARD.getImageUrl(offerDataObj.optString("imageId"))
            val offerPgm = offerDataObj.optString("offerProvider")
            val extlOfferId = offerDataObj.optString("extlOfferId")
            val categories = StringBuffer()
            val events = StringBuffer()

            // The cast throws if "hierarchies" holds something other than an object, and the outer
            // catch handles it.
            val hierarchies = if (offerDataObj.has("hierarchies")) {
                offerDataObj["hierarchies"] as JSONObject
            } else null

            hierarchies?.let {
                val cat = it.optJSONArray("categories")
                if (cat != null && cat.length() > 0) {
                    // Joins with ", " and adds no trailing separator: ["a","b","c"] gives "a, b,
                    // c", ["a"] gives "a", and a missing or empty array leaves "".
                    for (i in 0 until cat.length()) {
                        if (i < cat.length() - 1)
                            categories.append("${cat[i]}, ")
                        else
                            categories.append(cat[i])
                    }
                }

                val eve = it.optJSONArray("events")
                if (eve != null && eve.length() > 0) {
                    // Same joining rule as categories, applied to the events array.
                    for (i in 0 until eve.length()) {
                        if (i < eve.length() - 1)
                            events.append("${eve[i]}, ")
                        else
                            events.append(eve[i])
                    }
                }
            }
            val offerSubPgm = offerDataObj.optString("offerSubPgm")

            // The disclaimer is "" when offerDetail is missing. A non-object offerDetail throws
            // ClassCastException into the outer catch.
            val disclaimer = if (offerDataObj.has("offerDetail")) {
                val offerDetailObj = offerDataObj["offerDetail"] as JSONObject
                offerDetailObj.optString("disclaimer")
            } else ""

            val programSubType = offerDataObj.optString("programSubType")

            // Defaults to false unless the response carries a "deleted" key.
            val isDeleted = if (offerDataObj.has("deleted")) offerDataObj.optBoolean("deleted") else false

            // Update the offer details in the DB and read the stored offer back
            val offersDBManager = OffersDBManager()
            // The update runs before the read so the object returned below reflects this response.
            offersDBManager.updateOfferDetailsByOfferId(offerId, null, disclaimer, imageId, offerPgm, extlOfferId,
                offerSubPgm, categories.toString(), events.toString(), programSubType, isDeleted)
            // A null offerId skips the read and goes straight to the fallback path.
            val offerObj = offerId?.let { offersDBManager.getOfferDetailsById(it) }
            offerObj?.let {
                delegate?.onSuccess(it)
            } ?: run {

                // The fallback does a Room query, so it runs on Dispatchers.IO, and callbacks are
                // switched back to Main.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                    val monopolyOffer = RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().appContext).myListDataBase.myListDao().getShoppingListForOfferId(offerId)
                    monopolyOffer?.mapEntityToShoppingList()?.let {
                        val offerObject = getOfferObjectForMonopoly(it, offerDataObj)
                        // launch returns a Job, which is never null, so the comparison is always
                        // true. Once a shopping-list entry exists, its result is posted and the
                        // coroutine returns, so the JSON-only object is built only when no entry
                        // is found.
                        if (CoroutineScope(Dispatchers.Main).launch {
                                delegate?.onSuccess(offerObject)
                            } !=
                            null
                        ) {
                            return@launch
                        }
                    }
                    // Throws if "offerDetail" is absent, because JSONObject.get fails on a missing
                    // key. The catch below handles that case.
                    val offerObjFromJson = getOfferObjectFromJson(offerDataObj)
                    CoroutineScope(Dispatchers.Main).launch {
                        delegate?.onSuccess(offerObjFromJson)
                    }
                    } catch (e: Exception) {
                        // Exceptions inside the coroutine happen after returnResult has returned,
                        // so the outer catch never sees them. They are handled here and delivered
                        // on Main.
                        reportError(e)
                        CoroutineScope(Dispatchers.Main).launch {
                            delegate?.onError(NetworkError(e, getErrorLabelName()))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            reportError(e)
            // Errors on the synchronous path reach the delegate on the calling thread, with no
            // dispatcher switch.
            delegate?.onError(NetworkError(e, getErrorLabelName()))
        }
    }

    /**
     * This method returns a Offer object for the shopping list item and then fills  details form the result object.
     * @param monopolyOffer ShoppingList object from roomdb
     * @param offerDataObj JSONObject of the response
     * @return  OfferObject
     * */
    private fun getOfferObjectForMonopoly(monopolyOffer: ShoppingList, offerDataObj: JSONObject): OfferObject {
        // Mixes sources: end date, image, price, item type and quantity come from the
        // shopping-list entry, while ids, title, disclaimer and timestamp come from the JSON. desc
        // and disclaimer both take the disclaimer text. Like the JSON builder, it throws when
        // "offerDetail" is missing.
        val offerObject = OfferObject()
        val offerDetailObj = offerDataObj["offerDetail"] as JSONObject

        offerObject.desc = offerDetailObj.optString("disclaimer")
        offerObject.disclaimer = offerDetailObj.optString("disclaimer")
        offerObject.endDate = monopolyOffer.endDate
        offerObject.id = offerDataObj.optString("offerId")
        offerObject.usageType = offerDataObj.optString("usageType")
        offerObject.couponType = monopolyOffer.detail?.offerPgm
        offerObject.image = monopolyOffer.image
        offerObject.status = "C"
        offerObject.title = offerDetailObj.optString("titleDsc1")
        offerObject.extlOfferId = offerDataObj.optString("extlOfferId")
        offerObject.subPgm = offerDataObj.optString("offerSubPgm")
        offerObject.ts = offerDataObj.optString("offerTs")
        offerObject.price = monopolyOffer.priceValue
        offerObject.priceType = monopolyOffer.itemType
        offerObject.offerPgm = offerDataObj.optString("offerPgm")
        offerObject.quantity = monopolyOffer.quantityDesc
        offerObject.offerItemType = monopolyOffer.itemType
        // isDeleted is set only when the feature flag is on and the key exists. Otherwise the
        // OfferObject default stands.
        if (UtilFeatureFlagRetriever.isClippedDealsToDBEnabled() && offerDataObj.has("deleted")) {
            offerObject.isDeleted = offerDataObj.optBoolean("deleted")
        }
        return offerObject
    }

    /**
     * This method returns a Offer object form the result json object.
     * @param offerDataObj JSONObject of the response
     * @return  OfferObject
     * */
    private fun getOfferObjectFromJson(offerDataObj: JSONObject): OfferObject {
        // Unlike the database update, the image here is the raw imageId, not the card-size URL.
        // The end date comes from "offerEndDt".
        val offerObject = OfferObject()
        val offerDetailObj = offerDataObj["offerDetail"] as JSONObject

        offerObject.desc = offerDetailObj.optString("disclaimer")
        offerObject.disclaimer = offerDetailObj.optString("disclaimer")
        offerObject.id = offerDataObj.optString("offerId")
        offerObject.usageType = offerDataObj.optString("usageType")
        offerObject.status = "C"
        offerObject.title = offerDetailObj.optString("titleDsc1")
        offerObject.extlOfferId = offerDataObj.optString("extlOfferId")
        offerObject.ts = offerDataObj.optString("offerTs")
        offerObject.image = offerDataObj.optString("imageId")
        offerObject.endDate = offerDataObj.optString("offerEndDt")
        offerObject.offerPgm = offerDataObj.optString("offerPgm")
        if (UtilFeatureFlagRetriever.isClippedDealsToDBEnabled() && offerDataObj.has("deleted")) {
            offerObject.isDeleted = offerDataObj.optBoolean("deleted")
        }
        return offerObject
    }

    /**
     * This check the given response is valid or not.
     *
     * @param response
     * -Response
     * @return - true or false based on response is valid or not.
     */
    override fun isValidResponse(response: Any?): Boolean {
        // Any?.toString() gives "null" for a null response, so a null response also counts as
        // valid.
        return response.toString().isNotEmpty()
    }

    companion object {
        /**
         * The two angle-bracket placeholders are replaced by literal string substitution in
         * getUrl.
         */
        private const val urlPath = "/offer/<offerId>/definition/cacheTs/<offerTs>"
        val TAG: String = HandleJ4UOfferDetails::class.java.simpleName
    }
}

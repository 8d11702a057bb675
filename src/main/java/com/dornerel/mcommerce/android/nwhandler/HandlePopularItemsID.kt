/*
 * Downloads a feed of popular product IDs, stores those IDs in Room, then fetches catalog details
 * for them and stores the priced products. returnResult turns the untyped response back into JSON
 * with Gson and passes its productIDs array to retrieveDetailsBulk. That method rebuilds the ID
 * table and queues the catalog request on one single-thread executor, so the delete, the insert
 * and the request run in that order. The catalog callback filters and indexes the products,
 * replaces the product table on another executor, and reports success with an empty string; feed
 * and catalog errors go to onError.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.dao.PopularItemsIdsDao
import com.gg.uma.room.popularitems.PopularItemsIdsEntity
import com.gg.uma.room.product.ProductEntityDao
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Executors

/**
 * popDelegate may be null and every call on it is guarded; when it is null and the catalog list is
 * empty, the product table is left untouched.
 */
class HandlePopularItemsID(private val popDelegate: Delegate<String>?) :
    NWHandlerBaseNetworkModule<Any?>(popDelegate) {

    private val popularItemIdsDao: PopularItemsIdsDao
    private val productEntityDao: ProductEntityDao

    /**
     * Both DAOs come from the same Room database instance, and the feed request is set up with
     * authenticationEnabled and useZipForGuest turned off.
     */
    init {
        productEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideProductObjectDao()
        popularItemIdsDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.providePopularItemsIdsDao()
        authenticationEnabled = false
        useZipForGuest = false
    }

    override fun getUrl(): String {
        return Settings.getBannerAEMHost() + "/content/dam/data/mobile/edfeeds/mostpopular.json"
    }

    /**
     * Starts from the generic service-problem message. When the error body is JSON, it returns
     * that body's message field, or the HTTP status as text if the field is absent: a body
     * {"code":5} with status 503 yields "503". A body that is not JSON goes to the catch and
     * returns the JSON-parse error code.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        var finalErrorMessage = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()

        var responseJson: JSONObject?
        try {
            if (error != null && error.getErrorString() != null) {
                responseJson = JSONObject(error.getErrorString().toString())
                var message = "message"
                // Use the "message" field if present, otherwise fall back to the HTTP status
                message =
                    if (responseJson.has(message)) responseJson.getString(message) else error.getHttpStatus()
                        .toString()
                finalErrorMessage = message
            }
        } catch (e: java.lang.Exception) {
            finalErrorMessage = NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        }

        return finalErrorMessage
    }

    override fun getResponseType(): Class<Any?> {
        // With Any as the response type, the body is kept as whatever generic structure the parser
        // builds, which returnResult re-serializes.
        return Any::class.java as Class<Any?>
    }

    override fun isValidResponse(response: Any?): Boolean {
        return response.toString().isNotEmpty()
    }

    override fun returnResult(res: BaseNetworkResult<Any?>) {
        try {
           // A missing productIDs key makes getJSONArray throw, so that case is reported and sent
           // to onError rather than treated as an empty list.
           val jsonObject = JSONObject(Gson().toJson(res.getOutputContent()))
            val productIdsArray: JSONArray? = jsonObject.getJSONArray("productIDs")
            retrieveDetailsBulk(productIdsArray)
        } catch (e: Exception) {
            reportError(e)
            popDelegate?.onError(NetworkError(e, errorLabelName))

        }


    }

    /**
     * Fills two matching lists from the array: the raw IDs for the catalog request and entities
     * for the ID table. An element that getString cannot read is logged and left out of both
     * lists.
     */
    private fun retrieveDetailsBulk(popItems: JSONArray?) {
        //Get the list of items from the pop items object
        val productIds = ArrayList<String>()
        var popItemsIdsEntity: ArrayList<PopularItemsIdsEntity> = ArrayList()

        // A null or empty array skips storage and the catalog call and reports success at once, so
        // the rows already stored stay as they were.
        if (popItems != null && !popItems.isNull() && popItems.length() > 0) {
            for (i in 0 until popItems.length()) {
                try {
                    productIds.add(popItems.getString(i))
                    val itemId = popItems.getString(i)
                    val popularEntity = PopularItemsIdsEntity(itemId)
                    popItemsIdsEntity.add(popularEntity)
                } catch (e: JSONException) {
                    Log.e("HandlePopularItemsID", "Expecting a String productId", e)
                }
            }
            // Refresh popular items ids in DB and populate them with current values once the delete statement is executed
            val executor = Executors.newSingleThreadExecutor()
            executor.submit { popularItemIdsDao.deleteAllPopularItems() }
            executor.submit { popularItemIdsDao.insertAll(popItemsIdsEntity) }
            executor.submit { catalogBPNApiCall(productIds) }
            executor.shutdown()
        } else {
            popDelegate?.onSuccess("")
        }
    }

    /**
     * Asks for catalog entries for these IDs as BPN lookups at the store saved in UserPreferences;
     * the callback below rebuilds the product table from the answer.
     */
    private fun catalogBPNApiCall(productIds: ArrayList<String>) {
        val catalogHandler = NetworkFactory.getCatalogFactoryInstance().setCallBack(
            object : Delegate<CatalogProductResponseObject?> {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    Log.v("HandlePopularItemsID", "All popular items retrieved")
                    var popProdObjList: java.util.ArrayList<ProductObject>
                    val productParser = ProductParser()
                    if (null != response) {
                        // With the filter-products migration flag on, products come from
                        // response.response.docs through parseAndMapNewDataToProduct; otherwise
                        // the legacy products list is used.
                        val catalogProductList =
                            if (UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()) productParser.parseAndMapNewDataToProduct(
                                response.response?.docs
                            ) else response.products
                        if (!catalogProductList.isNull() && catalogProductList != null && catalogProductList.isNotEmpty()) {
                            popProdObjList = ArrayList()
                            // Skip products whose price is missing or 0.00
                            for (i in catalogProductList.indices) {
                                // The price test is an exact string match, so "0.00" is dropped
                                // but "0" or "0.0" is kept. Products for which parseCatalogProduct
                                // returns null are dropped as well.
                                if (catalogProductList[i]?.priceInfo?.price != null && catalogProductList[i]?.priceInfo?.price != "0.00") {
                                    catalogProductList[i]?.let { catalogProduct ->
                                        productParser.parseCatalogProduct(catalogProduct, true)
                                            ?.let {
                                                popProdObjList.add(
                                                    it
                                                )
                                            }
                                    }
                                }
                            }
                            // When every product is filtered out, the product table is still
                            // emptied before success is reported, so no earlier popular products
                            // remain.
                            if (popProdObjList.isEmpty()) {
                                val executor = Executors.newSingleThreadExecutor()
                                executor.execute {
                                    productEntityDao.delete()
                                    popDelegate?.onSuccess("")
                                }
                                executor.shutdown()
                            } else {
                                ProductParser()
                                val dtoList =
                                    ArrayList<Any>()
                                // Each product's index is its position in the filtered list. If a
                                // catalog list has three products and the second is unpriced, the
                                // first gets 0 and the third gets 1.
                                for (i in popProdObjList.indices) {
                                    popProdObjList[i].setPopItemIndex(i)
                                }
                                val executor = Executors.newSingleThreadExecutor()
                                executor.execute {
                                    productEntityDao.delete()
                                    productEntityDao.insertAll(popProdObjList)
                                    // The delegate reads the stored rows back: told before they were stored, it read an
                                    // empty table.
                                    popDelegate?.onSuccess("")
                                }
                                executor.shutdown()
                                Log.v(
                                    "HandlePopularItemsID",
                                    "All popular items retrieved"
                                )


                                // The timestamp is written on the callback's thread, separately
                                // from the queued storage task, and only on the branch where some
                                // products were kept.
                                TimeStampPreferences.getTimeStampPreferences()
                                    .setPopularItemTs(Date().time)
                            }
                        } else {
                            // An empty or missing catalog list clears the product table only when
                            // a delegate is present.
                            if (popDelegate != null) {
                                val executor = Executors.newSingleThreadExecutor()
                                executor.execute {
                                    productEntityDao.delete()
                                    popDelegate.onSuccess("")
                                }
                                executor.shutdown()
                            }
                        }
                        return
                    }
                    // A null response reports success without touching the product table.
                    popDelegate?.onSuccess("")
                }

                // Catalog failures are passed on unchanged, and the ID table keeps the new
                // contents written before the request.
                override fun onError(error: NetworkError) {
                    Log.v("HandlePopularItemsID", "ERROR")
                    popDelegate?.onError(error)
                }
            })

        val catalogProductResponseHandler = catalogHandler.fetchBPNOrUPCProductsList(
            productIds,
            UserPreferences(Settings.GetSingltone().appContext).storeId,
            "BPN"
        )
        // This call runs on the executor thread that queued catalogBPNApiCall.
        catalogProductResponseHandler.startNwConnection()
    }
}

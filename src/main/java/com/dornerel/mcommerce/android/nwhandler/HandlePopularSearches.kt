/*
 * Fetches popular search terms and saves them to the local popular-searches database on a new
 * background thread, then records the save time in TimeStampPreferences. An empty or null list in
 * the response is replaced by the terms bundled in the popular-searches.json asset. The public
 * constructor passes a delegate that saves those same asset terms whenever the base class invokes
 * it.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.model.PopularSearchesResponse
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date

/*  Fetches the popular searches and stores them in the local DB,
 *  falling back to the bundled popular-searches.json asset
 */
class HandlePopularSearches : NWHandlerBaseNetworkModule<PopularSearchesResponse>{

    /**
     * Because this constructor is private, callers can only create the handler with the
     * asset-loading delegate.
     */
    private  constructor(callbackDelegate : ExternalNWDelegate): super(callbackDelegate)
    constructor(): this(ExternalNWDelegate {
        val assetJsonRaw = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"popular-searches.json")
        val assetJson = Gson().fromJson(assetJsonRaw, PopularSearchesResponse::class.java).popularSearches
        savePopularSearchesToDB(assetJson)
    })

    override fun getUrl(): String {
        return Settings.getBannerHostURL() + "/bin/safeway/popular-searches.json"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return ArrayList<Pair<String, String>>(commonHeaders())
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
    }

    override fun getResponseType(): Class<PopularSearchesResponse> {
        return PopularSearchesResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<PopularSearchesResponse>) {
        // outputContent is asserted non-null, so a null result throws here.
        val response = res.outputContent!!

        //save into the sqlite DB
        if(response.popularSearches.isNullOrEmpty()){
            val assetJsonRaw = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"popular-searches.json")
            val assetJson = Gson().fromJson(assetJsonRaw, PopularSearchesResponse::class.java).popularSearches
            savePopularSearchesToDB(assetJson)
        }else {
            savePopularSearchesToDB(response.popularSearches)
        }
    }

    companion object{
        /**
         * Each call starts its own thread and nothing waits for it. The timestamp is written only
         * after addSearches returns on that thread.
         */
        private fun savePopularSearchesToDB(popularSearches: List<String>){
            val runnable = Runnable{
                val dbManager = PopularSearchesDBManager()
                dbManager.addSearches(popularSearches)
                TimeStampPreferences(Settings.GetSingltone().appContext).setPopularSearchests(Date().time)
            }
            val thread = Thread(runnable)
            thread.start()
        }
    }
}

/*
 * Builds the request that fetches the store aisle hierarchy for the marketplace, on top of the
 * shared BloomReach handler base. Query parameters extend the base list with seller, category and
 * visitor ids. A response counts as valid only when it carries departments. Error messages are
 * logged and returned. Error-tracking configuration is returned only when the current page name
 * matches one value.
 */
package com.gg.uma.feature.marketplace.handler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

class HandleMarketplaceStoreHierarchy(
	private val sellerId: String? = null,
	private val categoryId: String? = null,
	delegate: NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse>?
) : HandleBloomReachBase<ShopByAisleResponse>(delegate) {

	/**
	 * Read once at construction, so every query built by this instance sends the same visitor id
	 * even if the stored value changes later.
	 */
	private var absVisitorId = ""
	init {
		absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
	}
	override fun getAPIErrorMessage(error: BaseNetworkError?): String {
		// Both parts use safe calls, so a null error still yields a message such as "Error code:
		// null message: null".
		val errorMessage = "Error code: ${error?.httpStatus} message: ${error?.errorString}"
		LogAdapter.error(TAG, errorMessage)
		return errorMessage
	}

	/**Override to send no additional parameters */
	override fun getAdditionalParameters(): ArrayList<Pair<String, String>> {
		return arrayListOf()
	}

	override fun isValidResponse(response: ShopByAisleResponse?): Boolean {
		// Only presence is checked, so an empty department list still passes.
		return response?.departments != null
	}

	/**Override to add seller id, category id and visitor id */
	override fun getQueryParameters(): List<Pair<String, String>> {
		// Base parameters stay first. sellerId and category-id are appended only when non-null,
		// and visitorId is always appended.
		val queryParams = super.getQueryParameters().toMutableList()
		sellerId?.let { queryParams.add("sellerId" to it) }
		categoryId?.let { queryParams.add("category-id" to it) }
		queryParams.add("visitorId" to absVisitorId)
		return queryParams
	}

	/**Override to add Adobe global error tracking configuration */
	override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
		// PAGE_NAME is read on every call, and any other page gets null.
		if (Constants.PAGE_NAME == "shopTab-L2") {
			return AdobeGlobalErrorTracking(
				page = "shopTab-L2",
				feature = "categoryCarousal",
				apiName = "aisles/store-hierarchy",
				medium = "ALERT",
				errorMessage = Settings.GetSingltone().appContext.getString(
					R.string.unable_to_load_page
				) + " " + Settings.GetSingltone().appContext.getString(R.string.sorry_we_could_not_load_page)
			)
		}
		return null
	}
	/**Override to return the store hierarchy end point */
	override fun getEndPoint(): String {
		return AISLES_END_POINT_V1
	}

	override fun getResponseType(): Class<ShopByAisleResponse> {
		return ShopByAisleResponse::class.java
	}
}

private const val AISLES_END_POINT_V1 = "/xapi/v1/aisles/store-hierarchy"

private const val TAG = "HandleMarketplaceStoreHierarchy"

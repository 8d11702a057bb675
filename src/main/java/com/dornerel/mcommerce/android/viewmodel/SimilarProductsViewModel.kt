/*
 * Loads similar products for a product in one of two ways and feeds the base view model's
 * productListLiveData. When substitutionInBIA is set, fetchData builds a substitution request from
 * the user's store, household id, channel and banner and posts the use case's result. Otherwise it
 * asks the product repository for a page of similar products. The use case from the factory also
 * supplies the personalization metrics that drive the exposure analytics.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimilarProductsViewModel(private val context: Context,
                               private val biaSimilarProductsUseCaseImpl: BIASimilarProductsUseCaseImpl)
    : BaseProductListViewModel() {

    private var sortAvailable: Boolean = false
    private val repository = ProductListRepository()
    private val cartRepository: CartRepository = CartRepository()
    var productId: String = ""
    var pageAction: String = ""
    var previouslySelectedItemIndex: Int = -1

    /**
     * Chooses the fetch path in fetchData; set it before the first fetch.
     */
    private var substitutionInBIA: Boolean = false

    override fun setFilterType(): Int { return 2 }

    override fun fetchData() {
        if (substitutionInBIA){
            // Runs on IO, so the result is delivered with postValue.
            viewModelScope.launch(Dispatchers.IO) {
                val userPreferences = UserPreferences(context)
                val request = ProductSubstitutionRequest(productId,
                    userPreferences.storeId,
                    userPreferences.hhid ?: "",
                    getChannelString(context),
                    placement = PersonalizationPlacement.BIA.value,
                    cookie2 = Settings.getServerEnv().bloomReachEnv.cookie2,
                    banner = "www." + Settings.GetSingltone().appBanner.hostName + ".com",
                    hostname = Settings.GetSingltone().appBanner.hostName
                )
                productListLiveData.postValue(biaSimilarProductsUseCaseImpl.getSubSubstitutionForItem(request) as DataWrapper<List<ProductModel>>)

                // Exposure analytics is sent only when the metrics carry an experiment message,
                // after the result was posted.
                p13nAdobeMetrics()?.msgExperiment?.let { ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it) }
            }
        } else {
            // Marks the list as loading, then requests 25 products starting at startIndex into
            // productListLiveData.
            similarProductItemListState = ProductListState.LOADING
            repository.getSimilarProducts(productListLiveData, productId, startIndex, 25)
        }
    }

    /**
     * Reads the preference fresh on each call: 3 is instore, 6 is pickup, and anything else is
     * delivery.
     */
    private fun getChannelString(context: Context): String {
        val pref = DeliveryTypePreferences(context)
        return when (pref.getSelectedDeliveryPreferenceType()) {
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }
    }

    override val isSortAvailable: Boolean get() { return sortAvailable }

    override fun paginationAvailable(): Boolean { return true }

    override fun pageAction(): String { return pageAction }

    override fun refreshData() {

    }

    fun p13nAdobeMetrics(): PersonalizationAdobeMetrics? {
        return biaSimilarProductsUseCaseImpl.p13NPersonalizationAdobeMetrics
    }

    fun getSubstitutionInBIA(): Boolean {
        return substitutionInBIA
    }

    fun setSubstitutionInBIA(substitutionInBIA: Boolean) {
        this.substitutionInBIA = substitutionInBIA
    }
}

/*
 * Loads products similar to a given product and exposes them together with a loading flag.
 * fetchData uses a feature flag to choose one of two sources. One is the substitution use case,
 * called on an IO coroutine with a request built from user, store, delivery and banner settings.
 * The other is the ProductListRepository, which writes into the same private LiveData. Observers
 * read productListLiveData, which unwraps each DataWrapper and clears the loading flag. fetchData
 * sets the flag with value, so it must run on the main thread.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This view model is used for handling the similar items list
 */
class BiaSimilarProductsViewModel(
    private val biaSimilarProductsUseCaseImpl: BIASimilarProductsUseCaseImpl,
    private val repository : ProductListRepository
) : BaseViewModel() {
    private val _productListLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    /**
     * map runs only while productListLiveData has an active observer. In the repository branch,
     * this transform is the only place that clears the loading flag. A null data list passes
     * through as null.
     */
    val productListLiveData: LiveData<List<ProductModel>> = _productListLiveData.map {
        _isApiLoading.postValue(false)
        it.data
    }

    /**
     * These bounds are passed unchanged to getSimilarProducts in the non-substitution branch. They
     * start at 0 and 25, and fetchData never changes them.
     */
    var startIndex = 0
    var endIndex = 25
    /**
     * Set to true when a fetch starts and false when results arrive; isApiLoading() exposes it
     * read-only.
     */
    val _isApiLoading = MutableLiveData<Boolean>()
    fun isApiLoading(): LiveData<Boolean> = _isApiLoading

    fun fetchData(product : ProductModel){
        _isApiLoading.value = true
        val context = Settings.GetSingltone().appContext
        if(UtilFeatureFlagRetriever.isSubstitutionInBIA()){
            viewModelScope.launch(Dispatchers.IO) {
                val userPreferences = UserPreferences(context)
                // A missing product id or household id becomes an empty string in the request
                // rather than stopping the call.
                val itemId = product.id ?: ""
                val storeId = userPreferences.storeId
                val customerId = userPreferences.hhid ?: ""
                val channel = getChannelString(context)
                val place = PersonalizationPlacement.BIA.value
                val env = Settings.getServerEnv().bloomReachEnv.cookie2
                val domain = "www."+Settings.GetSingltone().appBanner.hostName + ".com"
                val tag = Settings.GetSingltone().appBanner.hostName
                val request = ProductSubstitutionRequest(
                    itemId = itemId,
                    storeId = storeId,
                    customerId = customerId,
                    channel = channel,
                    personalizationPlacement = place,
                    bloom_reach_env = env,
                    domain = domain,
                    tag = tag
                )
                val result = biaSimilarProductsUseCaseImpl.getSubSubstitutionForItem(request)
                _isApiLoading.postValue(false)
                // Null entries are dropped from the list, but status, message and errorCode are
                // copied as they are; a null list stays null.
                _productListLiveData.postValue(DataWrapper(result.data?.filterNotNull(), result.status, result.message, result.errorCode))
                // Exposure analytics are sent only when the use case holds metrics with a non-null
                // msgExperiment, and only after the result has been posted.
                p13nAdobeMetrics()?.apply {
                    msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                            it
                        )
                    }
                }
            }
        }else{
            repository.getSimilarProducts(_productListLiveData, product.id?:"", startIndex, endIndex)
        }
    }

    /**
     * Maps the stored delivery preference: 3 gives instore, 6 gives pickup, and any other value
     * gives delivery.
     */
    private fun getChannelString(context: Context): String {
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        return when (deliveryTypePreferences.getSelectedDeliveryPreferenceType()) {
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }
    }

    fun p13nAdobeMetrics(): PersonalizationAdobeMetrics? {
        return biaSimilarProductsUseCaseImpl.p13NPersonalizationAdobeMetrics
    }
}

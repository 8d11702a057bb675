/*
 * Loads the products for one promo code's deal into the shared product list live data, fetching
 * them from the repository off the main thread. Each result passes through a callback that puts an
 * injected header product at the front of the list. It also keeps an expand/collapse flag for the
 * deal details text, which picks an arrow drawable through data binding. promoCode is read when
 * fetchData runs, and headerObject each time a result is transformed.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.util.Utils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.util.doInIo

class PromoCodeDetailsViewModel(val repository: PromoRepository) :
    BaseProductListViewModel() {

    var headerObject: ProductModel? = null

    init {
        // Seeds an empty success result so observers get an empty list before any fetch completes.
        productListLiveData.value = DataWrapper(ArrayList(), DataWrapper.STATUS.SUCCESS)
    }

    override fun getTransformationCallback(): (DataWrapper<List<ProductModel>>) -> Unit {
        return {
            if (it != null) {
                var list = it.data?.toMutableList()
                var isHeaderAvailable = false
                if (list != null && !Utils.isNull(list) && list.isNotEmpty()) {
                    // The id check stops a second copy of the header: [header, a] stays as it is,
                    // while [a, b] becomes [header, a, b].
                    isHeaderAvailable = list[0].id == headerObject?.id
                }
                if (headerObject != null && !isHeaderAvailable) {
                    // When the result has null data, list is null and nothing is added, so data
                    // stays null.
                    list?.add(0, headerObject!!)
                }

                it.data = list
            }
        }
    }

    override val isSortAvailable: Boolean = false

    override fun refreshData() {
    }

    var promoCode: PromoCode? = null
    override fun fetchData() {
        doInIo {
            repository.fetchPromoCodeCatalogProductsDetails(
                productListLiveData as MutableLiveData<DataWrapper<List<ProductModel?>?>?>,
                promoCode?.dealID
            )
        }
    }

    @get:Bindable
    var expandDealsDetailsText = false
        set(value) {
            field = value
            // generated data binding ids of the dependent bindable properties
            notifyPropertyChanged(573)
            notifyPropertyChanged(576)
        }

    fun expandCollapseDealsDetailText() {
        // Going through the setter makes both dependent bindings refresh.
        expandDealsDetailsText = !expandDealsDetailsText
    }

    @Bindable
    fun getExpandedDrawable(): Int {
        return if (expandDealsDetailsText)
            R.drawable.ic_up_arrow
        else
            R.drawable.ic_down_arrow
    }

    override var showSortFilterHeader: Boolean = false

    fun injectHeader(headerModel: ProductModel) {
        headerObject = headerModel
    }

    /**
     * Each create call returns a new instance with the same repository, whatever modelClass is
     * requested.
     */
    class Factory(val repository: PromoRepository) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            PromoCodeDetailsViewModel(repository) as T
    }

}

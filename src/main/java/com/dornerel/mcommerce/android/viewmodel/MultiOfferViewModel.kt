/*
 * Holds product details for one item and loads and shows its list of offers. fetchOffersSuspend
 * runs on a background dispatcher, asks OfferRepository for the offers of productUpc and posts
 * them to productOffersLiveData wrapped with a status. The UI then assigns the result to
 * offersList. Its setter copies the product fields into each offer and tells data binding that
 * both offersList and the derived offerTitle changed. The product fields must therefore be set
 * before offersList is assigned, because they are copied only at that moment.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiOfferViewModel (private val offerRepository: OfferRepository) : BaseObservableViewModel() {

    internal var productImageUrl: String? = null
    internal var productId: String? = null
    internal var productUpc: String? = null
    internal var bogoAvailable = false
    internal var productDescription: String? = null
    internal var promoDescription: String? = null
    internal var promoText: String? = null
    internal var cmsBogoEndDate: String? = null

    internal val productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()
    /**
     * Defaults to Dispatchers.IO. setCoroutineThread changes only the launches that start after
     * the call.
     */
    private var coroutineThread: CoroutineDispatcher = Dispatchers.IO


    fun fetchOffersSuspend() {

        viewModelScope.launch(coroutineThread) {
            // Reads productUpc into a local once, so the null check and the repository call see
            // the same value even if the field is set again from another thread.
            val upc = productUpc
            if(upc!=null){
                // Null promo strings are passed on as empty strings, because the repository takes
                // non-null values.
                val offersList = offerRepository.getOffersByUpcSuspend(
                    upc,
                    bogoAvailable,
                    promoText ?: "",
                    promoDescription ?: ""
                )
                // postValue is needed because this runs off the main thread. An empty list is
                // reported as FAILED with the empty list attached, so observers cannot tell "no
                // offers" from a failed lookup by status alone.
                productOffersLiveData.postValue(
                    DataWrapper(
                        offersList,
                        (if (offersList.isEmpty()) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS)
                    )
                )
            } else {
                // With no UPC nothing is posted, so observers of productOffersLiveData simply
                // receive no update.
                LogAdapter.debug(
                    this.javaClass.simpleName,
                    "Product Upc does not exist. showing offers will be ignored"
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val offerRepository: OfferRepository)  :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a MultiOfferViewModel whatever modelClass is asked for. The unchecked cast only
         * holds when this factory is used for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return this.let {
                MultiOfferViewModel(offerRepository)
            } as T
        }
    }

    fun getProductUpc(): String? {
        return productUpc
    }

    fun setProductUpc(productUpc: String?) {
        this.productUpc = productUpc
    }

    fun getProductId(): String? {
        return productId
    }

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun getProductImageUrl(): String? {
        return productImageUrl
    }

    fun setProductImageUrl(productImageUrl: String?) {
        this.productImageUrl = productImageUrl
    }

    fun getBogoAvailable(): Boolean {
        return bogoAvailable
    }

    fun setBogoAvailable(bogoAvailable: Boolean) {
        this.bogoAvailable = bogoAvailable
    }

    fun getProductDescription(): String? {
        return productDescription
    }

    fun setProductDescription(productDescription: String?) {
        this.productDescription = productDescription
    }

    fun getPromoDescription(): String? {
        return promoDescription
    }

    fun setPromoDescription(promoDescription: String?) {
        this.promoDescription = promoDescription
    }

    fun getPromoText(): String? {
        return promoText
    }

    fun setPromoText(promoText: String?) {
        this.promoText = promoText
    }

    fun getCmsBogoEndDate(): String? {
        return cmsBogoEndDate
    }

    fun setCmsBogoEndDate(cmsBogoEndDate: String?) {
        this.cmsBogoEndDate = cmsBogoEndDate
    }

    fun getProductOffersLiveData(): MutableLiveData<DataWrapper<List<OfferObject>>> {
        return productOffersLiveData
    }

    fun getCoroutineThread(): CoroutineDispatcher {
        return coroutineThread
    }

    fun setCoroutineThread(coroutineThread: CoroutineDispatcher) {
        this.coroutineThread = coroutineThread
    }

    fun getOfferRepository(): OfferRepository {
        return offerRepository
    }
    var isCouponClipped: Boolean = false

    /**
     * Counts offers whose status is exactly "C", case-sensitive. For 5 offers with 2 clipped, it
     * formats multiple_offers_clipped with "2" and "5". It returns null while offersList is null.
     */
    @Bindable
    fun getOfferTitle(): String? {
      return offersList?.let {
          val clippedOffers = it.filter { offer -> offer.status == "C" }.size
          String.format(getString(R.string.multiple_offers_clipped),clippedOffers.toString(),it.size.toString())
      } ?: null
    }

    @get:Bindable
    var offersList: List<OfferObject>? =null
        set(offersList) {
            // Mutates the offers passed in rather than copies of them. Any other holder of the
            // same OfferObject instances sees the product fields too.
            offersList?.forEach {
                it.productId=productId
                it.productImageUrl=productImageUrl
                it.productUpc=productUpc
                it.cmsBogoEndDate=cmsBogoEndDate
                // Only BOGO products overwrite each offer's title with the product description.
                // Otherwise the offer keeps its own title.
                if(bogoAvailable){
                    it.title=productDescription
                }
            }
            field = offersList

            // offerTitle is computed from offersList and has no field of its own, so it has to be
            // notified here as well or the bound title would go stale.
            notifyPropertyChanged(BR.offersList)
            notifyPropertyChanged(BR.offerTitle)
        }

}

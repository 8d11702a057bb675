package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel(
    private val offerRepository: OfferRepository,
) : BaseViewModel(), OnClick<Any> {

    private val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()

    private val _pdpLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>> =
        MutableLiveData()

    private var productModel: ProductModel? = null

    // Valid offers of the department that matches the retail section of the first catalog doc.
    fun getDepartmentOfferDataWithoutSnSOffers(): List<CompanionOffer>? {
        // Returns null until a product detail response has been set.
        val mtoProductDetailResponseV2 = mtoProductDetailsV2LiveData.value?.data

        val retailSection =
            mtoProductDetailResponseV2?.catalog?.response?.docs?.firstOrNull()?.itemRetailSect
        val offerData = mtoProductDetailResponseV2?.catalog?.response?.offersData

        val departments = offerData?.departments
        return departments?.filterKeys { key -> key == retailSection }?.values?.firstOrNull()
            ?.offers?.values?.filter { isValidOffer(it) }
    }

    private fun integrateOfferFromDatabase() {
        viewModelScope.launch {
            val upc = getProductModel()?.upc ?: ""

            val combinedOffers: List<OfferObject> = getCombinedUpcAndDepartmentOffers()
            // Null and empty ids are removed before the lookup.
            val combinedOfferIds = combinedOffers
                .mapNotNull { it.id }
                .filter { it.isNotNullOrEmpty() }

            // flowOn moves only the upstream work to IO. collect still runs on viewModelScope's
            // dispatcher.
            offerRepository.getOffersByUpcFlow(
                combinedOfferIds,
                upc,
                productModel?.bogoAvailable ?: false,
                productModel?.promoText ?: "",
                productModel?.promoDescription ?: ""
            )
                .flowOn(Dispatchers.IO)
                .collect { offers ->
                    val newOffers = processOffers(offers, combinedOffers)
                    updatePdpDataListIfNeeded(combinedOffers, newOffers)
                }
        }
    }

    private fun processOffers(
        offers: List<OfferObject>,
        currentOffers: List<OfferObject>
    ): List<OfferObject> {
        // Used only for side effects: each returned offer is mutated in place, and the mapped list
        // is discarded.
        offers.map { offerObject ->
            offerObject.productId = productModel?.id
            offerObject.productImageUrl = productModel?.imageUrl
            offerObject.productUpc = productModel?.upc
            if (offerObject.isCMSBogo) {
                offerObject.title = productModel?.name
                offerObject.cmsBogoEndDate = productModel?.promoEndDate
                // A CMS BOGO's end date comes from the product's promo end date, parsed as
                // "MM/dd/yy" and stored as the string form of the returned long.
                offerObject.endDate =
                    TimeUtil.getTimeInLongFromString(
                        productModel?.promoEndDate ?: "",
                        "MM/dd/yy"
                    ).toString()
            }
        }
        // Offers without an id are not indexed.
        val offersMap = offers.filter { it.id != null }.associateBy { it.id }
        // The result keeps the order of currentOffers and drops any offer the repository did not
        // return; if two returned offers share an id, the later one wins.
        return currentOffers.mapNotNull { offersMap[it.id] }
    }

    private fun updatePdpDataListIfNeeded(
        currentOffers: List<OfferObject>,
        newOffers: List<OfferObject>
    ) {
        // An empty or unchanged result leaves the current offers item in place.
        if (currentOffers != newOffers && newOffers.isNotEmpty()) {
            // This needs pdpDataList to hold at least two items, because it replaces the item at
            // index 1. The second argument is true only when there are more than three offers.
            pdpDataList[1] = MTOOffersUiModel(newOffers, newOffers.size > 3)
            _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
        }
    }
}

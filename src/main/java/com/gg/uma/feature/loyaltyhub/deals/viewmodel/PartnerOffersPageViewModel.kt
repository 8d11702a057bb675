/*
 * Loads partner promo offers for a carousel and publishes the resulting list through LiveData.
 * fetchPartnerPromoOffers picks the source: the V2 endpoint with a taxonomy when the feature flag
 * is on and the carousel is not online-exclusive, and the older endpoint otherwise. Both paths
 * parse offers with PartnerPromosUtil and report failures through the inherited
 * errorMessageLiveData.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.PartnerPromosV2
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.launch

class PartnerOffersPageViewModel(private val promoRepository: PromoRepository) : BaseViewModel() {

    private val _partnerPromosLiveData: MutableLiveData<List<Any?>?> = MutableLiveData()
    val partnerPromosLiveData: LiveData<List<Any?>?>
        get() = _partnerPromosLiveData

    /**
     * Read once on first use, so a later flag change does not affect this instance.
     */
    private val isPartnerOffersV2Enabled by lazy { UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() }

    fun fetchPartnerPromoOffers(partnerPromoOfferType: PartnerPromoOfferType, isOnlineExclusiveCarousel: Boolean = false) {
        // Online-exclusive carousels always take the older endpoint, even when V2 is enabled.
        if (isPartnerOffersV2Enabled && !isOnlineExclusiveCarousel) {
            fetchPartnerPromoV2Offers(partnerPromoOfferType)
        } else {
        // viewModelScope runs on the main thread, so the LiveData values below can be set
        // directly.
        viewModelScope.launch {
            val promos = promoRepository.fetchPartnerPromos()
            // A null result, or a Success with a null response, leaves the LiveData unchanged.
            if (promos != null) {
                if (promos is ApiNetworkResult.Success) {
                    val response = promos.response
                    response?.let { offers ->
                        val promoOffers = PartnerPromosUtil.parseToPromoOffersUiModel(offers)
                        val list = if (isOnlineExclusiveCarousel) PartnerPromosUtil.getOnlineExclusivePromoCarouselData(promoOffers)
                        else PartnerPromosUtil.getPartnerPromoCarouselData(promoOffers, partnerPromoOfferType)
                        _partnerPromosLiveData.value = list
                    }
                } else if (promos is ApiNetworkResult.Error) {
                    // Online-exclusive carousels get an empty list instead of an error message;
                    // other carousels keep their last list and get the error text.
                    if (isOnlineExclusiveCarousel) {
                        _partnerPromosLiveData.value = emptyList()
                    } else {
                        errorMessageLiveData.value = "Partner Promo API Error Action"
                    }
                }
            }
        }
        }
    }

    fun fetchPartnerPromoV2Offers(partnerPromoOfferType: PartnerPromoOfferType) {
        // FRESH_PASS maps to "paidmembership"; every other type maps to "banner4u".
        val taxonomy = when (partnerPromoOfferType) {
            PartnerPromoOfferType.FRESH_PASS -> "paidmembership"
            else -> "banner4u"
        }
        viewModelScope.launch {
            val promos = promoRepository.fetchPartnerPromosV2(taxonomy)
            if (promos != null) {
                if (promos is ApiNetworkResult.Success) {
                    val response = promos.response as PartnerPromosV2
                    val partnerPromos = PartnerPromosUtil.parseToPromoOffersUiModel(response.offers)
                    // There is no online-exclusive branch here, because fetchPartnerPromoOffers
                    // only routes requests that are not online-exclusive to this method.
                    val list = PartnerPromosUtil.getPartnerPromoCarouselData(
                        partnerPromos,
                        partnerPromoOfferType
                    )
                    _partnerPromosLiveData.value = list
                } else if (promos is ApiNetworkResult.Error) {
                    errorMessageLiveData.value = "Partner Promo API Error Action"
                }
            }
        }
    }
}

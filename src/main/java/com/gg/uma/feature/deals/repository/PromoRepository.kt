package com.gg.uma.feature.deals.repository

import com.dornerel.mcommerce.android.model.PromoCode
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.PartnerPromosV2
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.dornerel.android.network.model.ApiNetworkResult

/**
 * The promos of the deals screens: the promo offers (from the network, kept in the database) and
 * the partner promos.
 */
interface PromoRepository {

    suspend fun fetchPromoOffersDetails(): ApiNetworkResult<List<PromoCode>>?

    suspend fun fetchPromoOffersCached(): List<PromoCode>

    fun getLastSyncPromoTime(): Long

    suspend fun fetchPartnerPromos(): ApiNetworkResult<List<PartnerPromoCode>>?

    suspend fun fetchPartnerPromosV2(pageSource: String): ApiNetworkResult<PartnerPromosV2>?
}

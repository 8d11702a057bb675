package com.gg.uma.feature.productdetail.viewmodel

import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.OfferUtils
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored offers with the given ids as offer objects (mapped as OfferUtils maps companion
 * offers), read again whenever the companion offer table changes, plus the BOGO offer built for
 * the UPC when the product has one.
 */
fun OfferRepository.getOffersByUpcFlow(
    offerIds: List<String?>,
    upc: String?,
    isBogoAvailable: Boolean,
    promoText: String?,
    promoDescription: String?
): Flow<List<OfferObject>> {
    val ids = offerIds.filterNotNull().toSet()
    return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
        .provideCompanionOfferDao()
        .getCompanionOffer()
        .map { offers ->
            val offerObjects = OfferUtils.getOfferObjectFromCompanionOffer(offers.filter { it.offerId in ids }).toMutableList()
            if (isBogoAvailable && upc != null) {
                offerObjects.add(OffersDBManager.createOfferForBogo(upc, promoText, promoDescription))
            }
            offerObjects
        }
}

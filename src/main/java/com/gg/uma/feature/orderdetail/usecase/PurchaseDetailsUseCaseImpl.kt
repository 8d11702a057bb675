/*
 * Implements PurchaseDetailsUseCase by splitting calls across two repositories. Purchase details
 * and ad requests go to PurchaseDetailsRepository, and the marketplace cart update goes to
 * CartRepository. Results pass through unchanged.
 */
package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.gg.uma.feature.orderdetail.repository.PurchaseDetailsRepository
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.CartRepository

class PurchaseDetailsUseCaseImpl(
  private val purchaseDetailsRepository: PurchaseDetailsRepository,
  private val cartRepository: CartRepository
) : PurchaseDetailsUseCase {

  override suspend fun getInStorePurchaseDetails(clubCard: String, id: String, hhid: String):
      DataWrapper<InStorePurchaseDetailsResponse> = purchaseDetailsRepository.getInStorePurchaseDetails(clubCard, id, hhid)

  override suspend fun updateMarketplaceCartItem(item: List<ProductRequest>, zipCode: String): com.dornerel.mcommerce.android.repository.DataWrapper<out Any?> = cartRepository.updateMarketplaceCartItem(item, zipCode)

  override suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String): Resource<NativeCustomFormatAd?> {
    // The visitor ID is read from the repository on every call and sent with the placement. Each
    // ad request therefore carries the current value rather than one cached in this class.
    return purchaseDetailsRepository.fetchAdsFromGoogleAdManagerSDK(placement, purchaseDetailsRepository.getAdobeVisitorID())
  }
}

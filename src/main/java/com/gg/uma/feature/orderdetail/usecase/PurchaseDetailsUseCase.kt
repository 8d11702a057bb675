/*
 * Declares three suspend operations: an in-store purchase details lookup, a marketplace cart
 * update and a native custom-format ad fetch by placement.
 */
package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductRequest

interface PurchaseDetailsUseCase {

  suspend fun getInStorePurchaseDetails(clubCard: String, id: String, hhid: String):
      DataWrapper<InStorePurchaseDetailsResponse>

  /**
   * Returns the repository-package DataWrapper with an out Any? payload, not the core-component
   * DataWrapper used above.
   */
  suspend fun updateMarketplaceCartItem(item: List<ProductRequest>, zipCode: String): com.dornerel.mcommerce.android.repository.DataWrapper<out Any?>

  suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String): Resource<NativeCustomFormatAd?>
}

/*
 * Maps an OfferObject into a Compose offer-details model, deriving the offer type from which UPC
 * lists are non-empty. The mapper then builds a display name and an "expires" line from that type,
 * using localized strings read through the context held by the Settings singleton.
 */
package com.gg.uma.ui.compose.uimodel

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil

data class NewOfferDetailsUiModel(
    val offerId: String,
    val offerName: String? = null,
    private val expiry: String? = null,
    val expiresText: String? = null,
    private val description: String? = null,
    var offerType: OfferType = OfferType.REGULAR,
    var apiState: OfferDetailsApiState = OfferDetailsApiState.Loading
) {
    /**
     * A null field is inserted as the text "null", so a model with neither field set returns
     * "null. null".
     */
    fun getOfferDescription(): String {
        return "$expiresText. $description"
    }
}

/**
 * With isInitialLoad true the apiState stays Loading, otherwise it is Success. A null id becomes
 * an empty offerId.
 */
fun OfferObject.mapToNewOfferDetailsUiModel(isInitialLoad: Boolean = false): NewOfferDetailsUiModel {
   val context = Settings.GetSingltone().appContext
   val offerType = getOfferType(this)
   return NewOfferDetailsUiModel(offerId = this.id ?: "",
      offerName = if (offerType == OfferType.BUY_X_GET_Y) context.getString(R.string.combo) + " | " + ecomDescription
            else ecomDescription,
      expiry = this.endDate,
      expiresText = context.getString(R.string.expires) + " " + TimeUtil.displayExpiryString(
         this.endDate,
         "M/d/yy"
      ),
      description = this.desc,
      offerType = offerType,
      apiState = if (isInitialLoad) OfferDetailsApiState.Loading else OfferDetailsApiState.Success())
}

/**
 * The combined case must be checked first: when both lists are non-empty, the BUY_X branch would
 * also match. That case yields BUY_X_GET_Y, which makes the name start with the combo prefix.
 */
private fun getOfferType(offerObject: OfferObject) : OfferType {
      return when {
         offerObject.upcList.isNotEmpty() && offerObject.getEligibleUpcList.isNotEmpty() -> OfferType.BUY_X_GET_Y
         offerObject.upcList.isNotEmpty() -> OfferType.BUY_X
         offerObject.getEligibleUpcList.isNotEmpty() -> OfferType.GET_Y
         else -> OfferType.REGULAR
      }
}

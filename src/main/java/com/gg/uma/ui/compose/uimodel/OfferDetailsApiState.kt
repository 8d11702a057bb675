/*
 * Offer-details load state: Loading, Error, or Success carrying separate mutable buy-list and
 * get-list states, each defaulting to Loading.
 */
package com.gg.uma.ui.compose.uimodel

sealed interface OfferDetailsApiState {
   data object Loading : OfferDetailsApiState
   data class Success (var itemsToBuyListState: EligibleItemsApiState = EligibleItemsApiState.Loading,
                       var itemsToGetListState: EligibleItemsApiState = EligibleItemsApiState.Loading) : OfferDetailsApiState
   data object Error : OfferDetailsApiState
}

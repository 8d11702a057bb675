/*
 * Reads a welcome offer from the database via homeUseCase and hands it, possibly null, to the
 * callback.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.deals.uimodel.DealUiModel

suspend fun HomeViewModel.runFetchWelcomeOfferAndRespond(
    welcomeOfferResponse: (DealUiModel?) -> Unit,
    ofrProtoType: String,
    pgmSubType: String
) {
    val response = homeUseCase.fetchWelcomeOfferFromDB(ofrProtoType, pgmSubType)
    welcomeOfferResponse(response)
}

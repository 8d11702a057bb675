/*
 * Declares the queries for MTO store status, the next open interval and today's business hours.
 */
package com.gg.uma.feature.mto.usecase

import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel

interface IMTOUseCase {
    fun getMtoStoreStatus() : MtoLandingViewModel.MtoStoreStatus
    fun getMTOOpenTime(): String?
    fun getStoreOpenAndCloseHourTime(): String?
}

/*
 * Stores the received flag on the view model. When the flag is true, it gets a PharmacyApi from
 * the Settings application context, which must be non-null, and requests the pharmacy account
 * status.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.api.PharmacyApi

internal class MemberViewModelV2RetrieveDataLambda(private val viewModel: MemberViewModelV2) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.shouldShowSincerelyHealth = it
        if (viewModel.shouldShowSincerelyHealth) {
            getPharmacyData()
        }
    }

    private fun getPharmacyData() {
        val pharmacyApi =
            PharmacyApi.getInstance(Settings.GetSingltone().appContext!!)
        viewModel.getPharmacyAccountStatus(pharmacyApi)
    }
}

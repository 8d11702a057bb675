/*
 * Handles a selected deal by closing the progress dialog, then launching the elevated flow.
 */
package com.dornerel.mcommerce.android.ui

import com.gg.uma.feature.deals.uimodel.DealUiModel

internal class SelectServiceTypeDealHandler(private val fragment: SelectServiceTypeFragmentV2) :
    Function1<DealUiModel, Unit> {
    override fun invoke(deal: DealUiModel) {
        fragment.endProgressDialog()
        fragment.launchElevatedFlow(deal)
    }
}

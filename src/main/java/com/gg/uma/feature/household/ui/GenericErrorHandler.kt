/*
 * Handles an error result for the household members sheet by hiding the progress bar and showing a
 * generic error.
 */
package com.gg.uma.feature.household.ui

import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel
import com.dornerel.core.component.data.DataWrapper

internal class GenericErrorHandler(
    private val viewModel: HouseholdMembersBottomSheetViewModel,
    private val fragment: HouseholdMembersBottomSheetFragment
) : (DataWrapper<Any>) -> Unit {
    override fun invoke(error: DataWrapper<Any>) {
        viewModel.isProgressBarShown = false
        // An error without a message still hides the progress bar but shows nothing.
        error.message?.let { fragment.showGenericError(false, it) }
    }
}

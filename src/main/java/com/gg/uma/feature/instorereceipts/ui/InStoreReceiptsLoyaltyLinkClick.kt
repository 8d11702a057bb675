/*
 * Function-typed click handler, usable wherever a (View) -> Unit is expected, that passes the
 * clicked view and the loyalty program link string to the view model's onClick.
 */
package com.gg.uma.feature.instorereceipts.ui

import android.view.View
import com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel
import com.dornerel.andztp.R

internal class InStoreReceiptsLoyaltyLinkClick(
    private val viewModel: InStoreReceiptsViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.onClick(view, R.string.loyalty_program_link)
    }
}

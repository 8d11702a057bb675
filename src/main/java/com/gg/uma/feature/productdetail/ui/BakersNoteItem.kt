/*
 * Renders the baker's note section of a lazy list with a localized header, bound two ways to the
 * view model's preferences.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.dornerel.mcommerce.android.R

internal class BakersNoteItem(
    private val productDetailsViewModel: ProductDetailsViewModelV2,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The third argument assigns each edit straight to preferences, so the view always shows
        // the view model's current value.
        BakersNoteView(
            stringResource(R.string.bakers_note_header),
            productDetailsViewModel.preferences,
            { productDetailsViewModel.preferences = it },
        )
    }
}

/*
 * Item click handler that accepts any item type and does nothing.
 */
package com.gg.uma.ui.compose.deals

import com.dornerel.mcommerce.android.viewmodel.EligibleItemsType

private val OfferDetailsLoadingPreviewItemClick: (EligibleItemsType) -> Unit = {}

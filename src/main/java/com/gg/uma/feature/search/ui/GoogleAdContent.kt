/*
 * Renders an AEM zone ad as an ultra-skinny GAM banner and sends its click to the fragment's
 * search results view model, together with the hosting ComposeView.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

import unnamed.GAMUltraSkinnyBanner

@Composable
fun GoogleAdContent(
    searchResultAdsItem: AEMZoneUiModel,
    fragment: ProductsSearchResultFragment,
    viewBinding: ComposeView,
) {
    GAMUltraSkinnyBanner(
        searchResultAdsItem
    ){
        fragment.searchResultsViewModel.onClick(viewBinding,searchResultAdsItem)
    }
}

/*
 * Builds product carousels from an optional list of suggested searches, renders them through the
 * shared product-list loader, and offers a button that reveals the rest. A remembered count limits
 * how many searches are converted. A launched effect rebuilds the remembered carousel list
 * whenever that count changes, and the loader reads that list. Pressing the button raises the
 * count to the full number of searches, which reruns the effect and hides the button. A search
 * with no response, no query or no products yields no carousel.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gg.uma.feature.askanythingai.model.SuggestedSearches
import com.gg.uma.ui.compose.productcard.BaseUiModel
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSGlobal

@Composable
fun AskAnythingProductCarouselComponent(
    suggestedSearches: List<SuggestedSearches>? = null,
    mainActivityViewModel: MainActivityViewModel = viewModel(),
    productListResultsListener: ProductListResultsListener? = null,
    clickListener: AskAnythingAIScreenClickListener? = null,
) {
    // Number of searches converted before the button is pressed; with six suggestions, four are
    // converted first and the button shows because 4 < 6.
    val initialItemsToShow = 4
    val showMoreResultsBtn: Boolean
    val carouselCount = remember { mutableIntStateOf(initialItemsToShow) }
    val list = remember { mutableStateListOf<BaseUiModel>() }
    val bottomPadding = PDSGlobal.space200
    val viewAllDisplayText = stringResource(id = com.dornerel.andztp.R.string.view_all)

    // The constant key never changes, so the effect restarts only when the count changes. It
    // clears the list first so that a rerun rebuilds every carousel instead of appending
    // duplicates.
    LaunchedEffect(key1 = true, carouselCount.intValue) {
        list.clear()
        // The index is the position within the suggestions, so a skipped search leaves a gap in
        // carouselPosition. listSize is the full suggestion count, not the number of carousels
        // built.
        suggestedSearches?.take(carouselCount.intValue)?.forEachIndexed { index, suggestedProductItem ->
            if (suggestedProductItem.response != null &&
                isNotNullOrEmpty(suggestedProductItem.response?.metaInfo?.query)
            ) {
                // A null or empty product list is dropped by takeIf, so a search with a query but
                // no products adds nothing.
                suggestedProductItem.response!!.productModels?.takeIf { it.isNotEmpty() }
                    ?.toMutableStateList()?.let { arr ->

                        val query = (suggestedProductItem.response?.metaInfo?.query ?: "")
                            .replaceFirstChar { it.uppercase() }

                        // The title is the query with its first character uppercased, so "pasta
                        // sauce" becomes "Pasta sauce".
                        list.add(
                            CarouselUiModel(
                                productList = arr,
                                carouselPosition = index,
                                listSize = suggestedSearches.size,
                                carouselTitleStr = query,
                                carouselViewAllStr = viewAllDisplayText
                            )
                        )
                    }
            }
        }
    }

    // The AI answer is a list of carousels, one per suggested search.
    val productCardType = ProductCardItemWrapper.getProductCardType(isMultipleCarouselList = true)

    Box(modifier = Modifier.padding(top = PDSGlobal.space400, bottom = bottomPadding), contentAlignment = Alignment.TopStart) {
        // The context is cast to MainActivity, which throws if this component is hosted by any
        // other context.
        LoadProductListResultsToUi(
            productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = list,
                productCardType = productCardType,
                isAskAnythingCarousel = true
            ),
            mainActivityViewModel = mainActivityViewModel,
            productLister = (LocalContext.current as MainActivity).baseActivityProductListener,
            productListResultsListener = productListResultsListener
        )
    }

    // Recomputed on each recomposition. The elvis binds tighter than the comparison, so null
    // suggestions give 0 and the button stays hidden.
    showMoreResultsBtn = carouselCount.intValue < suggestedSearches?.size ?: 0
    if (showMoreResultsBtn) {
        // The click notifies the listener, then raises the count to the full size, which reruns
        // the effect and makes the condition above false.
        PDSButton(
            onClick = {
                clickListener?.showMoreResultsClick()
                carouselCount.intValue = suggestedSearches?.size ?: 0
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = PDSGlobal.space400, top = PDSGlobal.space200, end = PDSGlobal.space400),
            label = stringResource(id = R.string.show_more_results_ai)
        )
    }
}

/*
 * Renders the deals filter chip row and the panel shown when filtering finds no deals.
 * DealsFilterChips turns each nullable chip model into a chip data model with a spoken
 * description. On a click it writes the new selection back into the caller's chip list, refreshes
 * that chip in a state list, and reports the chip's position, push section, model and all selected
 * chips through the callback. DealsFilterEmptyState shows ShowDealsFilterEmptyState while the view
 * model's flag is set, and its button calls getDealsFilterChipsList on the view model.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipClickAction
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterEmptyResultsUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.pdscustom.chip.PDSChipDataModel
import com.dornerel.coreui.pantry.components.pdscustom.chip.PDSHorizontalChipCollection
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PushSection

import compose.PDSGlobal


@Composable
fun DealsFilterChips(
    filterChips: List<DealsFilterChipUiModel?>?,
    callBackAction: (DealsFilterChipClickAction) -> Unit = {}
) {
    // The list state starts at the largest scroll offset, and the LaunchedEffect below then
    // scrolls to item 0, so the row settles on its first chip once composed.
    val state = rememberLazyListState(initialFirstVisibleItemScrollOffset = Int.MAX_VALUE)
    // Both strings are format templates that getContentDescription fills with the chip name, its
    // 1-based position and the chip count.
    val unSelectedChipAda = stringResource(R.string.deals_pill_unselected_ada)
    val selectedChipAda = stringResource(id = R.string.deals_pill_selected_ada)
    // Scrolls the chip row back to the first chip
    LaunchedEffect(Unit) {
        // This effect runs when the row first enters composition, not on every recomposition.
        state.scrollToItem(0)
    }
    val pdsChipDataModels =
        filterChips?.map {
            PDSChipDataModel(
                name = it?.filterChipName ?: "",
                isSelected = it?.isFilterChipSelected ?: false,
                itemPosition = it?.itemPosition ?: -1,
                disabled = it?.disabled ?: false, contentDescription = getContentDescription(
                    it, unSelectedChipAda, selectedChipAda, filterChips.size
                )
            )
        }?.toMutableStateList()

    Column(
        Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        val modifier = Modifier.fillMaxWidth()
        PDSHorizontalChipCollection(
            modifier = modifier,
            list = pdsChipDataModels ?: emptyList(),
            onClick = { chipDataModel ->
                chipDataModel.itemPosition?.let {
                    // itemPosition is used as an index into filterChips, so each chip's position
                    // must match its index in that list. The selection held by the clicked chip
                    // data model is copied into the source model here.
                    filterChips?.get(it)?.isFilterChipSelected = chipDataModel.isSelected
                    // The description is rebuilt only after the write-back, so it reads the new
                    // selection. For example, a chip that has just been selected now gets the
                    // selected template.
                    chipDataModel.contentDescription = getContentDescription(
                        filterChips?.get(it), unSelectedChipAda, selectedChipAda, filterChips?.size
                    )
                    pdsChipDataModels?.set(index = it, chipDataModel)
                    // A chip without a push section is reported as ALL_DEALS, and a missing chip
                    // is reported as an empty DealsFilterChipUiModel.
                    val pushSection = filterChips?.get(it)?.pushSection ?: PushSection.ALL_DEALS
                    val chipData = filterChips?.get(it) ?: DealsFilterChipUiModel()
                    // This list is built after the write-back, so it already includes or leaves
                    // out the clicked chip as the click decided. Null entries are dropped.
                    val selectedChipsList = filterChips?.filter { chip -> chip?.isFilterChipSelected == true }?.filterNotNull()
                    callBackAction.invoke(
                        DealsFilterChipClickAction.OnChipClickAction(it, pushSection, chipData, selectedChipsList)
                    )
                }
            },
            state = state
        )
        Divider()
    }
}

/**
 * The selection picks the template, and the position is shifted to 1-based. For example, a
 * selected chip "Meat" with itemPosition 2 among 5 chips fills the selected template with "Meat",
 * 3 and 5.
 */
private fun getContentDescription(
    it: DealsFilterChipUiModel?, unSelectedChipAda: String, selectedChipAda: String, size: Int?
) = String.format(
    if (it?.isFilterChipSelected == true) selectedChipAda else unSelectedChipAda,
    it?.filterChipName,
    it?.itemPosition?.let { position -> position + 1 },
    size
)

@Composable
fun DealsFilterEmptyState(allDealsViewModel: DealsViewModel) {
    // remember keeps the reference returned by the first read of showDealsEmptyResultsUi for as
    // long as this composable stays in composition.
    val showDealsEmptyResultsUi = remember { allDealsViewModel.showDealsEmptyResultsUi }
    // With no enter or exit transition, the panel appears and disappears at once.
    AnimatedVisibility(
        visible = showDealsEmptyResultsUi.value,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        if (showDealsEmptyResultsUi.value) {
            // The button's click calls getDealsFilterChipsList on the view model.
            ShowDealsFilterEmptyState(allDealsViewModel.getDealsEmptyResultsUiData()) {
                allDealsViewModel.getDealsFilterChipsList()
            }
        }
    }
}

@Composable
fun ShowDealsFilterEmptyState(dealsFilterEmptyResultsUiModel: DealsFilterEmptyResultsUiModel?, onClick: () -> Unit) {
    // Each text falls back to an empty string when the model or its field is null, while ctaText
    // is passed to the button as it is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                vertical = PDSGlobal.space400
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PDSImage(
            imageUrl = dealsFilterEmptyResultsUiModel?.imageUrl ?: "",
            contentDescription = "",
            modifier = Modifier
                .width(width = dimensionResource(id = R.dimen.width_60))
                .height(height = dimensionResource(id = com.dornerel.pharmacy.R.dimen.height_60))
        )
        PDSHeading(
            text = buildAnnotatedString {
                // The title is capped at one line and centred.
                append(dealsFilterEmptyResultsUiModel?.title ?: "")
            },
            maxLines = 1,
            size = HeadingToken.Size.XSmall,
            modifier = Modifier.padding(bottom = PDSGlobal.space200),
            textAlignment = TextAlign.Center
        )
        PDSText(
            text = dealsFilterEmptyResultsUiModel?.subTitle ?: "",
            size = TextToken.Size.Medium,
            color = TextToken.Color.NeutralMedium,
            weight = TextToken.Weight.Regular,
            fontSize = PDSGlobal.fontSize500,
            modifier = Modifier.padding(
                start = PDSGlobal.space600, end = PDSGlobal.space600
            ),
            textAlign = TextAlign.Center
        )
        PDSButton(
            text = dealsFilterEmptyResultsUiModel?.ctaText,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = PDSGlobal.space200),
            onClick = onClick,
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED
        )
    }
}

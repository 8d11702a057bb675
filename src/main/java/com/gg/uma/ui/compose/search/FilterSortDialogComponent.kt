/*
 * Builds a sort-and-filter panel in Jetpack Compose: a fixed top section with clear, title and
 * done texts, then a "sort by" row, then a single-column lazy list of filter rows.
 * LoadFilterFragmentUi stacks the top section above FilterRecyclerViewComponent. That component
 * keeps only visible FilterObjects and asks getViewType to map each object's FilterType to one of
 * four private row codes. Each code picks a group header, a "view more" row, a radio row or a
 * checkbox row. For diet-restriction filters, a feature flag read while composing decides between
 * radio and checkbox. Checkbox rows write their toggled state straight into the FilterObject they
 * were given, which is the caller's own instance.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.andztp.R as AndztpR
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterCoreType
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.R as PharmacyR
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Entry composable for the panel. isShowClearButton is only forwarded to the list, where it
 * decides whether each group header shows a clear label.
 */
@Composable
fun LoadFilterFragmentUi(
    filterObjects: ArrayList<FilterObject>,
    isShowClearButton: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundRaised),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterSortDialogComponent()
        FilterRecyclerViewComponent(filterObjects, isShowClearButton)
    }
}

@Composable
fun FilterSortDialogComponent() {
    // All three texts share one full-width Box and are placed by alignment, so the title stays
    // centred however wide the side labels are.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        PDSText(
            text = stringResource(PharmacyR.string.clear),
            type = TextToken.Color.Primary,
            weight = TextToken.Weight.Regular,
            size = TextToken.Size.Large,
            modifier = Modifier
                .padding(PDSGlobal.sizeHeight200)
                .align(Alignment.TopStart),
            onClick = {}
        )
        PDSText(
            text = stringResource(R.string.sort_filter),
            type = TextToken.Color.NeutralHigh,
            weight = TextToken.Weight.SemiBold,
            size = TextToken.Size.XLarge,
            modifier = Modifier
                .align(Alignment.Center),
        )
        PDSText(
            text = stringResource(AndztpR.string.done),
            type = TextToken.Color.Primary,
            weight = TextToken.Weight.SemiBold,
            size = TextToken.Size.Medium,
            modifier = Modifier
                .padding(PDSGlobal.sizeHeight200)
                .align(Alignment.TopEnd),
            onClick = {}
        )
    }

    // Sort row: the label is pinned to the start, the current sort choice to the end, and the
    // arrow icon to the centre-end of the same Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.sizeHeightMaxH100),
        contentAlignment = Alignment.TopStart
    ) {
        PDSText(
            text = stringResource(R.string.sort_by),
            type = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold,
            modifier = Modifier
                .align(Alignment.TopStart),
            onClick = {}
        )
        // The end padding pushes this text left so it does not sit under the arrow icon, which is
        // drawn at the same end edge.
        PDSText(
            text = stringResource(R.string.best_match),
            type = TextToken.Color.NeutralHigh,
            weight = TextToken.Weight.Regular,
            size = TextToken.Size.Large,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = PDSGlobal.sizeHeightMinH400)
        )
        Icon(
            painter = painterResource(AndztpR.drawable.ic_right_arrow),
            modifier = Modifier
                .align(Alignment.CenterEnd),
            contentDescription = stringResource(R.string.sort)
        )
    }

    // A full-width line one border width high, drawn as a divider between the sort section and the
    // filter list.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(PDSGlobal.borderWidth100)
            .background(colorResource(AndztpR.color.light_gray_rect_color))
    )
}

/**
 * Header row for one filter group; the name is always shown, and a clear label follows it only
 * when isShowClearButton is true.
 */
@Composable
fun FilterHeaderComponent(name: String, isShowClearButton: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.sizeHeight200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PDSText(
            text = name,
            type = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.Bold,
            modifier = Modifier
                .padding(end = PDSGlobal.space600)
                .align(Alignment.CenterVertically)
        )

        if (isShowClearButton) {
            PDSText(
                text = stringResource(PharmacyR.string.clear),
                type = TextToken.Color.NeutralMedium,
                weight = TextToken.Weight.Regular,
                size = TextToken.Size.Medium,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Right-aligned row whose label is the view_more string converted to upper case at composition.
 */
@Composable
fun FilterSeeMoreComponent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
            }
            .padding(PDSGlobal.sizeHeight200),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        PDSText(
            text = stringResource(R.string.view_more).uppercase(),
            type = TextToken.Color.Primary,
            weight = TextToken.Weight.Regular,
            size = TextToken.Size.Medium,
            modifier = Modifier
                .padding(end = PDSGlobal.space300)
        )
    }
}

/**
 * Radio row used for diet-restriction filters when the single-choice flag is on; its label is the
 * name plus an optional count suffix, and it ends with a thin divider.
 */
@Composable
fun FilterDietRestrictionSingleChoiceItemComponent(filterObject: FilterObject) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PDSGlobal.sizeHeight200,
                top = PDSGlobal.sizeHeight200,
                bottom = PDSGlobal.sizeHeight50,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = filterObject.name
        val count = filterObject.count
        // Adds a count suffix only for a non-null count above zero: name "Vegan" with count 12
        // gives "Vegan (12)", while count 0 or null gives just "Vegan".
        val description: String = if (count != null) if (count > 0) " (" + filterObject.count + ")" else "" else ""
        PDSRadio(
            selected = false,
            onClick = {
            },
            label = title + description,
        )

        Spacer(
            modifier = Modifier
                .padding(top = PDSGlobal.space100)
                .fillMaxWidth()
                .height(PDSGlobal.borderWidth100)
                .background(colorResource(AndztpR.color.light_gray_rect_color))
        )
    }
}

/**
 * Checkbox row for multi-select filters, with the same label rule as the radio row, followed by a
 * divider.
 */
@Composable
fun FilterItemCellComponent(filterObject: FilterObject) {
    Column(
        modifier = Modifier
            .padding(PDSGlobal.sizeHeight200)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isSelected = filterObject.isSelected
        val title = filterObject.name
        val count = filterObject.count
        val description: String = if (count != null) if (count > 0) " (" + filterObject.count + ")" else "" else ""

        // The checked state is read from the object when the row composes. The callback ignores
        // the value it is passed and flips the object's own isSelected field.
        PDSCheckbox(
            checked = isSelected,
            onCheckedChange = {
                filterObject.isSelected = !filterObject.isSelected
            },
            label = title + description
        )

        Spacer(
            modifier = Modifier
                .padding(top = PDSGlobal.sizeHeight50)
                .fillMaxWidth()
                .height(PDSGlobal.borderWidth100)
                .background(colorResource(AndztpR.color.light_gray_rect_color))
        )
    }
}

/**
 * Codes that getViewType returns and FilterRecyclerViewComponent matches on. Only their
 * distinctness matters, since they are compared and never stored.
 */
private object LazyGridViewType {
    const val TYPE_FILTER_TITLE_HEADER = 0
    const val TYPE_FILTER_SEE_MORE = 1
    const val TYPE_FILTER_ITEM_CELL = 2
    const val TYPE_FILTER_ITEM_SINGLE_CHOICE = 3
}

@Composable
fun FilterRecyclerViewComponent(
    filterObjects: ArrayList<FilterObject>,
    isShowClearButton: Boolean
) {
    // A new list is built on every composition, keeping the original order and dropping objects
    // whose isVisible is false. An empty or all-hidden input yields an empty grid.
    val filterList = arrayListOf<FilterObject>()
    filterObjects.forEach {
        if (it.isVisible) filterList.add(it)
    }

    // LazyVerticalGrid with 1 column acts like a List
    LazyVerticalGrid(
        columns = GridCells.Fixed(1) // 1 column
    ) {
        // No key is given, so rows are identified by their position in filterList.
        items(filterList) { filterObject ->
            when (getViewType(filterObject.type)) {
                LazyGridViewType.TYPE_FILTER_TITLE_HEADER -> {
                    FilterHeaderComponent(filterObject.name, isShowClearButton)
                }

                LazyGridViewType.TYPE_FILTER_SEE_MORE -> {
                    FilterSeeMoreComponent()
                }

                LazyGridViewType.TYPE_FILTER_ITEM_SINGLE_CHOICE -> {
                    FilterDietRestrictionSingleChoiceItemComponent(filterObject)
                }

                else -> {
                    FilterItemCellComponent(filterObject)
                }
            }
        }
    }
}

/**
 * Branches are tried in order. FILTER_DIET_RESTRICTION_NAME is handled first, giving single-choice
 * when the flag is on and cell when it is off. Other types are routed by coreType: NAME gives
 * cell, TITLE gives header and SEE_MORE gives see-more. Any other core type also falls back to
 * header. For example, a diet-restriction type with the flag off returns 2 before its coreType is
 * checked.
 */
fun getViewType(type: FilterType): Int {
    return if (type === FilterType.FILTER_DIET_RESTRICTION_NAME && UtilFeatureFlagRetriever.isDietRestSingleChoiceFilterEnabled) {
        LazyGridViewType.TYPE_FILTER_ITEM_SINGLE_CHOICE
    } else if ((type === FilterType.FILTER_DIET_RESTRICTION_NAME && !UtilFeatureFlagRetriever.isDietRestSingleChoiceFilterEnabled) || type.coreType == FilterCoreType.NAME) {
        LazyGridViewType.TYPE_FILTER_ITEM_CELL
    } else if (type.coreType == FilterCoreType.TITLE) {
        LazyGridViewType.TYPE_FILTER_TITLE_HEADER
    } else if (type.coreType == FilterCoreType.SEE_MORE) {
        LazyGridViewType.TYPE_FILTER_SEE_MORE
    } else {
        LazyGridViewType.TYPE_FILTER_TITLE_HEADER
    }
}

/**
 * Design-time preview that feeds the panel a fixed two-item list with the clear label enabled.
 */
@Preview("Default")
@Composable
fun PreviewFilterSortDialogContainer() {
    LoadFilterFragmentUi(getFilterList(), true)
}

/**
 * Builds two sample FilterObjects through the builder; the core types of their FilterTypes decide
 * which row kind each one renders as.
 */
private fun getFilterList(): ArrayList<FilterObject> {
    val filterList: ArrayList<FilterObject> = ArrayList()
    filterList.add(FilterObject.FilterObjectBuilder("Sample Store", FilterType.FILTER_SELLER_NAME, true).build())
    filterList.add(FilterObject.FilterObjectBuilder("in-stock", FilterType.FILTER_AVAILABLE_NAME, true).build())
    return filterList
}

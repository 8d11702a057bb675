/*
 * Builds a keyed set of page sections as composable lambdas by filling the caller's map and
 * returning that same map. Keys for the header, category filters, refine chip and zone segments
 * are added with putIfAbsent, so the lambda stored on the first call stays, along with the
 * arguments it captured. The empty state, product lists, refine sheet, aisle link and no-product
 * keys are assigned directly, so each call that reaches them replaces the earlier lambda. The
 * lambdas hold State objects rather than their values, so they read the current values whenever
 * they are composed.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.ui.OpenRefineBottomSheet
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.commons.entities.P13NFacetOption
import com.gg.uma.feature.personalization.commons.ui.HeaderComponent
import com.gg.uma.feature.personalization.commons.ui.HorizontalFilters
import com.gg.uma.feature.personalization.commons.ui.UIEmptyState
import com.gg.uma.feature.personalization.commons.ui.refine.RefinePDSChip
import com.gg.uma.feature.personalization.gridcomponent.CategoryAisleLinkModel
import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.feature.personalization.gridcomponent.GridType
import com.gg.uma.feature.personalization.gridcomponent.RadioGroupList
import com.gg.uma.feature.personalization.gridcomponent.isDynamicBIA
import com.gg.uma.feature.personalization.gridcomponent.isGridView
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal
import compose.PDSTheme

import org.apache.commons.lang3.mutable.MutableBoolean

/**
 * Meant to be called repeatedly with the same map, so sections build up across calls; apart from
 * the "grid" key, nothing here removes an entry once it is stored.
 */
@Composable
@Suppress("Deprecation")
fun getAllComponents(
    gridComponents: MutableMap<String, @Composable () -> Unit>,
    onClickListener: (category: GridClickAction, data: CarouselUiModel<*>?, updatedTag: List<Attribute>?) -> Unit,
    state: MutableState<P13NFacetOption?>?,
    activityViewModel: MainActivityViewModel,
    type: GridType?,
    pageTitle: MutableState<String?>,
    gridData: MutableMap<String, List<AEMZoneUiModel>>,
    onClickZoneOne: OnClick<BaseUiModel>,
    listener: ProductListener?,
    productListResultsListener: ProductListResultsListener,
    isEmptyState: MutableBoolean,
    errorMessage: MutableState<String?>,
    productItemsFromCache: SnapshotStateList<ProductModel>?,
    productsFromApiCall: SnapshotStateList<ProductModel>?,
    cartCount: MutableState<String>,
    refineBottomSheet: MutableState<Boolean>,
    refineFilters: State<Map<String, List<RadioGroupList>>>,
    refineFilterSubmit: () -> Unit,
    trackModalView: (String) -> Unit,
    categoryAisleLinkModel: CategoryAisleLinkModel,
    isApiResponseSuccessful: MutableState<Boolean>,
    isAnyFilterApplied: MutableState<Boolean>,
    trackModalClick: () -> Unit
): MutableMap<String, @Composable () -> Unit> {

    // The condition sits inside the lambda and is re-checked on each composition, but against the
    // type and view model captured by the call that first stored this key.
    gridComponents.putIfAbsent("HeaderContent") {
        // && binds tighter than ||, so a grid view shows the header regardless of flags. A dynamic
        // BIA type shows it only when both the foundation flag and the experiment flag are on.
        // With the first flag off, a grid type still gets the header but a dynamic BIA type does
        // not.
        if (isGridView(type) || isDynamicBIA(type) &&
            MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
            activityViewModel.isMultiListExpBorCEnabled()
        ) {
            HeaderComponent(
                activityViewModel,
                onClickListener,
                pageTitle,
                cartCount
            )
        }
    }

    // The filters and the refine chip are added only once a facet option exists. If the state
    // later returns to null, they remain in the map.
    if (state?.value != null) {
        // The cast relies on the null check above. The lambda keeps the same MutableState object,
        // so later facet changes reach the filters without replacing this entry.
        gridComponents.putIfAbsent("CategoryFilters") {
            // The facets are set by now, and the filters read every value null-safely.
            @Suppress("UNCHECKED_CAST")
            HorizontalFilters(state as MutableState<P13NFacetOption>) { updatedTag ->
                onClickListener(
                    GridClickAction.CATEGORY_SELECTED,
                    null,
                    updatedTag
                )
            }
        }
        // The chip gets the whole map as well as the sheet flag, so it can read the other
        // sections.
        gridComponents.putIfAbsent("RefinePDSChip") {
            RefinePDSChip(
                stringResource(R.string.refine),
                gridComponents,
                refineBottomSheet,
                trackModalView
            )
        }
    }

    // Zone segments are only shown after a successful response; otherwise the grid is dropped
    if (isApiResponseSuccessful.value) {
        // Each zone key is stored only when gridData has a list for it, and putIfAbsent keeps the
        // first list it saw. A newer list under "1" does not replace the stored lambda unless the
        // key was removed first.
        gridData["1"]?.let { list ->
            gridComponents.putIfAbsent(
                "1"
            ) {
                GridCommonComponents(
                    list,
                    onClickZoneOne,
                    onClickListener,
                    activityViewModel,
                    listener,
                    productListResultsListener,
                    cartCount
                )
            }
        }

        gridData["grid"]?.let { list ->
            gridComponents.putIfAbsent(
                "grid"
            ) {
                GridCommonComponents(
                    list,
                    onClickZoneOne,
                    onClickListener,
                    activityViewModel,
                    listener,
                    productListResultsListener,
                    cartCount
                )
            }
        }

        gridData["2"]?.let { list ->
            gridComponents.putIfAbsent(
                "2"
            ) {
                GridCommonComponents(
                    list,
                    onClickZoneOne,
                    onClickListener,
                    activityViewModel,
                    listener,
                    productListResultsListener,
                    cartCount
                )
            }
        }
    } else {
        // Only "grid" is dropped here. Zones "1" and "2" stay if an earlier successful call stored
        // them.
        gridComponents.remove("grid")
    }

    // The empty state is set when the flag is true but is not removed when it turns false.
    if (isEmptyState.value) {
        gridComponents["UIEmptyState"] = {
            UIEmptyState(R.drawable.bia_empty_state,
                errorMessage
            )
        }
    }

    // The cached list goes under "productList1" and the API list under "productList2", so both can
    // exist together. An empty or null list leaves any earlier entry for that key in place.
    if (productItemsFromCache != null && productItemsFromCache.isNotEmpty()) {
        gridComponents["productList1"] = {
            ProductGridComponent(
                activityViewModel,
                listener,
                productListResultsListener,
                productItemsFromCache
            )
        }
    }

    if (productsFromApiCall != null && productsFromApiCall.isNotEmpty()) {
        gridComponents["productList2"] = {
            ProductGridComponent(
                activityViewModel,
                listener,
                productListResultsListener,
                productsFromApiCall
            )
        }
    }

    // Set on every call whatever the other states are. Whether the sheet opens is left to the
    // refineBottomSheet flag passed in.
    gridComponents["RefineSheet"] = {
        OpenRefineBottomSheet(
            refineBottomSheet,
            refineFilters,
            refineFilterSubmit,
            trackModalClick
        )
    }

    if (categoryAisleLinkModel.showCategoryAisleLink) {
        // The divider adds a top-padded line above the aisle link inside the same entry, so both
        // appear or neither does.
        gridComponents["aisleLink"] = {
            HorizontalDivider(
                modifier = Modifier.padding(top = PDSGlobal.space600),
                thickness = PDSGlobal.borderWidth100,
                color = PDSTheme.colorOutlineNeutralLow
            )
            AisleLinkComponent(categoryAisleLinkModel, onClickListener)
        }
    }

    // Always stored. It receives the success and filter-applied states, so deciding when to show
    // the zero-products message is left to the component.
    gridComponents["noProductItem"] = {
        NoProductItemComponent(
            R.drawable.no_product_image,
            stringResource(R.string.zero_products),
            isApiResponseSuccessful,
            isAnyFilterApplied
        )
    }
    // This is the same map instance that was passed in, not a copy.
    return gridComponents
}

/*
 * Sets up the shared grid screen for the dynamic buy-it-again grid type and fills in its
 * page-specific behavior. On creation it writes the fragment id, zones, title and a default
 * horizontal facet into inherited fields. The remaining overrides are hooks the base grid calls
 * for the analytics page path, the aisle link, pre-tracking, modal tracking and view-all
 * navigation. A multi-list feature flag picks both the analytics names and the navigation route.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.os.Bundle
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.personalization.commons.entities.Value
import com.gg.uma.feature.personalization.gridcomponent.GridType
import com.gg.uma.feature.personalization.gridcomponent.formatListToJoinedString
import com.gg.uma.feature.personalization.gridcomponent.ui.GridFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class DynamicBuyItAgainFragment: GridFragment(GridType.DYNAMIC_BIA) {

    companion object { val TAG: String = "DynamicBuyItAgainFragment" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so these values replace any the base class set during its own
        // onCreate.
        addDefaultValues()
    }

    private fun addDefaultValues(){
        super.fragmentId = "p13n/buy-it-again"
        super.zones = "Grid,1"
        super.pageTitle.value = getString(R.string.buy_it_again)
        // The facet carries an empty value string and the label View All; the other arguments
        // follow Value's constructor order.
        super.gridViewModel.defaultHorizontalFacetValue = Value("", 1, 0, "", "View All", true, false)
    }

    /**
     * Rebuilt on every read, so a flag change or a newly selected category shows up at the next
     * access.
     */
    override val screenName: PagePath get() {
        val pagePath = PagePath("shop")
        pagePath.subsection3 = categoryName

        // Flag on gives shop, lp-my-list, bia-list, category; flag off gives shop, my-items,
        // buy-it-again, category.
        if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
            pagePath.subsection1 = "lp-my-list"
            pagePath.subsection2 = "bia-list"
        }else{
            pagePath.subsection1 = "my-items"
            pagePath.subsection2 = "buy-it-again"
        }
        return pagePath
    }

    override fun addGoToAisleComponent() {
        categoryAisleLinkModel.apply {
            // The link shows only when the selected category has a non-empty name; with no
            // selection, name and id become null.
            showCategoryAisleLink = selectedCategory?.name.isNotNullOrEmptySafeCheck()
            aisleName = selectedCategory?.name
            aisleId = selectedCategory?.value
        }
    }

    override fun setPreTrackStateValues() {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            // With the flag on, sf.filterSelection is added only when the selected category has a
            // name; otherwise an empty map is still passed.
            val params = HashMap<String, Any>().apply {
                selectedCategory?.name?.let {
                    put("sf.filterSelection", categoryName)
                }
            }
            AdobeAnalytics.setDeeplinkAnalyticsMap(params)
        }
    }

    override fun trackModalClick() {
        val analyticsMap = HashMap<DataKeys, Any>().apply {
            // The filter keys carry the joined lists, empty when nothing is selected. MODAL_LINK is always sent.
            gridViewModel.getFilterSelectionsForModalClick().let { put(DataKeys.FILTER_SELECTION, formatListToJoinedString(it)) }
            gridViewModel.getFilterTypeForModalClick().let { put(DataKeys.FILTER_TYPE, formatListToJoinedString(it)) }
            gridViewModel.getSortSelectionForModalClick().let { put(DataKeys.SORT_SELECTION, formatListToJoinedString(it)) }
            put(DataKeys.MODAL_LINK, "list-refine|continue")
        }
        AdobeAnalytics.trackAction("modalClick", analyticsMap)
    }

    override fun navigateToOldQuickBasketFragment(dataModel: AEMZoneUiModel){
        val bundle = Bundle()
        // productList must be an ArrayList at runtime or this cast throws ClassCastException.
        bundle.putParcelableArrayList("data_model", dataModel.productList as ArrayList<ProductModel>)
        // Flag on records view-all nav analytics, tags the bundle and navigates by action; flag
        // off delegates to a parent MyItemsFragment and does nothing when the parent is another
        // type or absent.
        if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|button|view-all"))
            bundle.putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")
            this@DynamicBuyItAgainFragment.navigateSafely(
                R.id.action_myItemsFragment_to_quickBasketFragment,
                bundle
            )
        } else {
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(bundle, "BUY_IT_AGAIN")
        }
    }
}

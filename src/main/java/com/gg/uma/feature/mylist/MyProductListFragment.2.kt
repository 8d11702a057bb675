package com.gg.uma.feature.mylist

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.adapter.InspireBuildListAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlin.Pair

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {
    private var binder: FragmentMyProductListBinding? = null
    private lateinit var myListViewModel: MyListViewModel
    private var isDealsInListTooltipVisible = false

    // Shows the deals-in-list tooltip only once, anchored on the given slide-to-reveal row.
    private fun showDealsInListTooltip(view: View) {
        val slideToRevealLayout = view as UMASlideToRevealLayout?
        slideToRevealLayout?.let {
            // The flag is set before createTooltip, so repeat calls on this instance do not add
            // another tooltip.
            if (!isDealsInListTooltipVisible) {
                isDealsInListTooltipVisible = true
                createTooltip(
                    requireActivity(),
                    R.id.slide_to_refresh_layout_for_delete_product,
                    slideToRevealLayout,
                    R.id.slide_to_refresh_layout_for_delete_product
                )
            }
        }
    }

    private fun addInspiredListToUi() {
        // Without a context the layout managers are skipped, but both adapters still get the data
        // below.
        context?.let {
            // The populated list and the empty-state list share one two-column grid setup and the
            // same build list.
            binder?.rvInspireBuildList?.layoutManager =
                GridLayoutManager(it, 2)
            binder?.emptyListLayout?.rvInspireBuildList?.layoutManager =
                GridLayoutManager(it, 2)

        }
        ((binder?.rvInspireBuildList?.adapter) as? InspireBuildListAdapter)?.setData(myListViewModel.mProductBuildList)
        ((binder?.emptyListLayout?.rvInspireBuildList?.adapter) as? InspireBuildListAdapter)?.setData(
            myListViewModel.mProductBuildList
        )

    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view; call this only while a
     * view exists, or viewLifecycleOwner throws.
     */
    private fun initGoogleAdsObservers() {
        googleAdResponseObserver()
        adBannerNavigationObserver()
        itemsRemovedObserver()
        headerCollapsedObserver()
    }

    private fun googleAdResponseObserver() {
        myListViewModel.googleAdResponseReceived.observe(viewLifecycleOwner) {
            displayGoogleAd(it)
        }
    }

    private fun adBannerNavigationObserver() {
        myListViewModel.navigateToNextScreen.observe(
            viewLifecycleOwner
        ) { event ->
            val pushSection = event.extraData?.getString("pushsection")
            DeepLinkMap.deepLinkNavigation(
                pushSection,
                view,
                this@MyProductListFragment,
                (parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment),
                mapOf(
                    "selectedStoreId" to UserPreferences(context).storeId,
                    "actionID" to event.screenNavigationAction,
                    "productModel" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        event.extraData?.getParcelable(
                            "productModel",
                            Parcelable::class.java
                        )
                    } else {
                        event.extraData?.getParcelable<Parcelable>(
                            "productModel"
                        )
                    },
                    "data_model" to event.extraData?.getString(
                        "data_model"
                    ),
                    "tab_name" to event.extraData?.getString(
                        "tab_name"
                    ),
                    "aemZoneAnalyticsValue" to event.extraData?.getString(
                        "aemZoneAnalytics"
                    )
                ), parentFragmentManager
            )
        }
    }

    private fun itemsRemovedObserver() {
        myListViewModel.allItemsRemoved.observe(viewLifecycleOwner) {
            // The value is nullable; only an explicit true triggers the impression check.
            if (it == true) {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun headerCollapsedObserver() {
        myListViewModel.hasHeaderCollapsed.observe(viewLifecycleOwner) {
            // Null or false leaves the ad impression unchecked.
            if (it == true) {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun fetchAdsFromGoogle() {
        myListViewModel.fetchAdsFromGoogleAdManagerSDK()
    }

    private fun callAggregateTabClickAnalytics(analyticsFilterType: Pair<String?, String?>) {
        val adobeActionParams = HashMap<Any, String?>()
        adobeActionParams[DataKeys.ACTION] = "page_filter"
        // A missing filter type or selection is sent as an empty string rather than null.
        adobeActionParams[DataKeys.SF_FILTER_TYPE] = analyticsFilterType.first ?: ""
        adobeActionParams[DataKeys.SF_FILTER_SELECTION] = analyticsFilterType.second ?: ""
        adobeActionParams[DataKeys.SUBSECTION2] = "products"
        AdobeAnalytics.trackAction("page_filter", adobeActionParams)
    }
}

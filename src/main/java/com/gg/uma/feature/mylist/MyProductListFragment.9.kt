package com.gg.uma.feature.mylist

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.ViewExtension.setLayoutMargins
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.customviews.UMAChipColorType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {

    lateinit var myListViewModel: MyListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    private var announcePillAccessibilityOnSelection = false

    private var binder: FragmentMyProductListBinding? = null
    private var preferences = UserPreferences(context)

    private fun focusOnViewMap(){
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            // A null button state counts as false.
            if (myListViewModel.getViewMapButtonState() == true) {
                // The scroll waits 100 ms and the tooltip waits 1200 ms, so the tooltip appears
                // after the scroll has settled.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    binder?.nestedScrollView?.scrollTo(0, binder?.nestedScrollView?.top ?: 0)
                }
                callViewMapTooltip()
            }
        }
    }

    private fun callViewMapTooltip() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1200)
            createViewMapTooltip()
        }
    }

    private fun fetchMyProductListDataV2() {
        // The full list sync is skipped only when weekly ads were added and the user has clipped a
        // coupon.
        if(!mainActivityViewModel.isWeeklyAdsAdded()){
            myListViewModel.fetchMyListSyncGetAllList()
        }else{
            if(!UserUtils.getUserClippedCoupon(requireContext())){
                myListViewModel.fetchMyListSyncGetAllList()
            }
        }
    }

    private fun updatePillsColor(chip: UMAChip?) {
        chip?.isEnabled?.let { isEnabled ->
            contextWithNullCheck {
                if (isEnabled) {
                    chip.setUMAChipColor(
                        UMAChipColorType.Disabled
                    )
                } else {
                    chip.setUMAChipColor(
                        UMAChipColorType.Filter
                    )
                }
            }
        }
    }

    private fun displayGoogleAd(googleAdObject: AEMZoneUiModel?) {
        googleAdObject?.let {
            binder?.flContainerGoogleAds?.setLayoutMargins(
                top = 16,
            )
            addGoogleAdInView(googleAdObject, binder?.flContainerGoogleAds)
            // Each container gets its own inflated banner, because one view can have only one
            // parent.
            addGoogleAdInView(googleAdObject, binder?.emptyListLayout?.flContainerGoogleAds)
            // Posted so the impression check runs after the next layout pass, when the banner
            // containers have their final size and visibility.
            binder?.emptyListLayout?.nsvEmptyLayout?.post {
                checkGoogleAdViewImpression()
            }
        }
    }

    private fun addGoogleAdInView(
        googleAdObject: AEMZoneUiModel?,
        frameLayout: FrameLayout?
    ) {
        val inflater = LayoutInflater.from(Settings.GetSingltone().appContext)
        val dataBinder = DataBindingUtil.inflate<ViewholderAemZoneSmallBannerBinding>(
            inflater,
            R.layout.viewholder_aem_zone_small_banner,
            null,
            false
        )
        dataBinder.listener = myListViewModel
        dataBinder.model = googleAdObject
        frameLayout?.apply {
            // Clears any earlier banner so repeated calls replace it instead of stacking.
            removeAllViews()
            addView(dataBinder.root)
            visibility = View.VISIBLE
        }
    }

    private fun checkGoogleAdViewImpression() {
        myListViewModel.googleAdResponseReceived.value?.let {
            // Impressions are counted once per placement. A null placement is keyed as an empty
            // string.
            if (myListViewModel.isGoogleAdImpressionNotTracked(it.placement ?: "")) {
                // One impression is tracked if either the list container or the empty-list
                // container is visible.
                if (ViewVisibilityChecker.isVisible(binder?.flContainerGoogleAds) ||
                    ViewVisibilityChecker.isVisible(binder?.emptyListLayout?.flContainerGoogleAds)
                ) {
                    myListViewModel.trackGoogleAdsImpression(it.placement ?: "", it.googleAdObject)
                }
            }
        }
    }

    private fun showListV2Progress(progressTitle: String) {
        (activity as? MainActivity)?.let {
            // The dialog is shown only while the activity is not finishing and this screen is
            // visible.
            if (!it.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(
                    context = it,
                )
            }

            // Fallback: make sure the progress dialog does not stay up longer than 5 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 5 seconds later even when the dialog was never shown. It dismisses only if
                // loading is still flagged, then always clears the flag.
                when (myListViewModel.isMyListProgressBarLoading()) {
                    true -> {
                        dismissListV2Progress()
                    }
                    false -> Unit
                }
                myListViewModel.setMyListProgressBarLoading(false)
            }, 5000L)
        }
    }

    private fun dismissListV2Progress() {
        // Any exception from dismissing is logged and swallowed so the delayed fallback cannot
        // crash.
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAccessibilityForSortType() {
        binder?.productListAggregatePhase2ToolBar?.sortType?.setAccessibilityDelegate(
            getString(R.string.ada_change_sort_preference)
        )
    }

    private fun updatePillSelection(selectedPillType: MyListViewModel.PillsShowTypes) {
        // Set before the selection is applied so the pill change can be announced once the list
        // updates.
        announcePillAccessibilityOnSelection = true
        showListV2Progress(getString(R.string.progress_dialog_label))
        myListViewModel.returnValueBasedOnPillSelection(selectedPillType)
        // The ordinal is stored, so reordering PillsShowTypes changes what saved values mean.
        preferences.shoppingListShowOnlyType = selectedPillType.ordinal
    }

    private fun checkEmptyView(checkItemAvailabilityForPill: Boolean){
        // True checks the ITEMS pill and hides the weekly ad banner. False checks DEALS and shows
        // it. Either way, a false check result shows all banners.
        if (checkItemAvailabilityForPill) {
            if(myListViewModel.checkItemAvailabilityForPillsV2(
                    pillType = MyListViewModel.PillsShowTypes.ITEMS
                )) {
                hideCommonBanners()
                myListViewModel.setShowQuickBasketBannerForEmptyItems(true)
                binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.GONE
            } else{
                showAllBanners()
            }
        } else {
            if(myListViewModel.checkItemAvailabilityForPillsV2(
                    pillType = MyListViewModel.PillsShowTypes.DEALS
                )){
                hideCommonBanners()
                myListViewModel.setShowQuickBasketBannerForEmptyItems(false)
                binder?.weeklyAdBanner?.clWeeklyAdBanner?.visibility = View.VISIBLE
            } else {
                showAllBanners()
            }
        }
    }
}

/*
 * Connects LiveData from the buy-it-again, list, quick-basket and activity view models to UI
 * callbacks supplied by the screen. The screen builds one instance with its view lifecycle owner
 * and calls setupObservers; every observer is tied to that owner, so LiveData stops delivering
 * once that lifecycle is destroyed. Most emissions just trigger a callback, while a few write into
 * another view model, such as forwarding clipped-deal counts to the activity model or passing
 * selected products and cart changes into the buy-it-again and quick-basket models.
 */
package com.gg.uma.feature.personalization.buyitagain

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ObserverManager(
    private val biaViewModel: BIAViewModel,
    private val myListViewModel: MyListViewModel,
    private val activityViewModel: MainActivityViewModel,
    private val quickBasketViewModel: QuickBasketViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) {
    /**
     * Each parameter is a screen action invoked from an observer; toRefreshAdapter is asked on
     * each quick-basket emission whether the adapter should be redrawn.
     */
    fun setupObservers(
        refreshAdapter: () -> Unit,
        facetsLiveDataObserver: (List<Dept>) -> Unit,
        showRefineFilterBottomSheet: () -> Unit,
        handleProgressSpinnerVisibility: (Boolean) -> Unit,
        showErrorAlertDialog: (String) -> Unit,
        navigateToQuickBasket: () -> Unit,
        refreshList: () -> Unit,
        navigateToSpaSeeAllFragment: (Bundle) -> Unit,
        setQuickBasketBannerAdapter: (List<ProductModel>) -> Unit,
        toRefreshAdapter: () -> Boolean
    ) {
        activityViewModel.scissorClip.observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        biaViewModel.buyItAgainFacetsLiveData.observe(viewLifecycleOwner) {
            facetsLiveDataObserver(it)
        }

        // Expects a non-null product, which is handed straight to the buy-it-again model.
        activityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            biaViewModel.updateProduct(it!!)
        }

        // The flag is read once here, so the count observer exists only if clipped deals were
        // enabled when setup ran.
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) {
                activityViewModel.refreshClippedDealsCountLiveData.value = it
            }
        }

        biaViewModel.getRefineClickNavigation().observe(viewLifecycleOwner) {
            showRefineFilterBottomSheet()
        }

        biaViewModel.getProgressSpinnerStatus().observe(viewLifecycleOwner) {
            handleProgressSpinnerVisibility(it!!)
        }

        // A dialog is shown only for a non-empty message that isErrorNotFromListSyncApi accepts.
        myListViewModel.errorMessageLiveDataObserver
            .observe(viewLifecycleOwner) { errorMessage: String? ->
                if (!errorMessage.isNullOrEmpty() && myListViewModel.isErrorNotFromListSyncApi(
                        errorMessage
                    )
                ) {
                    showErrorAlertDialog(errorMessage!!)
                }
            }

        quickBasketViewModel.quickBasketLiveData.observe(viewLifecycleOwner) {
            // Tooltips are turned off on every emission, before the list is inspected.
            com.dornerel.mcommerce.android.util.Utils.enableProductCardsTooltips(false)
            if (it != null) {
                // A non-empty list feeds the banner with its non-null items; an empty list hides
                // the banner instead. Both paths redraw only if toRefreshAdapter returns true.
                if (it.any()) {
                    setQuickBasketBannerAdapter(it.filterNotNull())
                    if (toRefreshAdapter()) {
                        refreshAdapter()
                    }
                } else {
                    quickBasketViewModel.showQuickBasketBanner = false
                    if (toRefreshAdapter()) {
                        refreshAdapter()
                    }
                }
            }

            // Runs on every emission, including a null list.
            navigateToQuickBasket()
        }

        activityViewModel.cartListModified.observe(viewLifecycleOwner) {
            quickBasketViewModel.updateQuickBasketAfterAddingFromLP(it!!)
        }

        // Like the clipped-deals flag, this check happens only at setup time.
        if (Utils.saveAndScheduleVisibility()) {
            activityViewModel.saveScheduledButtonTextChangeOberver
                .observe(viewLifecycleOwner) {
                    refreshAdapter()
                    refreshList()
                }
        }

        biaViewModel.screenNavigationLiveDataObserver.run {
            // Clearing earlier observers on this owner keeps a repeated setup from delivering each
            // navigation event twice.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) {
                // Navigation action that opens the SPA see-all screen
                if (it.screenNavigationAction == 3097) {
                    it.extraData?.let { extraData ->
                        navigateToSpaSeeAllFragment(extraData)
                    }
                }
            }
        }

        activityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }
}
